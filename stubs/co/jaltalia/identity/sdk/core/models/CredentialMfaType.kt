// Stand-in for the identity SDK's MFA credential types (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models

enum class CredentialMfaType { email, sms }
