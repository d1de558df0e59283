package com.quavitro.conversation.sdk

/**
 * Where the SDK's services are: the GraphQL endpoint, the REST and tracking APIs and the XMPP
 * server with its conference (chat room) domain.
 */
internal class Environment(
    val url: String,
    val trackingUrl: String,
    private val baseUrl: String,
    val projectIdPrefix: String,
    private val xmppHost: String,
    private val xmppPort: Int,
    val conferenceDomain: String,
) {
    fun getBaseUrl(): String = baseUrl

    fun getPlatform(): String = "android"

    fun xmppHost(): String = xmppHost

    fun xmppPort(): Int = xmppPort

    companion object {
        /** System property that points the SDK at the services of this machine (the app's setting). */
        private const val STAND_IN_PROPERTY = "elsavia.backend"

        val PRODUCTION = Environment(
            url = "https://api.conversation-sdk.example/graphql?platform=ha",
            trackingUrl = "https://api.conversation-sdk.example/tracking/",
            baseUrl = "https://api.conversation-sdk.example/",
            projectIdPrefix = "prod",
            xmppHost = "xmpp-host.example",
            xmppPort = 5222,
            conferenceDomain = "conference.xmpp1.example",
        )

        /**
         * PRODUCTION, or the services of this machine when the stand-in property is set: GraphQL and
         * REST under its /quavitro/ path, XMPP on its host.
         */
        fun current(): Environment = System.getProperty(STAND_IN_PROPERTY)?.trimEnd('/')?.let { base ->
            Environment(
                url = "$base/quavitro/graphql",
                trackingUrl = "$base/quavitro/tracking/",
                baseUrl = "$base/quavitro/",
                projectIdPrefix = "local",
                xmppHost = java.net.URI(base).host,
                xmppPort = 5222,
                conferenceDomain = PRODUCTION.conferenceDomain,
            )
        } ?: PRODUCTION
    }
}
