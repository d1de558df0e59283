package com.elsavia.catalog.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.elsavia.data.repo.user.JaltaLiaRepo
import com.elsavia.catalog.ui.login.SignInUpActivity
import com.elsavia.catalog.deeplink.DeepLinkHelper
import timber.log.Timber

/** Perform intent deeplinking before main activity */
class IntentForwardingActivity : DummyElsaviaActivity() {

    override val lightStatusBarUnderlay = false

    val appsFlyerLib: AppsFlyerLib by lazy { skope.get<AppsFlyerLib>() }
    val jaltaLiaRepo: JaltaLiaRepo by lazy { skope.get<JaltaLiaRepo>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("onCreate: $intent")
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.e("onNewIntent: $intent")
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // OneLink links go only to AppsFlyer and never reach the reset-password check or
        // MainActivity from here.
        if (intent.data?.host == "app.onelink.example") {
            DeepLinkHelper.prepareOneLinkIntent(intent)
            appsFlyerLib.performOnDeepLinking(intent, this)
        }
        else if (!checkIntentForSigninUpActivity(intent)) {
            startMainActivityToFront(this, intent)
        }
    }

    /**
     * The query is stripped before comparing, so any parameters still match the reset-password
     * redirect URL.
     */
    private fun checkIntentForSigninUpActivity(intent: Intent): Boolean {
        // lien de réinitialisation du mot de passe : verification_code et email en paramètres
        intent.data?.let { data ->
            if (data.buildUpon().clearQuery().build().toString() == jaltaLiaRepo.resetPasswordRedirectUrl) {
                val code = data.getQueryParameter("verification_code")
                val email = data.getQueryParameter("email")?.split("?")?.firstOrNull()
                // If either value is blank, the intent falls through to MainActivity unchanged.
                if (!code.isNullOrBlank() && !email.isNullOrBlank()) {
                    // if user is already logged in with another account, do not proceed
                    if (userRepo.isUserLogged && email != userRepo.profile?.loginEmail()) return false
                    // clear this intent as it will be displayed
                    intent.data = null
                    displayResetPasswordFromEmail(email, code)
                    return true
                }
            }
        }
        // Returning false forwards the intent to MainActivity.
        return false
    }

    private fun displayResetPasswordFromEmail(email: String, code: String) {
        startActivity(SignInUpActivity.resetPassword(this, email, code))
    }

    companion object {

        fun startMainActivityToFront(context: Context, intent: Intent) {
            intent.setClass(context, MainActivity::class.java)
            // The incoming intent is reused, so its data and extras reach MainActivity.
            // REORDER_TO_FRONT brings an existing MainActivity to the front of its task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        }
    }
}
