/*
 * Declares the GraphQL union SystemConversationMessageAttachment from the object types of its 27
 * listed member classes.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.UnionType

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class SystemConversationMessageAttachment {
    companion object {
        /**
         * Building the union reads each member's companion type, so every listed class is
         * initialized before this value exists. A new kind of system attachment needs its own
         * class with a type value and an entry here, or the union does not include it among its
         * possible types.
         */
        val type: UnionType = UnionType("SystemConversationMessageAttachment", EngagementRuleTriggeredSystemAttachment.type, TransferredToUserSystemAttachment.type, TransferredToRoutingRuleSystemAttachment.type, VisitorBlockedSystemAttachment.type, VisitorLeftSystemAttachment.type, VisitorReturnedSystemAttachment.type, NavigationChangedSystemAttachment.type, SupervisorCommentSentSystemAttachment.type, AutomaticMessageSentSystemAttachment.type, ConversationClosedSystemAttachment.type, ConversationPushedSystemAttachment.type, ConversationSnoozedSystemAttachment.type, ConversationReleasedSystemAttachment.type, VisitorNotificationSettingsRequestedSystemAttachment.type, VisitorNotificationSettingsSetSystemAttachment.type, VisitorNotificationSettingsConfirmedSystemAttachment.type, ResumeMessageSentSystemAttachment.type, SurveyMultiChoiceQuestionSystemAttachment.type, SurveyMessageSystemAttachment.type, SurveyQuestionSystemAttachment.type, OutboundMessageSentSystemAttachment.type, WaitingTimeEstimatedSystemAttachment.type, WaitingTimeExceededSystemAttachment.type, PushAttemptCreatedSystemAttachment.type, PushAttemptDeclinedSystemAttachment.type, PushAttemptExpiredSystemAttachment.type, UnsupportedSystemMessageAttachment.type)
    }
}
