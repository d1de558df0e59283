package com.elsavia.data.repo.user

import android.content.Context
import co.jaltalia.identity.sdk.core.models.AuthToken
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.PaymentMethod
import com.elsavia.data.models.user.Program
import com.elsavia.data.models.user.SuggestedSubscriptions
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.network.bff.ApolloCache
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.AuthData
import com.elsavia.data.utils.AuthHolder
import com.elsavia.data.utils.getString
import com.elsavia.data.utils.putInt
import com.elsavia.data.utils.putLong
import com.elsavia.data.utils.putString
import com.elsavia.data.utils.cache.UserMemCache
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepoImpl(
    private val context: Context,
    private val apolloUserCache: ApolloCache
) : BaseRepo(), UserRepo {

    companion object {
        private const val AUTH_DATA = "AUTH_DATA"
        private const val AUTH_TOKEN = "AUTH_TOKEN"
        private const val PROFILE = "PREF_PROFILE_RCU"
        private const val LOYALTY = "LOYALTY_CACHE"
        private const val ORDERS_COUNT = "ORDERS_COUNT"
        private const val AFTERSALES_INTERVENTIONS_COUNT = "AFTERSALES_INTERVENTIONS_COUNT"
        private const val LOYALTY_CHECKS_COUNT = "LOYALTY_CHECKS_COUNT"
        private const val REVIEW_POINTS = "REVIEW_POINTS"
        private const val REVIEW_LAST_REQUEST_TIME = "REVIEW_LAST_REQUEST_TIME"
        private const val PRODUCTS_LIST_STORE_CODE = "PRODUCTS_LIST_STORE_CODE"
        /**
         * 14 days in milliseconds: 14 × 24 × 60 × 60 × 1000 = 1,209,600,000.
         */
        private const val WEEK_2 = 1_209_600_000L
    }

    override var tempAuth: AuthHolder.InMemory? = null

    override var token: AuthToken?
        get() = prefs?.getString(AUTH_TOKEN)?.let { gson.fromJson(it, AuthToken::class.java) }
        set(value) {
            prefs?.putJson(AUTH_TOKEN, value)
        }

    override var authData: AuthData?
        get() = prefs?.getString(AUTH_DATA)?.let { gson.fromJson(it, AuthData::class.java) }
        set(value) {
            prefs?.putJson(AUTH_DATA, value)
        }

    /**
     * Moves token and profile from the in-memory holder into prefs, then drops the holder.
     * authData is not moved. Nothing happens when there is no tempAuth.
     */
    override fun validateTempAuth() {
        tempAuth?.let {
            token = it.token
            profile = it.profile
            tempAuth = null
        }
    }

    override var loyalty: ClubLoyalty?
        get() = prefs?.getString(LOYALTY)?.let { gson.fromJson(it, ClubLoyalty::class.java) }
        set(value) {
            prefs?.putJson(LOYALTY, value)
        }

    override var profile: UserAccountInfo?
        get() = prefs?.getString(PROFILE)?.let { gson.fromJson(it, UserAccountInfo::class.java) }
        set(value) {
            prefs?.putJson(PROFILE, value)
        }

    override var currentOrdersCount: Int
        get() = prefs?.getInt(ORDERS_COUNT, 0) ?: 0
        set(value) {
            prefs?.putInt(ORDERS_COUNT, value)
        }

    override var currentAftersalesInterventionsCount: Int
        get() = prefs?.getInt(AFTERSALES_INTERVENTIONS_COUNT, 0) ?: 0
        set(value) {
            prefs?.putInt(AFTERSALES_INTERVENTIONS_COUNT, value)
        }

    override var currentLoyaltyChecksCount: Int
        get() = prefs?.getInt(LOYALTY_CHECKS_COUNT, 0) ?: 0
        set(value) {
            prefs?.putInt(LOYALTY_CHECKS_COUNT, value)
        }

    override var reviewPoints: Int
        get() = prefs?.getInt(REVIEW_POINTS, 0) ?: 0
        set(value) {
            prefs?.putInt(REVIEW_POINTS, value)
        }

    override var reviewLastRequestTime: Long
        get() = prefs?.getLong(REVIEW_LAST_REQUEST_TIME, 0L) ?: 0L
        set(value) {
            prefs?.putLong(REVIEW_LAST_REQUEST_TIME, value)
        }

    override suspend fun subscribeProgram(program: Program): Boolean {
        return backForFrontApi.subscribeProgram(program)
    }

    override suspend fun getSuggestedSubscriptions(): SuggestedSubscriptions {
        return backForFrontApi.getSuggestedSubscriptions()
    }

    override var productsListStoreCode: String
        get() = prefs?.getString(PRODUCTS_LIST_STORE_CODE) ?: ""
        set(value) {
            prefs?.putString(PRODUCTS_LIST_STORE_CODE, value)
        }

    /**
     * The in-memory ids are dropped so the next getEncryptedExternalId or getAdvertisingId fetches
     * again. The final prefs clear also wipes every other key, including counters, review state
     * and the store code.
     */
    override fun clear() {
        advertisingId = null
        encryptedExternalId = null

        profile = null
        tempAuth = null
        token = null
        loyalty = null
        apolloUserCache.delete()
        UserMemCache.invalidate()

        prefs?.edit()?.run {
            clear()
            apply()
        }
    }

    override suspend fun findClubLoyalty(): ClubLoyalty? {
        val data = backForFrontApi.findProgramLoyalty()
        // A null response leaves the previously stored loyalty in place.
        return if (data != null) {
            loyalty = data
            data
        } else {
            null
        }
    }

    override suspend fun getUserLoyalty(): ClubLoyalty? {
        // The network is only called when no loyalty is stored.
        return loyalty ?: findClubLoyalty()
    }

    override suspend fun getRenewalPaymentMethods(): List<PaymentMethod> {
        return backForFrontApi.getRenewalPaymentMethods()
    }

    override suspend fun removeRenewalCard(idJaltaLia: String, subscriptionType: String): Boolean {
        return backForFrontApi.removeRenewalCard(idJaltaLia, subscriptionType)
    }

    override suspend fun getEncryptedExternalId(): String? {
        encryptedExternalId?.let { return it }

        val encryptedId = withContext(Dispatchers.IO) {
            // When the user is not logged in, null is stored here, so the next call tries again.
            if (!isUserLogged) return@withContext null
            checkResult(kmm.accountRepository.getEncryptedExternalId())
        }
        encryptedExternalId = encryptedId
        return encryptedId
    }

    override val localAdvertisingId: String?
        get() = advertisingId

    override suspend fun getAdvertisingId(): String? {
        localAdvertisingId?.let { return it }

        val id = withContext(Dispatchers.IO) {
            // This call blocks, so it runs on the IO dispatcher. A null id is stored too, so the
            // next call retries.
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        }

        return id.also { advertisingId = it }
    }

    override suspend fun cancelLoyaltySubscription(subscriptionId: String): Boolean {
        return backForFrontApi.cancelLoyaltySubscription(subscriptionId)
    }

    // A review is requested once at least 3 points are collected, at most once every two weeks.
    override fun checkReviewRequestWithNewPoints(additionalPoints: Int, onReviewRequest: () -> Unit) {
        // Points are stored before the threshold check, so they persist across calls that don't
        // trigger a request.
        reviewPoints += additionalPoints

        if (reviewPoints >= 3) {
            val current = System.currentTimeMillis()
            val diff = current - reviewLastRequestTime
            // reviewLastRequestTime defaults to 0, so the first request fires as soon as 3 points
            // are reached. While the interval has not passed, points keep adding up and are only
            // reset when a request fires.
            if (diff >= WEEK_2) {
                reviewPoints = 0
                reviewLastRequestTime = current
                onReviewRequest()
            }
        }
    }

    override suspend fun getUserInfo(): UserAccountInfo {
        return  backForFrontApi.getUserInfo()
    }

    override suspend fun getUserAddresses(
        userType: String
    ): List<UserAccountAddress> {
        return backForFrontApi.getUserAddresses(userType)
    }

    override suspend fun getUserAddress(addressId: Int): UserAccountAddress {
        return backForFrontApi.getUserAddress(addressId)
    }

    override suspend fun setFavoriteStore(code: String) {
        // The profile getter parses a fresh copy from prefs. Changing favoriteStores has no effect
        // on the stored value until updateProfile runs. Only one favorite store is kept, and
        // nothing happens without a profile.
        val currentProfile = profile
        if (currentProfile != null) {
            currentProfile.favoriteStores.clear()
            currentProfile.favoriteStores.add(code)
            updateProfile(currentProfile)
        }
    }

    override suspend fun clearFavoriteStore() {
        val currentProfile = profile
        if (currentProfile != null) {
            currentProfile.favoriteStores.clear()
            updateProfile(currentProfile)
        }
    }

    override suspend fun fetchUserFieldsConfiguration() {
        val config = backForFrontApi.getUserFieldsConfiguration()
        setAccountFieldsConfig(config)
    }
}
