package com.quavitro.conversation.sdk.feature.video

import com.twilio.video.VideoTextureView

/**
 * VideoEvent classes
 */
class VideoEvent {
    /**
     * Filters pick events with is checks; none of these types defines equals.
     */
    internal class Load(
        val primaryView: VideoTextureView,
        val thumbnailView: VideoTextureView,
        val videoSettings: VideoSettings
    )

    class AgentConnected

    class AgentDisconnected

    class VisitorConnected

    class SwitchCamera

    class StartConversation(val visitorId: String?)

    class ConversationCreated(val credentials: VideoCredentials)

    class ConversationCreationError

    class CallEnded(val conversationId: String?)

    class EscalationDeclined(val correlationId: String)

    /**
     * No payload, so only the type matters to DisableMicFilter.
     */
    class DisableMic

    class EnableMic

    class RemoveLocalTrack

    class DisableCamera

    class EnableCamera

    class EnableRemoteMic

    class DisableRemoteMic

    class EnableRemoteCamera

    class DisableRemoteCamera

    class SubscribeVideoTrack

    class UnsubscribeVideoTrack

    /** The visitor hung up the call of an escalation (correlationId), for a reason ("declined"...). */
    class HungUp(val correlationId: String?, val reason: String?)

    /** The call lost the conversation's XMPP connection: the visitor reconnects. */
    class Reconnect

    /** The call and its conversation are closed. */
    class Closed

    /** The visitor picked up the call with these credentials. */
    class PickedUp(val credentials: VideoCredentials)
}
