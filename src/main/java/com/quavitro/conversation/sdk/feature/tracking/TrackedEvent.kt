/*
 * Defines the internal analytics events, where each leaf class fixes an event name and its
 * constructor fills a params map. There are three families, and each adds its own context while
 * the object is built. Targeting reads the active rule from the targeting controller, and Chatbox,
 * with its Video subfamily, reads the ongoing conversation. Auth reads the current authentication
 * option and the stored visitor ID. Since these reads happen in constructors, an event captures
 * SDK state as it is at instantiation, and subclasses may add entries afterwards through params.
 */
package com.quavitro.conversation.sdk.feature.tracking

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.authentication.current
import com.quavitro.conversation.sdk.feature.preference.PreferenceItem
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor

/**
 * params is the map instance handed up by the subclass constructor, so entries written later, as
 * in an init block, become part of the event.
 */
internal abstract class TrackedEvent(open val eventName: String, val params: MutableMap<TrackedParam, String?>) {

    /**
     * final override stops Targeting leaves from redeclaring the name, so each leaf only supplies
     * its string.
     */
    abstract class Targeting(final override val eventName: String) : TrackedEvent(
        eventName = eventName,
        params = mutableMapOf<TrackedParam, String?>().apply {

            /**
             * Built for each instance, so this records the rule active when the event is tracked,
             * or "" if none.
             */
            put(TrackedParam.TARGETING_RULE_ID, QuaviTroSDK.targetingController.activeTargetingRule()?.id ?: "")
        }
    ) {
        class RuleMissed : Targeting("engagement.rule.displayMissed")
        class RuleTriggered : Targeting("engagement.rule.executed")
    }

    /**
     * Unlike Targeting, eventName stays open here so the Video subfamily can override it once
     * more.
     */
    abstract class Chatbox(override val eventName: String) : TrackedEvent(
        eventName = eventName,
        params = mutableMapOf<TrackedParam, String?>().apply {

            /**
             * Built for each instance like the targeting ID: the conversation when the event is
             * tracked, or "" if none.
             */
            put(
                TrackedParam.CONV_ID, QuaviTroSDK.conversationController.ongoingConversation()?.conversationId ?: ""
            )
        }) {
        class ConvStarted : Chatbox("conversations.chatbox.conversationStarted")
        class EmojiSent : Chatbox("conversations.chatbox.emojiSent")
        class AttachFileClicked : Chatbox("conversations.chatbox.attachFileClicked")
        class ChatboxClosed : Chatbox("conversations.chatbox.reduceButtonClicked")
        class ConvRestored : Chatbox("conversations.chatbox.conversationRestored")
        class ConvNotRouted : Chatbox("conversations.chatbox.conversationRefused")
        class GdprDisplayed : Chatbox("conversations.chatbox.gdprDisplayed")
        class GdprAccepted : Chatbox("conversations.chatbox.gdprAccepted")
        class GdprMoreInfoClicked : Chatbox("conversations.chatbox.settingsGDPRClicked")

        // Video events go through the Chatbox constructor, so they carry the same conversation ID
        // entry.
        abstract class Video(final override val eventName: String) : Chatbox(eventName = eventName) {
            class CameraPermissionGranted : Video("conversations.videobox.permission.video.granted")
            class CameraPermissionRefused : Video("conversations.videobox.permission.video.refused")
            class MicPermissionGranted : Video("conversations.videobox.permission.audio.granted")
            class MicPermissionRefused : Video("conversations.videobox.permission.audio.refused")
            class Displayed : Video("conversations.videobox.opened")
            class VisitorHungUp : Video("conversations.videobox.closed")
            class AgentDisconnected : Video("conversations.video.operatorDisconnected")
            class Reduced : Video("conversations.videobox.reduced")
            class CameraEnabled : Video("conversations.chatbox.videobox.cameraEnabled")
            class CameraDisabled : Video("conversations.chatbox.videobox.cameraDisabled")
            class MicEnabled : Video("conversations.chatbox.videobox.microEnabled")
            class MicDisabled : Video("conversations.chatbox.videobox.microDisabled")
            class CameraDetected : Video("conversations.chatbox.videobox.visitorCameraCapability")
            class MicDetected : Video("conversations.chatbox.videobox.visitorMicroCapability")
        }
    }

    /**
     * authParams() runs for each construction, so every Auth event gets a fresh map with the
     * authentication state at that moment.
     */
    abstract class Auth(final override val eventName: String) : TrackedEvent(eventName, authParams()) {

        class SessionStarted : Auth("engagement.visitor.authentication.authenticated.session.started")

        class SessionFinished : Auth("engagement.visitor.authentication.authenticated.session.finished") {

            /**
             * Runs after the Auth constructor has built params, so these keys are added next to
             * the option and VUID entries; AUTH_ERROR is stored as an explicit null value.
             */
            init {
                params[TrackedParam.AUTH_CAUSE] = "logout"
                params[TrackedParam.AUTH_ERROR] = null
            }
        }

        companion object {

            // Add VUIDs + AuthOption to any Auth tracked event
            private fun authParams(): MutableMap<TrackedParam, String?> {
                val params = mutableMapOf<TrackedParam, String?>()

                val authOption = AuthenticationOption.current()
                // A null current option counts as not anonymous, so AUTH_OPTION becomes an empty
                // string and the VUID lands under AUTHENTICATED_VUID.
                val isAnonymous = authOption is AuthenticationOption.Anonymous

                val vuid = PreferencesAccessor.getPreference(PreferenceItem.VISITOR_VUID, "")

                params[TrackedParam.AUTH_OPTION] = authOption?.trackingApiValue() ?: ""
                // One VUID key holds the value and the other is present with null; for example,
                // Anonymous gives anonymousVuid set and authenticatedVuid null.
                params[TrackedParam.ANONYMOUS_VUID] = if (isAnonymous) vuid else null
                params[TrackedParam.AUTHENTICATED_VUID] = if (isAnonymous) null else vuid

                return params
            }
        }
    }
}
