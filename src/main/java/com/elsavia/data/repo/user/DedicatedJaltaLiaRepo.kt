/*
 * Turns calls to the reach5 identity SDK object, which report their outcome through success and
 * failure callbacks, into suspend functions by running each call inside execute. The results cover
 * social login, activity results, permission results, and passwordless login by phone or email.
 * Token-producing calls pass their token through debug before returning it. All calls use the
 * Activity held by this repo, except provider login, which uses the Activity passed to it.
 */
package com.elsavia.data.repo.user

import android.app.Activity
import android.content.Context
import android.content.Intent

import co.jaltalia.identity.sdk.core.models.AuthToken

import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.utils.AuthException

/**
 * The activity is declared as an overriding property and is also handed to the base constructor,
 * so the SDK calls below share the one instance.
 */
class DedicatedJaltaLiaRepo(
    context: Context, 
    cartRepo: CartRepo, 
    environmentManager: EnvironmentManager,
    override val activity: Activity
) : JaltaLiaRepo(context, cartRepo, environmentManager, activity) {
    
    /**
     * Forwards the host's stop event to the SDK; it does not suspend, so a plain lifecycle
     * callback can call it.
     */
    fun onStop() {
        reach5.onStop()
    }
    
    suspend fun onActivityResult(
        requestCode: Int, 
        resultCode: Int, 
        data: Intent?, 
        origin: String?
    ): AuthToken {
        // The SDK's success and failure callbacks go straight through, so this suspends until the
        // login result is parsed and yields the AuthToken the SDK reports.
        val authToken = execute<AuthToken> { success, failure ->
            reach5.onLoginActivityResult(
                requestCode, 
                resultCode, 
                data, 
                success, 
                failure, 
                activity, 
                origin
            )
        }
        // The token returned to the caller is whatever debug gives back for it.
        return debug(authToken)
    }
    
    /**
     * AuthException is declared for Java callers, since Kotlin has no checked exceptions.
     */
    @Throws(AuthException::class)
    suspend fun onRequestPermissionsResult(
        requestCode: Int, 
        permissions: Array<String>, 
        grantResults: IntArray
    ) {
        execute<Unit> { success, failure ->
            var failed = false
            // The failure callback also sets failed, and the check after this call reads that
            // flag.
            reach5.onRequestPermissionsResult(
                requestCode, 
                permissions, 
                grantResults, 
                { failed = true; failure(it) }, 
                activity
            )
            // The SDK call takes only a failure callback, so success is reported right after the
            // results are handed over, unless a failure was already reported.
            if (!failed) success(Unit)
        }
    }
    
    /**
     * The activity parameter shadows the class property, so this login runs against the caller's
     * Activity rather than the one given to the constructor.
     */
    suspend fun loginWithProvider(name: String, origin: String, activity: Activity) {
        // The SDK call takes no callbacks, so success is reported once the provider login is launched.
        execute<Unit> { success, _ ->
            reach5.loginWithProvider(
                name, 
                listOf(
                    "address", 
                    "bl:contact.contact:read:self", 
                    "bl:contact.contact:write:self", 
                    "bl:customer.aftersale.intervention:read:self", 
                    "bl:customer.customer:read:self", 
                    "bl:customer.customer:write:self", 
                    "bl:customer.delivery:read:all", 
                    "bl:customer.delivery:read:self", 
                    "bl:customer.invoice:read:all", 
                    "bl:customer.invoice:read:self", 
                    "bl:customer.loyalty:read:self", 
                    "bl:customer.loyalty:write:self", 
                    "bl:customer.review:read:self", 
                    "bl:customer.review:write:self", 
                    "bl:customer.sale:read:self", 
                    "bl:customer.sale:write:self", 
                    "bl:customer.subscribe:write:self", 
                    "bl:sales.sale:read:self", 
                    "bl:service.aftersale.folder:read:self", 
                    "bl:service.giftcard.debit.request:all", 
                    "bl:service.giftcard:read:all", 
                    "bl:service.insurance.contract:read:self", 
                    "bl:service.insurance.request:self", 
                    "bl:service.insurance:read:self", 
                    "email", 
                    "events", 
                    "full_write", 
                    "mfa", 
                    "offline_access", 
                    "openid", 
                    "phone", 
                    "profile"
                ), 
                origin, 
                activity
            )
            success(Unit)
        }
    }
    
    /**
     * Returns true only when the SDK returns a non-null provider for that name; nothing suspends.
     */
    fun hasProvider(name: String): Boolean {
        return reach5.getProvider(name) != null
    }
    
    /**
     * Sends the passwordless request for a phone number, using named arguments to pick the SDK's
     * phone overload.
     */
    suspend fun startPasswordlessForPhone(phoneNumber: String) {
        execute<Unit> { success, failure ->
            reach5.startPasswordless(
                phoneNumber = phoneNumber, 
                success = success, 
                failure = failure, 
                activity = activity
            )
        }
    }
    
    /**
     * The email goes as the first positional argument, and redirectUrl is passed along with it.
     */
    suspend fun startPasswordlessForMail(email: String, redirectUrl: String) {
        execute<Unit> { success, failure ->
            reach5.startPasswordless(
                email, 
                redirectUrl = redirectUrl, 
                success = success, 
                failure = failure, 
                activity = activity
            )
        }
    }
    
    /**
     * Completes the phone passwordless flow by checking the code sent to that number and suspends
     * until the SDK reports a token or a failure.
     */
    suspend fun verifyPasswordless(phoneNumber: String, verificationCode: String): AuthToken {
        val authToken = execute<AuthToken> { success, failure ->
            reach5.verifyPasswordless(
                phoneNumber, 
                verificationCode, 
                success, 
                failure, 
                activity
            )
        }
        return debug(authToken)
    }
}
