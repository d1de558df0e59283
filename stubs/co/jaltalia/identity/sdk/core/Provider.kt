// Stand-in for the identity SDK's social login providers (the SDK is not served by any registry).
package co.jaltalia.identity.sdk.core

import android.app.Activity
import android.content.Context

/** A social login provider that the client has loaded. */
interface Provider {
    val name: String
    fun login(origin: String, scope: Collection<String>, activity: Activity)
}

/** Makes a provider for the client; the stand-in providers only name themselves. */
interface ProviderCreator {
    val name: String
    fun create(context: Context): Provider
}

/** Marks the classes that forward an activity result to the client. */
interface ActivityResultHandler
