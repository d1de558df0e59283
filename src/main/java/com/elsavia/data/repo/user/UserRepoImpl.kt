package com.elsavia.data.repo.user

import android.content.Context
import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import com.elsavia.data.db.RealtimeDBReadOnlyProperty
import com.elsavia.data.managers.CacheManager
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.InstallationManager
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.network.bff.ApolloCache
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.AuthHolder
import com.elsavia.data.utils.cache.MemCacheProperty
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import java.security.KeyStore
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject

class UserRepoImpl internal constructor(
    private val context: Context,
    private val cacheManager: CacheManager,
    private val installRepo: InstallationManager,
    private val apolloUserCache: ApolloCache,
    private val biometricManager: BiometricManager,
    private val environment: EnvironmentManager
) : BaseRepo(), UserRepo {

    /**
     * Koin's inject is lazy: each dependency is resolved on first access rather than at
     * construction, so a missing definition only fails when the property is first used.
     */
    private val kmm: Kmm by inject(Kmm::class.java)
    private val countryUtils: CountryUtils by inject(CountryUtils::class.java)
    private val phoneUtils: PhoneUtils by inject(PhoneUtils::class.java)

    private var encryptedExternalId: String? by MemCacheProperty()
    private var advertisingId: String? by MemCacheProperty()

    private var accountFieldsConfig: List<*>? by MemCacheProperty()
    private var companyFieldsConfig: List<*>? by MemCacheProperty()

    /**
     * Each store is chosen by its Koin qualifier string, so these qualifier constants must equal
     * the names the instances were registered under, or resolution fails.
     */
    private val prefs: SharedPreferences by inject(SharedPreferences::class.java, named(USER_SHARED_PREFS))
    private val userFormPrefs: SharedPreferences by inject(SharedPreferences::class.java, named(PROFILE_FORM_SHARED_PREFS))

    private val fingerPrintSharedPreferences: SharedPreferences by inject(SharedPreferences::class.java, named(FINGER_PRINT_SHARED_PREFERENCES))
    private var tempAuth: AuthHolder.InMemory? = null

    private val gson: Gson by inject(Gson::class.java)

    private val infinityRepo: InfinityRepo by inject(InfinityRepo::class.java)

    private var favoriteSellerCache: Employee? by MemCacheProperty()

    /**
     * Firebase child() splits a slash-separated path into nested nodes, so the flags below resolve
     * to paths such as favorite/all/all/MAIN_HANDICAP_favorite and
     * favorite/all/pro/MAIN_HANDICAP_favorite.
     */
    private val favoriteSellerConfig: DatabaseReference = FirebaseDatabase.getInstance().reference.child("favorite/all")

    /**
     * Typed Boolean?, so readers must treat null as a case distinct from false.
     */
    private val favoriteSellerAll: Boolean? by RealtimeDBReadOnlyProperty(favoriteSellerConfig.child("all").child("MAIN_HANDICAP_favorite"))
    private val favoriteSellerClub: Boolean? by RealtimeDBReadOnlyProperty(favoriteSellerConfig.child("club").child("MAIN_HANDICAP_favorite"))
    private val favoriteSellerClubPlus: Boolean? by RealtimeDBReadOnlyProperty(favoriteSellerConfig.child("clubplus").child("MAIN_HANDICAP_favorite"))
    private val favoriteSellerInfinity: Boolean? by RealtimeDBReadOnlyProperty(favoriteSellerConfig.child("infinity").child("MAIN_HANDICAP_favorite"))
    private val favoriteSellerPro: Boolean? by RealtimeDBReadOnlyProperty(favoriteSellerConfig.child("pro").child("MAIN_HANDICAP_favorite"))
    /**
     * The key "feature flags" contains a space and the path is split on slashes, so this reads the
     * enablemember node three levels below it; the path must match the database node character for
     * character.
     */
    private val clubEnabledRemoteConfigRef: DatabaseReference = FirebaseDatabase.getInstance().reference.child("feature flags/release/native/enablemember")
    private val clubEnabledRemoteConfig: Boolean? by RealtimeDBReadOnlyProperty(clubEnabledRemoteConfigRef)

    private val accessibilityUrlConfigRef: DatabaseReference = FirebaseDatabase.getInstance().reference.child("feature flags/release/native/absolute_handicap_pages_url")
    private val accessibilityUrlConfig: String? by RealtimeDBReadOnlyProperty(accessibilityUrlConfigRef)

    private val loginPrompt: DatabaseReference = FirebaseDatabase.getInstance().reference.child("loginPrompt")
    private val loginPromptEnabled: Boolean? by RealtimeDBReadOnlyProperty(loginPrompt)
    private val loginSLORef: DatabaseReference = FirebaseDatabase.getInstance().reference.child("feature flags/release/native/sign_in_slo_url")
    private val bConnectEnabled: Boolean? by RealtimeDBReadOnlyProperty(loginSLORef)
    private val walletRef: DatabaseReference = FirebaseDatabase.getInstance().reference.child("feature flags/release/native/enable_wallet")
    private val walletEnabled: Boolean? by RealtimeDBReadOnlyProperty(walletRef)

    // Android keystore holding the fingerprint key
    private val androidKeystore: KeyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }

    companion object {
        /**
         * The platform keystore provider is looked up by this exact name, and the keystore has to
         * be loaded with a null parameter before any entry can be read.
         */
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        /**
         * 300 seconds, i.e. five minutes.
         */
        private const val CACHE_DURATION_SECONDS = 300
        /**
         * Alias of the entry in the Android keystore; renaming it means a key generated under the
         * old alias is no longer found.
         */
        private const val FINGER_PRINT_KEY_NAME = "FINGER_PRINT_KEY_NAME"
        private const val FINGER_PRINT_SHARED_PREFERENCES = "FINGER_PRINT_SHARED_PREFERENCES"
        private const val FINGER_PRINT_SHARED_PREFS_ENABLE = "FINGER_PRINT_SHARED_PREFS_ENABLE"
        private const val FINGER_PRINT_SHARED_PREFS_ID = "FINGER_PRINT_SHARED_PREFS_ID"
        private const val FINGER_PRINT_SHARED_PREFS_IV = "FINGER_PRINT_SHARED_PREFS_IV"
        private const val FINGER_PRINT_SHARED_PREFS_VALUE = "FINGER_PRINT_SHARED_PREFS_VALUE"

        /**
         * These values are the persisted key names. Changing one makes existing entries
         * unreachable, so reads fall back to their default.
         */
        private const val PREF_ORDERS_COUNT = "ORDERS_COUNT"
        private const val PREF_LAST_PRODUCTS = "LAST_PRODUCTS"
        private const val PREF_LAST_SEARCHS = "LAST_SEARCHS"
        private const val PREF_LOYALTY_CHECKS_COUNT = "LOYALTY_CHECKS_COUNT"
        private const val PREF_LAST_ZIP_CODE = "LAST_ZIP_CODE"
        private const val PREF_IS_FIRST_TIME_ON_HOME = "IS_FIRST_TIME_ON_HOME"
        private const val PREF_REVIEW_POINTS = "REVIEW_POINTS"
        private const val PREF_REVIEW_LAST_REQUEST_TIME = "REVIEW_LAST_REQUEST_TIME"
        private const val PREF_SELECTED_SITE_ID = "SELECTED_SITE_ID"
        private const val PREF_PRODUCTS_LIST_STORE_CODE = "PRODUCTS_LIST_STORE_CODE"
        private const val PREF_CART_ID = "CART_ID"
        private const val PREF_CART_LINKED = "CART_LINKED"
        private const val PREF_CART_REFRESHED_AFTER_PROFILE_UPDATE = "CART_REFRESHED_AFTER_PROFILE_UPDATE"
        private const val PREF_AFTERSALES_INTERVENTIONS_COUNT = "AFTERSALES_INTERVENTIONS_COUNT"
        private const val PREF_IDRCU = "IDRCU"
        private const val PREF_PROFILE = "PROFILE"
        private const val PREF_AUTH_DATA = "AUTH_DATA"
        private const val PREF_AUTH_TOKEN = "AUTH_TOKEN"
        /**
         * Unlike its neighbours, this value itself carries the PREF_ prefix; the stored key is the
         * full string.
         */
        private const val PREF_PROFILE_RCU = "PREF_PROFILE_RCU"
        private const val PREF_LOYALTY_CACHE = "LOYALTY_CACHE"
        /**
         * The stored key is the literal value including the V2 suffix, so entries kept under any
         * other key are not read.
         */
        private const val PREF_SCAN_HISTORY = "SCAN_HISTORY_V2"
        private const val PREF_FAVORITE_SELLER_DIALOG_SHOWN = "FAVORITE_SELLER_DIALOG_SHOWN"
        private const val PREF_GEOLOC_PERMISSION_ASKED = "GEOLOC_PERMISSION_ASKED"

        /**
         * Also a stored key name despite lacking the PREF_ prefix; the same rule about changing
         * the value applies.
         */
        private const val LAST_LOGGED_USER_MAIL = "LAST_LOGGED_USER_MAIL"

        /**
         * Values such as "EMAIL" or "CITY" are generic, so they must not share a store with other
         * keys spelled the same way.
         */
        private const val PROFILE_FORM_PREF_ADDRESS = "ADDRESS"
        private const val PROFILE_FORM_PREF_CEDEX_CODE = "CEDEX_CODE"
        private const val PROFILE_FORM_PREF_CEDEX_LABEL = "CEDEX_LABEL"
        private const val PROFILE_FORM_PREF_CITY = "CITY"
        private const val PROFILE_FORM_PREF_CLUB_CGU_CHECKED = "CLUB_CGU_CHECKED"
        private const val PROFILE_FORM_PREF_CLUB_CHECKED = "CLUB_CHECKED"
        private const val PROFILE_FORM_PREF_COMPANY_CATEGORY = "COMPANY_CATEGORY"
        private const val PROFILE_FORM_PREF_COMPANY_COUNTRY = "COMPANY_COUNTRY"
        private const val PROFILE_FORM_PREF_COMPANY_FORM_MANUAL = "COMPANY_FORM_MANUAL"
        private const val PROFILE_FORM_PREF_COMPANY_FUNCTION = "COMPANY_FUNCTION"
        private const val PROFILE_FORM_PREF_COMPANY_HAS_SIRET = "COMPANY_HAS_SIRET"
        private const val PROFILE_FORM_PREF_COMPANY_ID = "COMPANY_ID"
        private const val PROFILE_FORM_PREF_COMPANY_SEARCH_CITY = "COMPANY_SEARCH_CITY"
        private const val PROFILE_FORM_PREF_COMPANY_SEARCH_SIRET = "COMPANY_SEARCH_SIRET"
        private const val PROFILE_FORM_PREF_COMPANY_SEARCH_SOCIAL_REASON = "COMPANY_SEARCH_SOCIAL_REASON"
        private const val PROFILE_FORM_PREF_COMPANY_SEARCH_ZIPCODE = "COMPANY_SEARCH_ZIPCODE"
        private const val PROFILE_FORM_PREF_COMPANY_SIRET = "COMPANY_SIRET"
        private const val PROFILE_FORM_PREF_COMPANY_SOCIAL_REASON = "COMPANY_SOCIAL_REASON"
        private const val PROFILE_FORM_PREF_COMPANY_VAT = "COMPANY_VAT"
        private const val PROFILE_FORM_PREF_COMPLEMENT = "COMPLEMENT"
        private const val PROFILE_FORM_PREF_CONSENT_EMAIL_ACCEPTED = "CONSENT_EMAIL_ACCEPTED"
        private const val PROFILE_FORM_PREF_CONSENT_MAIL_ACCEPTED = "CONSENT_MAIL_ACCEPTED"
        private const val PROFILE_FORM_PREF_CONSENT_OPPOSITE_ACCEPTED = "CONSENT_OPPOSITE_ACCEPTED"
        private const val PROFILE_FORM_PREF_CONSENT_SMS_ACCEPTED = "CONSENT_SMS_ACCEPTED"
        private const val PROFILE_FORM_PREF_CONSENT_SURVEY_ACCEPTED = "CONSENT_SURVEY_ACCEPTED"
        private const val PROFILE_FORM_PREF_COUNTRY = "COUNTRY"
        private const val PROFILE_FORM_PREF_DELIVERY_ADDRESS = "DELIVERY_ADDRESS"
        private const val PROFILE_FORM_PREF_DELIVERY_CITY = "DELIVERY_CITY"
        private const val PROFILE_FORM_PREF_DELIVERY_COMPLEMENT = "DELIVERY_COMPLEMENT"
        private const val PROFILE_FORM_PREF_DELIVERY_COUNTRY = "DELIVERY_COUNTRY"
        private const val PROFILE_FORM_PREF_DELIVERY_LOCALIZATION_CODE = "DELIVERY_LOCALIZATION_CODE"
        private const val PROFILE_FORM_PREF_DELIVERY_REGION = "DELIVERY_REGION"
        private const val PROFILE_FORM_PREF_DELIVERY_SAME_AS_BILLING = "DELIVERY_SAME_AS_BILLING"
        private const val PROFILE_FORM_PREF_DELIVERY_SUITE1 = "DELIVERY_SUITE1"
        private const val PROFILE_FORM_PREF_DELIVERY_SUITE2 = "DELIVERY_SUITE2"
        private const val PROFILE_FORM_PREF_DELIVERY_ZIPCODE = "DELIVERY_ZIPCODE"
        private const val PROFILE_FORM_PREF_EMAIL = "EMAIL"
        private const val PROFILE_FORM_PREF_FAVORITE_STORE = "FAVORITE_STORE"
        private const val PROFILE_FORM_PREF_FIRSTNAME = "FIRSTNAME"
        private const val PROFILE_FORM_PREF_GENDER = "GENDER"
        private const val PROFILE_FORM_PREF_IS_PROFESSIONAL = "IS_PROFESSIONAL"
        private const val PROFILE_FORM_PREF_LASTNAME = "LASTNAME"
        private const val PROFILE_FORM_PREF_LOCALIZATION_CODE = "LOCALIZATION_CODE"
        private const val PROFILE_FORM_PREF_PHONE_COUNTRY = "PHONE_COUNTRY"
        private const val PROFILE_FORM_PREF_PHONE_NUMBER = "PHONE_NUMBER"
        private const val PROFILE_FORM_PREF_POSTAL_BOX = "POSTAL_BOX"
        private const val PROFILE_FORM_PREF_SUITE1 = "SUITE1"
        private const val PROFILE_FORM_PREF_SUITE2 = "SUITE2"
        private const val PROFILE_FORM_PREF_SURVEY_ACCEPTED = "SURVEY_ACCEPTED"
        private const val PROFILE_FORM_PREF_ZIPCODE = "ZIPCODE"
        /**
         * Used as a Koin qualifier, so it must equal the name the profile form preferences were
         * registered under.
         */
        private const val PROFILE_FORM_SHARED_PREFS = "profile_form_shared_prefs"

        /**
         * Used as a Koin qualifier, so it must equal the name the user preferences were registered
         * under.
         */
        private const val USER_SHARED_PREFS = "user_shared_prefs"
    }
}
