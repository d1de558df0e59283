// Stand-in for the identity SDK's address types (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core.models

enum class ProfileAddressType { billing, delivery }
