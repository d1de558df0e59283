// Stand-in for the identity SDK's webview login provider (the SDK is not served by any registry):
// the provider is listed, but a login through it is refused by the client stand-in.
package co.jaltalia.identity.sdk.webview

import android.app.Activity
import android.content.Context
import co.jaltalia.identity.sdk.core.Provider
import co.jaltalia.identity.sdk.core.ProviderCreator

class WebViewProvider : ProviderCreator {
    override val name: String = "webview"

    override fun create(context: Context): Provider = object : Provider {
        override val name: String = this@WebViewProvider.name
        override fun login(origin: String, scope: Collection<String>, activity: Activity) = Unit
    }
}
