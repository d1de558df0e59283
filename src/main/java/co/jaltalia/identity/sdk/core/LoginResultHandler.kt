/*
 * Holds one login activity result and hands it, with the caller's callbacks, to JaltaLia's login
 * result processing.
 */
package co.jaltalia.identity.sdk.core

import android.app.Activity
import android.content.Intent

import co.jaltalia.identity.sdk.core.models.AuthToken
import co.jaltalia.identity.sdk.core.models.JaltaLiaError

open class LoginResultHandler(private val jaltaLia: JaltaLia, val requestCode: Int, val resultCode: Int, val intent: Intent?): ActivityResultHandler {

    /**
     * Passes every stored value through unchanged; origin is optional and defaults to null.
     */
    fun handle(success: (AuthToken) -> Unit, failure: (JaltaLiaError) -> Unit, activity: Activity, origin:String? = null) {
        return jaltaLia.onLoginActivityResult(requestCode, resultCode, intent, success, failure, activity, origin)
    }
}
