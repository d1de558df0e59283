package com.elsavia.data.repo.user

import android.content.Context
import com.batch.android.Batch
import com.batch.android.BatchInboxFetcher
import com.batch.android.BatchInboxNotificationContent
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.models.bff.isNoProgram
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.hashSHA256Hmac

class UserRepoImpl(
    private val context: Context,
    private val environment: EnvironmentManager
) : BaseRepo(), UserRepo {


    private fun logDebugSensitive(message: String) {
    }




    private object Deprecated {
        const val USER_SESSION_PREFS: String = "user_session_prefs"
        const val IS_FIRST_LAUNCH: String = "is_first_launch"
        const val IS_FIRST_ON_HOME: String = "is_first_on_home"
        const val STORE_PERMISSION_ASKED: String = "store_permission_asked"
        const val SKIP_ON_BOARDING: String = "onboarding_first_launch"
        const val PREF_SKIP_ONBOARDING: String = "SKIP_ONBOARDING"
        const val PREF_IS_FIRST_LAUNCH: String = "IS_FIRST_LAUNCH"
        const val LOYALTY_CACHE: String = "loyalty_cache"
        const val VOUCHER_COUNT: String = "voucher_count"
        const val ORDER_COUNT: String = "order_count"
        const val SAV_COUNT: String = "sav_count"
        const val LAST_ZIP_CODE: String = "last_zip_code"
        const val SCAN_HISTORY: String = "scan_history"
        const val USER_LAST_SEARCH_TERMS: String = "user_last_search_terms"
        const val USER_LAST_PRODUCTS: String = "user_last_products"
        const val OPEN_USER_JSON_STRING: String = "open_user_info_json"
        const val PROFILE_JSON_STRING: String = "profile_user_info_json"
    }

    override fun getBatchFetcher(): BatchInboxFetcher {
        // Logged-in users get an inbox fetcher bound to their contactId, signed with an HMAC keyed
        // by the inbox secret over apiKey plus that id; others get the anonymous fetcher.
        val inboxFetcher = if (isUserLogged()) {
            val apiKey = environment.envConfig.batch.apiKey
            val secret = environment.envConfig.batch.inboxSecret

            val accountInfo = getProfile()
            val customId = accountInfo?.contactId ?: ""

            // Signs the user id so Batch can authenticate the inbox request
            val signature = hashSHA256Hmac(apiKey + customId, secret) ?: ""

            Batch.Inbox.getFetcher(
                context,
                customId,
                signature
            )
        } else {
            Batch.Inbox.getFetcher(context)
        }

        return inboxFetcher
    }

    override fun fetchNotifications(
        batchFetcher: BatchInboxFetcher,
        onNotifications: (
            notifications: List<BatchInboxNotificationContent>,
            fetchError: Boolean
        ) -> Unit
    ) {
        batchFetcher.fetchNewNotifications(object : BatchInboxFetcher.OnNewNotificationsFetchedListener {
            override fun onFetchSuccess(
                notifications: List<BatchInboxNotificationContent>,
                foundNewNotifications: Boolean,
                endReached: Boolean
            ) {
                // Passes every fetched notification, whether or not any are new.
                onNotifications(notifications, false)
            }

            // The error text is dropped, so callers must rely on the flag, since an empty list
            // alone does not mean failure.
            override fun onFetchFailure(error: String) {
                onNotifications(emptyList(), true)
            }
        })
    }

    override suspend fun isMFAMandatory(): Boolean {
        // Falls back to getUserInfo when no profile is available; with neither, MFA is not
        // required.
        val accountInfo = getUserRepo().getProfile() ?: getUserInfo() ?: return false
        // Accounts without a login email never require MFA.
        if (accountInfo.loginEmail().isNullOrBlank()) return false

        // MFA applies only to non-social, non-professional accounts that have loyalty data whose
        // program is not a no-program one.
        return !accountInfo.isSocialLogin() &&
                !accountInfo.isProfessional() &&
                getLoyalty() != null &&
                getLoyalty().let { it == null || !isNoProgram(it) }
    }

    companion object {

    }
}
