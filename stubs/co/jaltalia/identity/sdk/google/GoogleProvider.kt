// Stand-in for the identity SDK's google login provider (the SDK is not served by any registry):
// the provider is listed, but a login through it is refused by the client stand-in.
package co.jaltalia.identity.sdk.google

import android.app.Activity
import android.content.Context
import co.jaltalia.identity.sdk.core.Provider
import co.jaltalia.identity.sdk.core.ProviderCreator

class GoogleProvider : ProviderCreator {
    override val name: String = "google"

    override fun create(context: Context): Provider = object : Provider {
        override val name: String = this@GoogleProvider.name
        override fun login(origin: String, scope: Collection<String>, activity: Activity) = Unit
    }
}
