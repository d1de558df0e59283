// Stand-in for the identity SDK's configuration model (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models

data class SdkConfig(
    val domain: String,
    val clientId: String,
    val scheme: String
)
