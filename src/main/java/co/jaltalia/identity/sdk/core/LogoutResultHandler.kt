/*
 * Holds a logout result's request code and intent, without a result code, and forwards them with
 * both callbacks to JaltaLia.
 */
package co.jaltalia.identity.sdk.core

import android.content.Intent

import co.jaltalia.identity.sdk.core.models.JaltaLiaError

open class LogoutResultHandler(private val jaltaLia: JaltaLia, val requestCode: Int, val intent: Intent?): ActivityResultHandler {

    fun handle(success: (Unit) -> Unit, failure: (JaltaLiaError) -> Unit) {
        return jaltaLia.onLogoutResult(requestCode, intent, success, failure)
    }
}
