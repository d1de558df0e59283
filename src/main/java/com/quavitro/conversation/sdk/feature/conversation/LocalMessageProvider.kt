/*
 * The SDK's own operator messages are built on demand, each with its text read from the
 * application's resources at call time. The object keeps the last GDPR, CSAT and NPS questions it
 * built, because the is*Question checks match incoming messages against them by id. The GDPR
 * question is also reused while its texts stay the same. Escalation messages carry the caller's
 * correlation id, and the two wrappers at the end return null for a blank one.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind

/**
 * The messages the SDK adds to the conversation itself: the GDPR question and its answers, the
 * escalation messages, the satisfaction survey and the notices, with the texts of the SDK's
 * resources (the GDPR question takes the chatbox configuration's text when it has one).
 */
internal object LocalMessageProvider {

    /**
     * A getter, so resources are fetched on every access; QuaviTroSDK.application has to be set
     * before any builder runs.
     */
    private val resources get() = QuaviTroSDK.application.resources

    /**
     * Replaced only when content or choices change, so callers can hold on to the same instance
     * between calls.
     */
    private var gdprQuestion: SdkMessage.Operator.GDPR.Question? = null
    /**
     * CSAT and NPS messages get a random UUID each, so the two checks below recognise only the
     * question built last.
     */
    private var csatQuestion: SdkMessage.Operator.Satisfaction.CSAT? = null
    private var npsQuestion: SdkMessage.Operator.Satisfaction.NPS? = null

    /**
     * The GDPR question, with its accept, decline and more-information choices; null when GDPR is
     * disabled. The same question is returned until the GDPR texts change.
     */
    fun gdprQuestion(): SdkMessage.Operator.GDPR.Question? {
        // When GDPR is not enabled, the method returns null without touching the cached question.
        if (QuaviTroSDK.conversationControllerImpl.gdprOption !is GDPROption.Enabled) return null
        // The chatbox configuration's GDPR text, when set, takes priority over the resource text.
        val content = QuaviTroSDK.chatboxControllerImpl.configuration.gdprMessage
            ?: resources.getString(R.string.quavitro_conversation_gdpr_question)
        val choices = arrayOf(
            resources.getString(R.string.quavitro_conversation_gdpr_positive_answer),
            resources.getString(R.string.quavitro_conversation_gdpr_negative_answer),
            resources.getString(R.string.quavitro_conversation_gdpr_more_informations)
        )
        val current = gdprQuestion
        // Choices are compared element by element with contentEquals, because arrays have identity
        // equality. With unchanged configuration and resources, every call returns the identical
        // object.
        if (current != null && current.content == content && current.choices.contentEquals(choices)) return current
        return SdkMessage.Operator.GDPR.Question(content, choices).also { gdprQuestion = it }
    }

    /**
     * Returns the cached question even if GDPR has since been disabled or its texts changed; a new
     * one is built only when none is cached, and that may still be null.
     */
    fun currentGdprQuestion(): SdkMessage.Operator.GDPR.Question? = gdprQuestion ?: gdprQuestion()

    fun gdprRefusedMessage(): SdkMessage =
        SdkMessage.Operator.GDPR.ConsentKO(resources.getString(R.string.quavitro_conversation_gdpr_negative_answer_ack_message))

    /**
     * Matches by the fixed GDPR question id, the string "-2", so any message with that id counts,
     * not just the cached instance.
     */
    fun isGdprQuestion(message: Message): Boolean = message.id == "${SdkMessage.GDPR_QUESTION_ID}"

    /**
     * Until csatMessage has run, csatQuestion is null, so no message with a non-null id matches.
     */
    fun isCsatQuestion(message: Message): Boolean = message.id == csatQuestion?.id

    fun isNpsQuestion(message: Message): Boolean = message.id == npsQuestion?.id

    /**
     * Checked by kind rather than id, because escalation messages get random UUIDs.
     */
    fun isEscalationQuestion(message: Message): Boolean = message.messageKind is MessageKind.VideoEscalation

    /**
     * The first invitation uses InvitationEnabled, which marks the escalation as enabled; the
     * later invitations built by escalationInvitation are disabled.
     */
    fun firstEscalationInvitation(correlationId: String): SdkMessage =
        SdkMessage.Operator.Escalation.InvitationEnabled(correlationId, resources.getString(R.string.quavitro_sdk_escalation_first_invitation))

    fun escalationInvitation(correlationId: String): SdkMessage =
        SdkMessage.Operator.Escalation.InvitationDisabled(correlationId, resources.getString(R.string.quavitro_sdk_escalation_invitation))

    fun escalationAccepted(correlationId: String): SdkMessage =
        SdkMessage.Operator.Escalation.InvitationAccepted(correlationId, resources.getString(R.string.quavitro_sdk_escalation_accepted))

    fun escalationDeclined(correlationId: String): SdkMessage =
        SdkMessage.Operator.Escalation.InvitationEnded(correlationId, resources.getString(R.string.quavitro_sdk_escalation_declined))

    /**
     * A blank correlation id yields no message: "  " returns null, while "abc" returns an accepted
     * message for "abc".
     */
    fun invitationAcceptedMessage(correlationId: String): SdkMessage? =
        correlationId.takeIf { it.isNotBlank() }?.let { escalationAccepted(it) }

    fun invitationEndedMessage(correlationId: String): SdkMessage? =
        correlationId.takeIf { it.isNotBlank() }?.let {
            // The same InvitationEnded type as escalationDeclined, but with the ended text rather
            // than the declined one.
            SdkMessage.Operator.Escalation.InvitationEnded(it, resources.getString(R.string.quavitro_sdk_escalation_ended))
        }

    /**
     * Sent before the CSAT and NPS questions; it is a text message, so it is never matched by
     * isCsatQuestion or isNpsQuestion.
     */
    fun satisfactionIntroMessage(): SdkMessage =
        SdkMessage.Operator.Satisfaction.Intro(resources.getString(R.string.quavitro_sdk_satisfaction_intro))

    /** Grades 1 to 5; the grade is the text before the first space of the answer. */
    fun csatMessage(): SdkMessage = SdkMessage.Operator.Satisfaction.CSAT(
        resources.getString(R.string.quavitro_sdk_satisfaction_csat_question),
        Array(5) { "${it + 1} " + "★".repeat(it + 1) }
    ).also { csatQuestion = it }

    /** Grades 0 to 10. */
    fun npsMessage(): SdkMessage = SdkMessage.Operator.Satisfaction.NPS(
        resources.getString(R.string.quavitro_sdk_satisfaction_nps_question),
        Array(11) { "$it" }
    ).also { npsQuestion = it }

    /**
     * A plain text prompt with no choices, so the visitor's comment arrives as ordinary text.
     */
    fun satisfactionCommentMessage(): SdkMessage =
        SdkMessage.Operator.Satisfaction.Comment(resources.getString(R.string.quavitro_sdk_satisfaction_comment))

    fun satisfactionOutroMessage(): SdkMessage =
        SdkMessage.Operator.Satisfaction.Outro(resources.getString(R.string.quavitro_sdk_satisfaction_outro))

    /**
     * Automatic messages all share the id "-1" (AUTOMATIC_ID), so two of them cannot be told apart
     * by id.
     */
    fun waitingTimeExceededMessage(): SdkMessage =
        SdkMessage.Operator.Automatic(resources.getString(R.string.quavitro_sdk_waiting_time_exceeded))

    fun webViewBlockingMessage(): SdkMessage =
        SdkMessage.Operator.Automatic(resources.getString(R.string.quavitro_sdk_webview_blocking))
}
