/*
 * Small Android helpers: opening this app's store page, toggling window flags, showing a long
 * toast, running a block on the main thread, and showing the Prividex consent dialog.
 * showConsentMaxDialog builds a user identifier from the account and asks the SDK's prividexHelper
 * for a JWT on the caller's context. It then switches to the main dispatcher to hand that token
 * and a fixed French user context to ConsentMAX.
 */
package com.elsavia.core.ui.views

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import elsavia.core.BLGMobileSDK
import elsavia.network.models.prividex.BLGUserIdentifierPrividex

import com.elsavia.data.conf.standInUrl
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.prividex.consentmax.ConsentMAX
import com.prividex.consentmax.api.ConsentMaxConfig
import com.prividex.consentmax.api.UserContext
import com.prividex.consentmax.model.ConsentMAXBaseURL
import com.prividex.consentmax.model.Retailer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

fun Activity.goToPlayStore() {
    val uri = packageName
    try {
        // The market: scheme is tried first; if no activity handles it, ActivityNotFoundException
        // sends the same package id to the web store URL instead.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$uri")))
    } catch (ex: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$uri")
            )
        )
    }
}

fun Window.setFlag(flag: Int, on: Boolean) {
    // Assigning the modified copy back to attributes is what makes the window apply the change.
    // Example: flags 0b0101 with flag 0b0010 turned on gives 0b0111, and with flag 0b0100 turned
    // off gives 0b0001; all other bits stay as they were.
    attributes = attributes?.apply {
        flags = if (on) {
            flags or flag
        } else {
            flags and flag.inv()
        }
    }
}

fun Context.longToast(text: CharSequence) =
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()

inline fun View.onMainThread(crossinline callback: () -> Unit) {
    // On the main thread the callback runs at once, before this returns.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        callback()
    } else {
        // Off the main thread the callback is posted to the main looper's handler, so it runs later,
        // not before this returns.
        Handler(Looper.getMainLooper()).post { callback() }
    }
}

suspend fun FragmentActivity.showConsentMaxDialog(
    profile: UserAccountInfo,
    kmm:BLGMobileSDK,
    forceDisplayRetailerChoices: Boolean,
    forceDisplayCrossChoices: Boolean,
    requireUserChoice: Boolean
) {
    val contactId = profile.contactId
    val email = profile.loginEmail()
    val phoneNumber = profile.loginPhoneNumber()
    // Email wins when present; the phone number is used only when loginEmail() returns null.
    val userIdentifier = email?.let {
        BLGUserIdentifierPrividex.fromEmail(
            contactId,
            it
        )
    } ?: BLGUserIdentifierPrividex.fromPhoneNumber(
        contactId,
        phoneNumber ?: ""
    )
    val token = kmm.prividexHelper.generateJWT(userIdentifierPrividex = userIdentifier)
    withContext(Dispatchers.Main) {
        try {
            ConsentMAX.showDialogIfNeeded(
                activity = this@showConsentMaxDialog,
                retailer = Retailer.ELSAVIA,
                jwtToken = token ?: return@withContext,
                config = ConsentMaxConfig(
                    userContext = UserContext(
                        country = "FR", language = "fr"
                    ),
                    forceDisplayRetailerChoices = forceDisplayRetailerChoices,
                    forceDisplayCrossChoices = forceDisplayCrossChoices,
                    requireUserChoice = requireUserChoice,
                    baseUrl = standInUrl(ConsentMAXBaseURL.PROD.url, "consent")
                )
            )
        } catch (e: Exception) {
            // Any exception from the dialog call is logged and not rethrown to the caller.
            Timber.w(e, "Error while displaying Prividex consent dialog")
        }
    }
}
