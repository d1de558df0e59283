/*
 * Reads a system message: a UUID id, a creation time and a required list of system attachments.
 * The private attachment list is declared before __root so it is initialized first. Each
 * attachment reads __typename and, if its type is among the 27 listed, the branches of
 * SystemConversationMessageAttachmentSelections. Unlike a participant message, the id is a UUID
 * named systemMessageId, and there is no text, author or sentAs.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.DateTime
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.SystemConversationMessageAttachment
import com.quavitro.conversation.sdk.type.UUID

internal object SystemMessageSelections {
    /**
     * The condition names SystemConversationMessageAttachment and lists the concrete types that
     * satisfy it. A type name missing from this list skips the nested branches and keeps only
     * __typename.
     */
    private val __attachments: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SystemConversationMessageAttachment",
            possibleTypes = listOf(
                "EngagementRuleTriggeredSystemAttachment",
                "TransferredToUserSystemAttachment",
                "TransferredToRoutingRuleSystemAttachment",
                "VisitorBlockedSystemAttachment",
                "VisitorLeftSystemAttachment",
                "VisitorReturnedSystemAttachment",
                "NavigationChangedSystemAttachment",
                "SupervisorCommentSentSystemAttachment",
                "AutomaticMessageSentSystemAttachment",
                "ConversationClosedSystemAttachment",
                "ConversationPushedSystemAttachment",
                "ConversationSnoozedSystemAttachment",
                "ConversationReleasedSystemAttachment",
                "VisitorNotificationSettingsRequestedSystemAttachment",
                "VisitorNotificationSettingsSetSystemAttachment",
                "VisitorNotificationSettingsConfirmedSystemAttachment",
                "ResumeMessageSentSystemAttachment",
                "SurveyMultiChoiceQuestionSystemAttachment",
                "SurveyMessageSystemAttachment",
                "SurveyQuestionSystemAttachment",
                "OutboundMessageSentSystemAttachment",
                "WaitingTimeEstimatedSystemAttachment",
                "WaitingTimeExceededSystemAttachment",
                "PushAttemptCreatedSystemAttachment",
                "PushAttemptDeclinedSystemAttachment",
                "PushAttemptExpiredSystemAttachment",
                "UnsupportedSystemMessageAttachment"
            )
        ).selections(
            selections = SystemConversationMessageAttachmentSelections.__root
        ).build()
    )

    /**
     * Every field is non-null. attachments is [SystemConversationMessageAttachment!]!, so an empty
     * list is valid but a null list or a null item is not.
     */
    val __root: List<CompiledField> = listOf(
        CompiledField.Builder(
            name = "systemMessageId",
            type = UUID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "createdAt",
            type = DateTime.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "attachments",
            type = SystemConversationMessageAttachment.type.notNull().list().notNull()
        ).selections(
            selections = __attachments
        ).build()
    )
}
