/*
 * Keeps the signed-in user's state on the device and makes the remote calls that read or change
 * it. Session values such as the token, auth data, profile, loyalty, counters, histories and cart
 * id are stored as primitives or Gson JSON in SharedPreferences files, opened through
 * EncryptedSharedPreferences where possible, and persisted properties read the file again on each
 * access. The stored profile is therefore what isUserLogged, the favorite seller checks and the
 * MFA rule all see. Biometric login keeps the account password encrypted with an Android Keystore
 * AES key: a caller takes cipherForEncryption and, after the user authenticates, passes it to
 * encryptPassword, then later pairs cipherForDecryption with decryptPassword the same way. Sign-in
 * goes through fetchAndCheckProfile, and account creation through createOrUpdateAccount, which
 * ends by running fetchAndCheckProfile again with a refreshed token.
 */
package com.elsavia.data.repo.user

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import co.jaltalia.identity.sdk.core.models.AuthToken
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import co.jaltalia.identity.sdk.core.models.Profile
import com.batch.android.Batch
import com.batch.android.BatchInboxFetcher
import com.batch.android.BatchInboxNotificationContent
import com.elsavia.apollo.queries.type.ProgramLoyalty
import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.RealtimeDBReadOnlyProperty
import com.elsavia.data.db.synced
import com.elsavia.data.managers.CacheManager
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.InstallationManager
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.PaymentMethod
import com.elsavia.data.models.bff.isClub
import com.elsavia.data.models.bff.isClubPlus
import com.elsavia.data.models.bff.isNoProgram
import com.elsavia.data.models.catalog.LastSearchTerms
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.PromiseUserContext
import com.elsavia.data.models.catalog.SearchTerm
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.models.json.LastProducts
import com.elsavia.data.models.json.Product
import com.elsavia.data.models.scan.ScanHistory
import com.elsavia.data.models.scan.ScanHistoryEntry
import com.elsavia.data.models.user.ConsentValue
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.models.user.PerformancePaymentEventInput
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.models.user.Program
import com.elsavia.data.models.user.SuggestedSubscriptions
import com.elsavia.data.models.user.rcu.AccountFieldValue
import com.elsavia.data.models.user.rcu.AccountFieldsConfiguration
import com.elsavia.data.models.user.rcu.AccountProUpsertData
import com.elsavia.data.models.user.rcu.AccountResponse
import com.elsavia.data.models.user.rcu.AccountUserAddress
import com.elsavia.data.models.user.rcu.AccountUserConsent
import com.elsavia.data.models.user.rcu.AccountUserData
import com.elsavia.data.models.user.rcu.CompanyFieldValue
import com.elsavia.data.models.user.rcu.CompanyFieldsConfiguration
import com.elsavia.data.models.user.rcu.CompanyInfo
import com.elsavia.data.models.user.rcu.SearchCompanyResult
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.UserAccountConsent
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.network.bff.ApolloCache
import com.elsavia.data.network.kmm.checkResult
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.AccountException
import com.elsavia.data.utils.AuthData
import com.elsavia.data.utils.AuthException
import com.elsavia.data.utils.AuthHolder
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.Credentials
import com.elsavia.data.utils.Gender
import com.elsavia.data.utils.R5Utils
import com.elsavia.data.utils.SecureUtils
import com.elsavia.data.utils.cache.MemCacheProperty
import com.elsavia.data.utils.cache.UserMemCache
import com.elsavia.data.utils.getBoolean
import com.elsavia.data.utils.getInt
import com.elsavia.data.utils.getSharedPrefsFile
import com.elsavia.data.utils.getString
import com.elsavia.data.utils.hasOnlyDigits
import com.elsavia.data.utils.hashSHA256Hmac
import com.elsavia.data.utils.isOldAccount
import com.elsavia.data.utils.isPasswordUpdated
import com.elsavia.data.utils.isSocialLogin
import com.elsavia.data.utils.putBoolean
import com.elsavia.data.utils.putInt
import com.elsavia.data.utils.putLong
import com.elsavia.data.utils.putOrRemove
import com.elsavia.data.utils.putString
import com.elsavia.data.utils.remove
import com.elsavia.data.utils.takeIfNotBlank
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.Gson
import elsavia.core.BLGMobileSDK
import elsavia.network.models.account.BLGCreateUserOperation
import elsavia.network.models.account.BLGInputIndividualAccount
import elsavia.network.models.account.BLGUserFieldValidation
import elsavia.network.models.product.BLGProductLight
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import timber.log.Timber

/**
 * The constructor is internal, so instances can only be built inside this module. kmm,
 * countryUtils, phoneUtils and infinityRepo are not constructor parameters; they are resolved
 * through Koin instead.
 */
class UserRepoImpl internal constructor(
    private val context: Context,
    private val cacheManager: CacheManager,
    private val installRepo: InstallationManager,
    private val apolloUserCache: ApolloCache,
    private val biometricManager: BiometricManager,
    private val environment: EnvironmentManager
) : BaseRepo(), UserRepo {

    companion object {
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        /**
         * Lifetime handed to MemCacheProperty for the encrypted external id and advertising id
         * caches.
         */
        private const val CACHE_DURATION_SECONDS = 300
        /**
         * Alias of the AES key in the Android Keystore. toggleBiometric spells the same text as a
         * literal, so changing only this value would stop toggleBiometric from deleting the key.
         */
        private const val FINGER_PRINT_KEY_NAME = "FINGER_PRINT_KEY_NAME"
        private const val FINGER_PRINT_SHARED_PREFERENCES = "FINGER_PRINT_SHARED_PREFERENCES"
        /**
         * These keys live in the biometric preferences file. toggleBiometric, lastUserLoginId,
         * isBiometricReadyToUseForMail, cipherForDecryption and decryptPassword write the same
         * texts as literals, so the values here must stay equal to those literals.
         */
        private const val FINGER_PRINT_SHARED_PREFS_ENABLE = "FINGER_PRINT_SHARED_PREFS_ENABLE"
        private const val FINGER_PRINT_SHARED_PREFS_ID = "FINGER_PRINT_SHARED_PREFS_ID"
        private const val FINGER_PRINT_SHARED_PREFS_IV = "FINGER_PRINT_SHARED_PREFS_IV"
        private const val FINGER_PRINT_SHARED_PREFS_VALUE = "FINGER_PRINT_SHARED_PREFS_VALUE"

        /**
         * The stored keys are the string values, not the constant names. Many accessors below pass
         * literal strings equal to these values, so changing a value here without changing those
         * literals splits reads and writes across two different keys.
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
        private const val PREF_PROFILE_RCU = "PREF_PROFILE_RCU"
        private const val PREF_LOYALTY_CACHE = "LOYALTY_CACHE"
        private const val PREF_SCAN_HISTORY = "SCAN_HISTORY_V2"
        private const val PREF_FAVORITE_SELLER_DIALOG_SHOWN = "FAVORITE_SELLER_DIALOG_SHOWN"
        private const val PREF_GEOLOC_PERMISSION_ASKED = "GEOLOC_PERMISSION_ASKED"

        private const val LAST_LOGGED_USER_MAIL = "LAST_LOGGED_USER_MAIL"

        /**
         * Keys of the profile completion form file. loadProfileCompletionForm and
         * saveProfileCompletionForm write the same texts as literals, along with BIRTHDAY and
         * OFFER_ACCEPTED, which have no constant here.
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
         * File name of the profile form preferences; renaming it loses the stored form.
         */
        private const val PROFILE_FORM_SHARED_PREFS = "profile_form_shared_prefs"

        /**
         * File name of the user preferences; renaming it loses the stored session.
         */
        private const val USER_SHARED_PREFS = "user_shared_prefs"

        /** The number of user's last scans to keep in the scan history */
        private const val SCAN_HISTORY_BUFFER_SIZE = 10
        /** The number of user's last products to keep in the product history */
        private const val PRODUCT_HISTORY_BUFFER_SIZE = 6
        /** The number of user's last searched terms to keep in the search history */
        private const val SEARCH_TERMS_HISTORY_BUFFER_SIZE = 10
        /**
         * Holds the same text as PREF_SELECTED_SITE_ID, so both names address one stored value.
         * selectedSiteId reads and writes through this name.
         */
        private const val SELECTED_SITE = "SELECTED_SITE_ID"



        // SharedPreferences
        private const val PROFILE = "PROFILE"
        /**
         * These repeat values declared above, such as PREF_AUTH_TOKEN and PREF_ORDERS_COUNT.
         * Constants with equal text address the same stored entry whichever name is used, so
         * mixing the two sets keeps reads and writes together.
         */
        private const val AUTH_TOKEN = "AUTH_TOKEN"
        private const val ORDERS_COUNT = "ORDERS_COUNT"
        private const val AFTERSALES_INTERVENTIONS_COUNT = "AFTERSALES_INTERVENTIONS_COUNT"
        private const val LOYALTY_CHECKS_COUNT = "LOYALTY_CHECKS_COUNT"

        /**
         * migrateToInstallationManager reads these keys, moves their values to installRepo and
         * removes them from prefs.
         */
        private const val IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH"
        private const val SKIP_ONBOARDING = "SKIP_ONBOARDING"

        private const val SCAN_HISTORY_V2 = "SCAN_HISTORY_V2"
        private const val LOYALTY_CACHE = "LOYALTY_CACHE"
        private const val LAST_PRODUCTS = "LAST_PRODUCTS"
        private const val LAST_SEARCHS = "LAST_SEARCHS"
        private const val AUTH_DATA = "AUTH_DATA"
        /**
         * Holds the same text as LOYALTY_CACHE, so the loyalty getter reads exactly what
         * migrateOldSharedPrefs writes under LOYALTY_CACHE.
         */
        private const val LOYALTY = "LOYALTY_CACHE"
        private const val REVIEW_POINTS = "REVIEW_POINTS"
        private const val REVIEW_LAST_REQUEST_TIME = "REVIEW_LAST_REQUEST_TIME"
        private const val PRODUCTS_LIST_STORE_CODE = "PRODUCTS_LIST_STORE_CODE"
        /**
         * Two weeks in milliseconds: 14 × 24 × 3,600 × 1,000 = 1,209,600,000. It is compared with
         * the time elapsed since the last rating request.
         */
        private const val WEEK_2 = 1_209_600_000L

    }

    /**
     * Each of these is resolved through Koin the first time it is read, not when the repository is
     * constructed.
     */
    private val kmm: BLGMobileSDK by inject()
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()

    /**
     * Memory-only caches that expire after CACHE_DURATION_SECONDS. clear() sets both to null on
     * sign-out.
     */
    private var encryptedExternalId: String? by MemCacheProperty(CACHE_DURATION_SECONDS)
    private var advertisingId: String? by MemCacheProperty(CACHE_DURATION_SECONDS)
    /**
     * Configuration caches created with a lifetime of 0. accountFieldsConfig is filled only by
     * fetchUserFieldsConfiguration. getCompanyCategoryList fetches companyFieldsConfig again
     * whenever it reads null or an empty list.
     */
    private var accountFieldsConfig: List<AccountFieldsConfiguration>? by MemCacheProperty(0)
    private var companyFieldsConfig: List<CompanyFieldsConfiguration>? by MemCacheProperty(0)

    /**
     * Each file is opened through getSharedPref on first access. That first access may involve
     * keystore work, which runs on whichever thread touches the property first.
     */
    private val prefs by lazy { getSharedPref(USER_SHARED_PREFS) }
    private val userFormPrefs by lazy { getSharedPref(PROFILE_FORM_SHARED_PREFS) }
    private val fingerPrintSharedPreferences by lazy { getSharedPref(FINGER_PRINT_SHARED_PREFERENCES) }
    private val gson by lazy { Gson() }
    private val infinityRepo by inject<InfinityRepo>()

    // Reads a JSON-serialized value stored under the given key
    private inline fun <reified T> SharedPreferences.getJson(name: String): T? {
        return getString(name)?.let { gson.fromJson(it, T::class.java) }
    }

    // Stores the value as JSON, or null when there is no value
    private fun SharedPreferences.putJson(name: String, value: Any?) {
        putString(name, value?.let { gson.toJson(it) })
    }

    /**
     * Holds a single employee in UserMemCache with a lifetime of 600. The cache is not keyed by
     * employee id.
     */
    private var favoriteSellerCache: Employee? by MemCacheProperty(600, UserMemCache)
    /**
     * Remote switches under the favorite_seller node, one per audience. isFavoriteSellerAvailable
     * checks them in a fixed order and treats a null switch as off.
     */
    private val favoriteSellerConfig = RealtimeDB.conf("favorite_seller").synced()
    private val favoriteSellerAll: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, favoriteSellerConfig.child("all"), false)
    private val favoriteSellerClub: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, favoriteSellerConfig.child("club"), false)
    private val favoriteSellerClubPlus: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, favoriteSellerConfig.child("club_plus"), false)
    private val favoriteSellerInfinity: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, favoriteSellerConfig.child("infinity"), false)
    private val favoriteSellerPro: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, favoriteSellerConfig.child("pro"), false)

    /**
     * Remote switch for the club program. isClubEnabled maps a null value to false.
     */
    private val _clubEnabledRemoteConfig = RealtimeDB.conf("loyalty/android/club_enabled").synced()
    private val clubEnabledRemoteConfig: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, _clubEnabledRemoteConfig, true)

    private val _accessibilityUrlConfig = RealtimeDB.conf("accessibility/url").synced()
    private val accessibilityUrlConfig: String? by RealtimeDBReadOnlyProperty(String::class.java, _accessibilityUrlConfig, "")

    private val loginPrompt = RealtimeDB.conf("login_prompt").synced()
    /**
     * Read only through isLoginPromptEnabled, which maps a null value to false.
     */
    private val loginPromptEnabled: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, loginPrompt.child("android").child("enabled"), false)

    private val loginSLORef = RealtimeDB.conf("login-slo").synced()

    /**
     * Public flag read by isBConnectEnabled, where only an explicit false disables the feature.
     */
    val bConnectEnabled: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, loginSLORef.child("bconnect").child("enabled"), false)

    private val walletRef = RealtimeDB.conf("wallet").synced()
    val walletEnabled: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, walletRef.child("android").child("enabled"), false)

    /**
     * Null when the keystore instance cannot be obtained. Every use below checks for null first,
     * so the biometric methods then find no key and return null or do nothing.
     */
    private val androidKeystore = try {
        KeyStore.getInstance("AndroidKeyStore")
    } catch (e: KeyStoreException) {
        null.also { Timber.e(e, "Failed to get an instance of KeyStore") }
    }

    /**
     * A null value from the remote node counts as disabled.
     */
    override fun isClubEnabled(): Boolean {
        return clubEnabledRemoteConfig ?: false
    }

    override val accessibilityUrl: String get() {
        return accessibilityUrlConfig ?: ""
    }

    override fun isLoginPromptEnabled(): Boolean {
        return loginPromptEnabled ?: false
    }
    /**
     * Unlike isLoginPromptEnabled, a null value counts as enabled here, because null != false is
     * true. Only an explicit false turns the feature off. isAddToWalletEnabled below follows the
     * same rule.
     */
    override fun isBConnectEnabled(): Boolean{
        return bConnectEnabled != false
    }

    override fun isAddToWalletEnabled(): Boolean{
        return walletEnabled != false
    }
    /**
     * On Android 11 (API 30) and later, the check accepts strong or weak biometrics through
     * BiometricManager. Earlier versions need fingerprint hardware and at least one enrolled
     * fingerprint. getSecretKey generates a new key only when this property is true.
     */
    @Suppress("DEPRECATION")
    override val canAuthenticate: Boolean get() {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val BIOMETRIC_STRONG_OR_WEAK = BIOMETRIC_STRONG or BIOMETRIC_WEAK
            biometricManager
                .canAuthenticate(BIOMETRIC_STRONG_OR_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        } else {
            // The as? cast yields null when the service is missing, and the == true comparison
            // below then reports false.
            val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) &&
                fingerprintManager?.hasEnrolledFingerprints() == true
        }
    }

    /**
     * Writes the enable flag, and disabling also drops the encrypted password and its IV. In both
     * cases the Keystore key is deleted, so the next cipher request makes getSecretKey create a
     * new key, which cannot decrypt anything encrypted with the old one.
     */
    private fun toggleBiometric(enable: Boolean) {
        fingerPrintSharedPreferences?.edit {
            putBoolean("FINGER_PRINT_SHARED_PREFS_ENABLE", enable)
            if (!enable) {
                remove("FINGER_PRINT_SHARED_PREFS_VALUE")
                remove("FINGER_PRINT_SHARED_PREFS_IV")
            }
        }
        // A failing keystore call is only logged, so the preference changes made above still
        // stand.
        try {
            if (androidKeystore?.containsAlias("FINGER_PRINT_KEY_NAME") == true) {
                androidKeystore.deleteEntry("FINGER_PRINT_KEY_NAME")
            }
        } catch (ex: Exception) {
            Timber.e("Error while deleting entry from keystore")
        }
    }

    /**
     * The login id saved together with the last encrypted password, or null when nothing has been
     * saved.
     */
    override val lastUserLoginId: String? get() =
        fingerPrintSharedPreferences?.getString("FINGER_PRINT_SHARED_PREFS_ID")

    /**
     * True only when an encrypted password is stored and was saved for this same email.
     * encryptPassword writes both entries in one edit. Returns false when the biometric file is
     * unavailable.
     */
    override fun isBiometricReadyToUseForMail(email: String?): Boolean =
        fingerPrintSharedPreferences?.run {
            contains("FINGER_PRINT_SHARED_PREFS_VALUE") &&
                    email == getString("FINGER_PRINT_SHARED_PREFS_ID", null)
        } ?: false

    // Wipes the stored credentials and key, then re-enables biometric login
    override fun clearBiometric() {
        toggleBiometric(false)
        // This second call deletes the key alias again and sets the enable flag back to true. It
        // leaves no stored password, IV or key until the next encryption.
        toggleBiometric(true)
    }

    /**
     * Returns null when there is no key, no saved IV, or cipher init fails. The IV must be the one
     * saved by the matching cipherForEncryption call, decoded with the same URL_SAFE flag used to
     * encode it. The key requires user authentication, so this cipher only works once the user has
     * authenticated.
     */
    @get:RequiresApi(Build.VERSION_CODES.M)
    override val cipherForDecryption: Cipher? get() {
        val secretKey = getSecretKey()
        if (null != secretKey) {
            val savedIv = fingerPrintSharedPreferences?.getString("FINGER_PRINT_SHARED_PREFS_IV", null)
            if (null != savedIv) {
                var cipher: Cipher?
                val ex: Exception?
                try {
                    cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(Base64.decode(savedIv, Base64.URL_SAFE)))

                } catch (e: Exception) {
                    ex = e
                    cipher = null
                    Timber.e(ex, "An exception occured when we try to init the cipher")
                    // Any init failure wipes the stored biometric data and the key through
                    // clearBiometric before null is returned.
                    clearBiometric()
                }
                return cipher
            }
        }
        return null
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun decryptPassword(
        authenticatedCipher: Cipher,
        userLoginId: String
    ): Pair<String, String>? {
        return try {
            val savedId = fingerPrintSharedPreferences?.getString("FINGER_PRINT_SHARED_PREFS_ID", null)
            if (null != savedId) {
                if (userLoginId == savedId) {
                    val password = fingerPrintSharedPreferences?.getString("FINGER_PRINT_SHARED_PREFS_VALUE", null)
                    if (null != password) {
                        // Decodes with URL_SAFE, the flag encryptPassword used, decrypts in a
                        // single doFinal, and reads the resulting bytes back as UTF-8.
                        val passwordDecrypted = authenticatedCipher.doFinal(Base64.decode(password, Base64.URL_SAFE))
                        Pair(savedId, String(passwordDecrypted, StandardCharsets.UTF_8))
                    } else null
                } else null
            } else null
        } catch (e: Exception) {
            Timber.e(e, "An error occured during decryption")
            clearBiometric()
            null
        }
    }

    // Cipher backed by the Android Keystore key, used to encrypt the account password
    override val cipherForEncryption: Cipher? get() {
        var cipher: Cipher? = null
        val myKey: SecretKey? = getSecretKey()
        if (myKey != null) {
            try {
                val instance = Cipher.getInstance("AES/CBC/PKCS7Padding")
                // Initialising in encrypt mode without an IV lets the provider pick a fresh random
                // IV, so every call overwrites the stored IV. The returned cipher must then be
                // passed to encryptPassword; otherwise the stored IV no longer matches the stored
                // password, and decryption later fails and clears the biometric data.
                instance.init(Cipher.ENCRYPT_MODE, myKey)
                // Store the IV needed to decrypt later
                this.fingerPrintSharedPreferences?.edit {
                    putString(
                        FINGER_PRINT_SHARED_PREFS_IV,
                        Base64.encodeToString(instance.iv, Base64.URL_SAFE)
                    )
                }
                cipher = instance
            } catch (e: Exception) {
                Timber.e(e, "An exception occured when we try to init the cipher")
                this.clearBiometric()
            }
        }
        return cipher
    }


    /**
     * Encrypts the UTF-8 bytes of the password with the authenticated cipher. It then saves the
     * URL_SAFE Base64 text, the login id and the enable flag in one edit. The IV was already saved
     * by cipherForEncryption. A failure is only logged, and the earlier stored values stay as they
     * were.
     */
    override fun encryptPassword(
        authenticatedCipher: Cipher,
        userLoginId: String,
        password: String
    ) {
        try {

            val encryptedBytes =
                authenticatedCipher.doFinal(password.toByteArray(Charsets.UTF_8))
            val eBASE64: String = Base64.encodeToString(encryptedBytes, Base64.URL_SAFE)

            this.fingerPrintSharedPreferences?.edit {
                putString(FINGER_PRINT_SHARED_PREFS_VALUE, eBASE64)
                putString(FINGER_PRINT_SHARED_PREFS_ID, userLoginId)
                putBoolean(FINGER_PRINT_SHARED_PREFS_ENABLE, true)
            }

        } catch (e: Exception) {
            Timber.e(e, "An error occured during encryption")
        }
    }

    /**
     * Loads the keystore and returns the existing key under FINGER_PRINT_KEY_NAME. If there is
     * none and canAuthenticate is true, it generates an AES key limited to CBC with PKCS7 padding
     * that can only be used after user authentication. Returns null when there is no key and no
     * biometrics, or when any exception occurs.
     */
    private fun getSecretKey(): SecretKey? {
        return try {
            // The Android Keystore must be loaded before any alias lookup or entry read.
            androidKeystore?.load(null)
            if (androidKeystore?.containsAlias(FINGER_PRINT_KEY_NAME) == true) {
                val secret: KeyStore.Entry? =
                    androidKeystore.getEntry(FINGER_PRINT_KEY_NAME, null)
                (secret as? KeyStore.SecretKeyEntry)?.secretKey
            } else if (this.canAuthenticate) {

                // Set the alias of the entry in Android KeyStore where the key will appear
                // and the constrains (purposes) in the constructor of the Builder
                val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                    FINGER_PRINT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                // generateKey both creates the key in the keystore under the alias and returns it,
                // so no separate store step is needed.
                val keyGen =
                    KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                keyGen?.init(keyGenParameterSpec.build())
                keyGen?.generateKey()
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to create key")
            null
        }
    }

    /**
     * Clears the cache entry named "bear", migrates the legacy preferences file, then moves the
     * first-launch and onboarding flags to installRepo. The order matters: migrateOldSharedPrefs
     * writes installRepo first, so a flag also present in the current prefs is applied afterwards
     * and wins. Both migrations delete or remove what they copy, so later calls find nothing to
     * move.
     */
    override fun clearDeprecatedSettings(context: Context) {
        cacheManager.clear(
            "bear"
        )
        migrateOldSharedPrefs(context)
        migrateToInstallationManager()
    }

    /**
     * MasterKey.Builder creates the AES256_GCM master key in the keystore the first time and
     * reuses it on later calls.
     */
    private fun getMasterKey(): MasterKey {
        return MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    /**
     * Opens an EncryptedSharedPreferences file. On a keystore or security error it retries once,
     * and if the retry also fails it returns a plain private SharedPreferences file of the same
     * name. On Android 13 and later, the platform's android.security.KeyStoreException is caught
     * as well; that class only exists from API 33.
     */
    private fun getSharedPref(filename: String): SharedPreferences {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                createEncryptedSharedPreferences(filename)
            } catch (e: GeneralSecurityException) {
                handleKeystoreException(filename)
            } catch (e: android.security.KeyStoreException) {
                handleKeystoreException(filename)
            }
        } else {
            try {
                createEncryptedSharedPreferences(filename)
            } catch (e: GeneralSecurityException) {
                handleKeystoreException(filename)
            }
        }
    }

    private fun createEncryptedSharedPreferences(filename: String): SharedPreferences {
        return EncryptedSharedPreferences.create(
            context,
            filename,
            getMasterKey(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * The retry catches any Exception, so this method always returns a SharedPreferences. After
     * the fallback, values are written to that file without encryption.
     */
    private fun handleKeystoreException(filename: String): SharedPreferences {
        // try again once
        return try {
            EncryptedSharedPreferences.create(
                context,
                filename,
                getMasterKey(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (ex: Exception) {
            // fall back to unencrypted SharedPreferences
            context.getSharedPreferences(filename, Context.MODE_PRIVATE)
        }
    }

    /**
     * Copies each value found in the legacy user_session_prefs file to its current location, then
     * deletes the file. Flags go through the property setters or installRepo. Histories, loyalty
     * cache, profile, token and counters are copied as raw JSON text or ints into prefs, so their
     * formats must match what the current getters parse. Nothing happens when the legacy file does
     * not exist.
     */
    private fun migrateOldSharedPrefs(context: Context) {
        val oldFilename = "user_session_prefs"
        if (context.getSharedPrefsFile(oldFilename).exists()) {
            Timber.i("migrating old user shared prefs")
            val oldSharedPrefs = context.getSharedPreferences(oldFilename, Context.MODE_PRIVATE)

            oldSharedPrefs.getBoolean("is_first_launch")?.let {
                installRepo.isFirstLaunch = it
            }

            oldSharedPrefs.getBoolean("is_first_on_home")?.let {
                isFirstTimeOnHome = it
            }

            oldSharedPrefs.getBoolean("onboarding_first_launch")?.let {
                installRepo.shouldSkipOnboarding = it
            }

            oldSharedPrefs.getBoolean("store_permission_asked")?.let {
                isLocationPermissionAlreadyAsked = it
            }

            oldSharedPrefs.getString("last_zip_code")?.let {
                lastZipCode = it
            }

            oldSharedPrefs.getString("scan_history")?.let { scanHistory ->
                prefs?.putString(SCAN_HISTORY_V2, scanHistory)
            }

            oldSharedPrefs.getString("loyalty_cache")?.let { loyaltyCache ->
                prefs?.putString(LOYALTY_CACHE, loyaltyCache)
            }

            oldSharedPrefs.getString("user_last_products")?.let { lastProducts ->
                prefs?.putString(LAST_PRODUCTS, lastProducts)
            }

            oldSharedPrefs.getString("user_last_search_terms")?.let { lastSearchTerms ->
                prefs?.putString(LAST_SEARCHS, lastSearchTerms)
            }

            oldSharedPrefs.getString("CART_ID")?.let { cartId ->
                this.cartId = cartId
            }

            // The legacy file kept this flag as text, so only the exact string "true" maps to
            // true; "TRUE" or "1" become false.
            oldSharedPrefs.getString("CART_REFRESHED_AFTER_PROFILE_UPDATE")?.let {
                val isRefreshed = it == "true"
                isCartRefreshedAfterProfileUpdate = isRefreshed
            }

            oldSharedPrefs.getString("profile_user_info_json")?.let { profileJson ->
                prefs?.putString(PREF_PROFILE, profileJson)
            }

            oldSharedPrefs.getString("open_user_info_json")?.let { authTokenJson ->
                prefs?.putString(AUTH_TOKEN, authTokenJson)
            }

            oldSharedPrefs.getInt("order_count")?.let { ordersCount ->
                prefs?.putInt(ORDERS_COUNT, ordersCount)
            }

            oldSharedPrefs.getInt("sav_count")?.let { savCount ->
                prefs?.putInt(AFTERSALES_INTERVENTIONS_COUNT, savCount)
            }

            oldSharedPrefs.getInt("voucher_count")?.let { voucherCount ->
                prefs?.putInt(LOYALTY_CHECKS_COUNT, voucherCount)
            }

            // The file is deleted only after all the copies, so a crash partway through leaves it
            // in place to be migrated on the next run.
            context.deleteSharedPreferences(oldFilename)
        }
    }

    /**
     * Moves each flag to installRepo and removes it from prefs, so each value is moved at most
     * once.
     */
    private fun migrateToInstallationManager() {
        prefs?.getBoolean(IS_FIRST_LAUNCH)?.also {
            installRepo.isFirstLaunch = it
            prefs?.remove(IS_FIRST_LAUNCH)
        }

        prefs?.getBoolean(SKIP_ONBOARDING)?.also {
            installRepo.shouldSkipOnboarding = it
            prefs?.remove(SKIP_ONBOARDING)
        }
    }

    /**
     * Combines the backend account from getUserInfo with the identity profile. The user counts as
     * verified when the login is social or the email or phone number is verified. The merged
     * account is stored as profile and then read back from prefs. A null account from the backend
     * clears the stored profile, which makes isUserLogged false.
     */
    override suspend fun fetchProfile(): UserAccountInfo? {
        val userInfo = this.getUserInfo()

        // copy the JaltaLia-specific fields from the fetched profile
        val profile = jaltaLiaRepo.fetchProfile(this)
        val userVerified = profile.isSocialLogin ||
            profile.emailVerified == true ||
            profile.phoneNumberVerified == true

        userInfo?.setJaltaLiaSpecificFields(profile, userVerified)
        this.profile = userInfo

        return this.profile
    }

    /**
     * The profile is saved locally before the remote call, so it stays saved even when
     * handleRCUResponse throws AccountException for a failed update. Professional profiles go
     * through updateProUser, all others through updateUser.
     */
    override suspend fun updateProfile(profile: UserAccountInfo) {
        this.profile = profile
        val response = if (profile.isProfessional()) {
            backForFrontApi.updateProUser(AccountProUpsertData.fromUserAccountInfo(profile))
        } else {
            backForFrontApi.updateUser(AccountUserData.fromUserAccountInfo(profile))
        }

        this.handleRCUResponse(response)
    }

    /**
     * Fetches the identity profile directly. Unlike fetchProfile, it does not touch the stored
     * account or change isUserLogged.
     */
    override suspend fun getProfile(): Profile = jaltaLiaRepo.fetchProfile(this)

    /**
     * The profile the identity service returns, or the one it holds now when it returns none.
     */
    override suspend fun updateProfile(profile: Profile): Profile = jaltaLiaRepo.updateProfile(this, profile) ?: getProfile()

    /**
     * Does nothing when no profile is stored.
     */
    override suspend fun sendDeleteAccountEmail() {
        this.profile?.let { backForFrontApi.sendDeleteAccountEmail(it) }
    }

    /**
     * Rebuilds the form from the profile form file, with null for each missing key. Gender is
     * stored by enum name and parsed with valueOf, and COMPANY_FORM_MANUAL is parsed with toInt,
     * so a stored value not written by saveProfileCompletionForm makes this method throw. Consent
     * booleans are wrapped in ConsentValue with the matching consent name. When the file is
     * unavailable, every field is null.
     */
    override fun loadProfileCompletionForm(): ProfileCompletionForm {
        return userFormPrefs.run {
            ProfileCompletionForm(
                email = this?.getString("EMAIL", null),
                firstname = this?.getString("FIRSTNAME", null),
                lastname = this?.getString("LASTNAME", null),
                gender = this?.getString("GENDER", null)?.let { rank -> Gender.valueOf(rank) },
                address = this?.getString("ADDRESS", null),
                complement = this?.getString("COMPLEMENT", null),
                suite1 = this?.getString("SUITE1", null),
                suite2 = this?.getString("SUITE2", null),
                zipcode = this?.getString("ZIPCODE", null),
                city = this?.getString("CITY", null),
                localizationCode = this?.getString("LOCALIZATION_CODE", null),
                country = this?.getString("COUNTRY", null),
                phoneNumber = this?.getString("PHONE_NUMBER", null),
                phoneCountry = this?.getString("PHONE_COUNTRY", null),
                consentEmail = this?.getBoolean("CONSENT_EMAIL_ACCEPTED")?.let { value ->
                    ConsentValue(UserAccountConsent.Names.EMAIL.consentName, value)
                },
                consentSms = this?.getBoolean("CONSENT_SMS_ACCEPTED")?.let { value ->
                    ConsentValue(UserAccountConsent.Names.SMS.consentName, value)
                },
                consentMail = this?.getBoolean("CONSENT_MAIL_ACCEPTED")?.let { value ->
                    ConsentValue(UserAccountConsent.Names.MAIL.consentName, value)
                },
                consentOpposite = this?.getBoolean("CONSENT_OPPOSITE_ACCEPTED")?.let { value ->
                    ConsentValue(UserAccountConsent.Names.OPPOSITE.consentName, value)
                },
                consentSurvey = this?.getBoolean("CONSENT_SURVEY_ACCEPTED")?.let { value ->
                    ConsentValue(UserAccountConsent.Names.SURVEY.consentName, value)
                },
                deliverySameAsBilling = this?.getBoolean("DELIVERY_SAME_AS_BILLING"),
                deliveryAddress = this?.getString("DELIVERY_ADDRESS", null),
                deliveryComplement = this?.getString("DELIVERY_COMPLEMENT", null),
                deliverySuite1 = this?.getString("DELIVERY_SUITE1", null),
                deliverySuite2 = this?.getString("DELIVERY_SUITE2", null),
                deliveryZipCode = this?.getString("DELIVERY_ZIPCODE", null),
                deliveryLocalizationCode = this?.getString("DELIVERY_LOCALIZATION_CODE", null),
                deliveryCity = this?.getString("DELIVERY_CITY", null),
                deliveryRegion = this?.getString("DELIVERY_REGION", null),
                deliveryCountry = this?.getString("DELIVERY_COUNTRY", null),
                isClubChecked = this?.getBoolean("CLUB_CHECKED"),
                isClubCGUChecked = this?.getBoolean("CLUB_CGU_CHECKED"),
                isProfessional = this?.getBoolean("IS_PROFESSIONAL"),
                surveyAccepted = this?.getBoolean("SURVEY_ACCEPTED"),
                postalBox = this?.getString("POSTAL_BOX", null),
                cedexCode = this?.getString("CEDEX_CODE", null),
                cedexLabel = this?.getString("CEDEX_LABEL", null),
                companyCountry = this?.getString("COMPANY_COUNTRY", null),
                companyHasSiret = this?.getBoolean("COMPANY_HAS_SIRET"),
                companySearchZipcode = this?.getString("COMPANY_SEARCH_ZIPCODE", null),
                companySearchCity = this?.getString("COMPANY_SEARCH_CITY", null),
                companySearchSocialReason = this?.getString("COMPANY_SEARCH_SOCIAL_REASON", null),
                companySearchSiret = this?.getString("COMPANY_SEARCH_SIRET", null),
                companyId = this?.getString("COMPANY_ID", null),
                companySocialReason = this?.getString("COMPANY_SOCIAL_REASON", null),
                companySiret = this?.getString("COMPANY_SIRET", null),
                companyCategory = this?.getString("COMPANY_CATEGORY", null),
                companyVAT = this?.getString("COMPANY_VAT", null),
                companyFunction = this?.getString("COMPANY_FUNCTION", null),
                favoriteStoreId = this?.getString("FAVORITE_STORE", null),
                companyFormType = this?.getString("COMPANY_FORM_MANUAL", null)?.toInt(),
                birthday = this?.getString("BIRTHDAY", null)?.let { R5Utils.parseLocalDate(it) },
                offerAccepted = this?.getBoolean("OFFER_ACCEPTED")
            )
        }
    }

    /**
     * Writes every field in one editor and commits with apply. takeIfNotBlank turns blank text
     * into null, and putOrRemove then drops the key, so a firstname of "   " removes FIRSTNAME and
     * loads back as null. Gender is stored by name and the company form type as text, which is
     * what loadProfileCompletionForm parses. Returns null when the file is unavailable.
     */
    override fun saveProfileCompletionForm(form: ProfileCompletionForm): Unit? {
        return userFormPrefs?.edit()?.apply {
            putOrRemove("EMAIL", form.email.takeIfNotBlank())
            putOrRemove("FIRSTNAME", form.firstname.takeIfNotBlank())
            putOrRemove("LASTNAME", form.lastname.takeIfNotBlank())
            putOrRemove("GENDER", form.gender?.name)
            putOrRemove("ADDRESS", form.address.takeIfNotBlank())
            putOrRemove("COMPLEMENT", form.complement.takeIfNotBlank())
            putOrRemove("SUITE1", form.suite1.takeIfNotBlank())
            putOrRemove("SUITE2", form.suite2.takeIfNotBlank())
            putOrRemove("ZIPCODE", form.zipcode.takeIfNotBlank())
            putOrRemove("CITY", form.city.takeIfNotBlank())
            putOrRemove("LOCALIZATION_CODE", form.localizationCode.takeIfNotBlank())
            putOrRemove("COUNTRY", form.country.takeIfNotBlank())
            putOrRemove("PHONE_NUMBER", form.phoneNumber.takeIfNotBlank())
            putOrRemove("PHONE_COUNTRY", form.phoneCountry.takeIfNotBlank())
            putOrRemove("CONSENT_EMAIL_ACCEPTED", form.consentEmail?.granted)
            putOrRemove("CONSENT_SMS_ACCEPTED", form.consentSms?.granted)
            putOrRemove("CONSENT_MAIL_ACCEPTED", form.consentMail?.granted)
            putOrRemove("CONSENT_OPPOSITE_ACCEPTED", form.consentOpposite?.granted)
            putOrRemove("CONSENT_SURVEY_ACCEPTED", form.consentSurvey?.granted)
            putOrRemove("DELIVERY_SAME_AS_BILLING", form.deliverySameAsBilling)
            putOrRemove("DELIVERY_ADDRESS", form.deliveryAddress.takeIfNotBlank())
            putOrRemove("DELIVERY_COMPLEMENT", form.deliveryComplement.takeIfNotBlank())
            putOrRemove("DELIVERY_SUITE1", form.deliverySuite1.takeIfNotBlank())
            putOrRemove("DELIVERY_SUITE2", form.deliverySuite2.takeIfNotBlank())
            putOrRemove("DELIVERY_ZIPCODE", form.deliveryZipCode.takeIfNotBlank())
            putOrRemove("DELIVERY_LOCALIZATION_CODE", form.deliveryLocalizationCode.takeIfNotBlank())
            putOrRemove("DELIVERY_CITY", form.deliveryCity.takeIfNotBlank())
            putOrRemove("DELIVERY_REGION", form.deliveryRegion.takeIfNotBlank())
            putOrRemove("DELIVERY_COUNTRY", form.deliveryCountry.takeIfNotBlank())
            putOrRemove("CLUB_CHECKED", form.isClubChecked)
            putOrRemove("CLUB_CGU_CHECKED", form.isClubCGUChecked)
            putOrRemove("IS_PROFESSIONAL", form.isProfessional)
            putOrRemove("SURVEY_ACCEPTED", form.surveyAccepted)
            putOrRemove("POSTAL_BOX", form.postalBox.takeIfNotBlank())
            putOrRemove("CEDEX_CODE", form.cedexCode.takeIfNotBlank())
            putOrRemove("CEDEX_LABEL", form.cedexLabel.takeIfNotBlank())
            putOrRemove("COMPANY_COUNTRY", form.companyCountry.takeIfNotBlank())
            putOrRemove("COMPANY_HAS_SIRET", form.companyHasSiret)
            putOrRemove("COMPANY_SEARCH_ZIPCODE", form.companySearchZipcode.takeIfNotBlank())
            putOrRemove("COMPANY_SEARCH_CITY", form.companySearchCity.takeIfNotBlank())
            putOrRemove("COMPANY_SEARCH_SOCIAL_REASON", form.companySearchSocialReason.takeIfNotBlank())
            putOrRemove("COMPANY_SEARCH_SIRET", form.companySearchSiret.takeIfNotBlank())
            putOrRemove("COMPANY_ID", form.companyId.takeIfNotBlank())
            putOrRemove("COMPANY_SOCIAL_REASON", form.companySocialReason.takeIfNotBlank())
            putOrRemove("COMPANY_SIRET", form.companySiret.takeIfNotBlank())
            putOrRemove("COMPANY_CATEGORY", form.companyCategory.takeIfNotBlank())
            putOrRemove("COMPANY_VAT", form.companyVAT.takeIfNotBlank())
            putOrRemove("COMPANY_FUNCTION", form.companyFunction.takeIfNotBlank())
            putOrRemove("BIRTHDAY", form.birthday?.let { R5Utils.format(it) })
            putOrRemove("OFFER_ACCEPTED", form.offerAccepted)
            putOrRemove("FAVORITE_STORE", form.favoriteStoreId.takeIfNotBlank())
            putOrRemove("COMPANY_FORM_MANUAL", form.companyFormType?.toString())
        }?.apply()
    }

    /**
     * Empties every key of the profile form file. createOrUpdateAccount calls this only after an
     * account has been created or updated.
     */
    override fun clearCompletionForm(): Unit? {
        return userFormPrefs?.edit()?.apply {
            clear()
        }?.apply()
    }

    /**
     * Defaults to true, so a fresh install, or prefs emptied by clear(), counts as the first visit
     * to home.
     */
    override var isFirstTimeOnHome: Boolean get() {
        return prefs?.getBoolean("IS_FIRST_TIME_ON_HOME", true) ?: true
    }

    set(value) {
        prefs?.putBoolean("IS_FIRST_TIME_ON_HOME", value)
    }

    /**
     * Defaults to false, and clear() wipes it along with the rest of prefs.
     */
    override var isLocationPermissionAlreadyAsked: Boolean get() {
        return prefs?.getBoolean("GEOLOC_PERMISSION_ASKED", false) ?: false
    }

    set(value) {
        prefs?.putBoolean("GEOLOC_PERMISSION_ASKED", value)
    }

    /**
     * Read from the stored profile, so it is null when the user is signed out.
     */
    override val favoriteShopCode: String? get() {
        return profile?.favoriteStore()
    }

    override fun getFavoriteSellerId(): String? {
        return profile?.favoriteSeller
    }

    /**
     * True when the feature is available, a favorite seller id is set, and the id stored when the
     * dialog was last shown differs from it. Example: with "A" stored and "B" current the result
     * is true; after setFavoriteSellerDialogShown stores "B", it is false until the seller
     * changes.
     */
    override suspend fun shouldShowFavoriteSellerDialog(): Boolean =
        prefs?.getString("FAVORITE_SELLER_DIALOG_SHOWN", null)
            .let { isFavoriteSellerAvailable() && !getFavoriteSellerId().isNullOrEmpty() && it != getFavoriteSellerId() }

    override fun setFavoriteSellerDialogShown() {
        prefs?.putString("FAVORITE_SELLER_DIALOG_SHOWN", getFavoriteSellerId())
    }

    /**
     * Checks the remote switches in order and returns true at the first match: all users, club
     * members, club plus members, infinity members, then professionals. infinityRepo.isInfinity()
     * is called only when the earlier checks fail and the infinity switch is on. Missing switches
     * count as off.
     */
    override suspend fun isFavoriteSellerAvailable(): Boolean =
        if (favoriteSellerAll == true) true
        else if (favoriteSellerClub == true && loyalty?.isClub == true) true
        else if (favoriteSellerClubPlus == true && loyalty?.isClubPlus == true) true
        else if (favoriteSellerInfinity == true && infinityRepo.isInfinity()) true
        else (favoriteSellerPro == true && profile?.isProfessional() == true)

    /**
     * Returns the cached employee whenever one is cached, whatever employeeId is passed. Otherwise
     * it fetches the employee and caches the result, including a null result.
     */
    override suspend fun getFavoriteSellerData(employeeId: String): Employee? =
        favoriteSellerCache ?: backForFrontApi.getFavoriteSellerInformations(employeeId)
            .also { favoriteSellerCache = it }

    /**
     * Sends the requested time converted from the device's zone to UTC; for example, 10:00 on a
     * device at UTC+2 is sent as 08:00. Returns false without any remote call when no favorite
     * seller id is stored; otherwise it returns the backend's answer.
     */
    override suspend fun requestCallFromFavoriteSeller(callDate: LocalDateTime, phoneNumber: String): Boolean {
        // get the employee ID
        val employeeId = getFavoriteSellerId()
        if (!employeeId.isNullOrEmpty()) {
            // convert the date to Zulu time
            val date = callDate.atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC)
                .toLocalDateTime()

            // call the API
            return backForFrontApi.requestCallFromFavoriteSeller(
                callDate = date,
                employeeId = employeeId,
                firstName = profile?.firstName,
                lastName = profile?.lastName,
                phoneNumber = phoneNumber
            )
        }
        return false
    }

    /**
     * Persisted in prefs, so clear() drops the cart id along with the rest of the session.
     */
    override var cartId: String?
        get() = prefs?.getString("CART_ID")
        set(value) {
            prefs?.putString("CART_ID", value)
        }

    override var isCartLinked: Boolean
        get() = prefs?.getBoolean("CART_LINKED", false) ?: false
        set(value) {
            prefs?.putBoolean("CART_LINKED", value)
        }

    override var isCartRefreshedAfterProfileUpdate: Boolean
        get() = prefs?.getBoolean("CART_REFRESHED_AFTER_PROFILE_UPDATE", false) ?: false
        set(value) {
            prefs?.putBoolean("CART_REFRESHED_AFTER_PROFILE_UPDATE", value)
        }

    /**
     * The user counts as signed in when a profile is stored. The getter parses the stored JSON on
     * every read.
     */
    override val isUserLogged: Boolean get() = profile != null

    /**
     * False when signed out; otherwise the result of the profile's own completeness check using
     * the country and phone helpers.
     */
    override fun isProfileComplete(): Boolean = profile?.isComplete(countryUtils, phoneUtils) ?: false

    /**
     * A blank stored value reads back as null.
     */
    override var lastZipCode: String?
        get() = prefs?.getString("LAST_ZIP_CODE").takeIfNotBlank()
        set(value) {
            prefs?.putString("LAST_ZIP_CODE", value)
        }

    override var idrcu: String?
        get() = prefs?.getString("IDRCU").takeIfNotBlank()
        set(value) {
            prefs?.putString("IDRCU", value)
        }

    /**
     * Moves the product to the top of the scan history. Any earlier entry with the same id is
     * removed, the new entry is inserted first, the list is sorted newest first, and it is cut to
     * SCAN_HISTORY_BUFFER_SIZE. Example: with 10 entries stored, a new product pushes out the
     * oldest, while rescanning a listed product only moves it to the top. The ProductBase overload
     * repeats these steps, so the two must be changed together.
     */
    override fun addScanToHistory(product: BLGProductLight) {
        // get history object
        val newScans = scanHistory
        // remove existing product
        newScans.entries.removeAll { product.elsaviaProductId == it.productId }
        // insert new product at correct place
        newScans.entries.add(
            0,
            ScanHistoryEntry(
                productId = product.elsaviaProductId,
                timestamp = System.currentTimeMillis(),
                commercialLabel = product.name.commercialLabel,
                brand = product.name.brand,
                iconUrl = product.media?.images?.firstOrNull(),
                price = product.price
            )
        )
        // sort the history in case we have deleted a product
        if (newScans.entries.size > 1) {
            // The new entry normally already sits first. Sorting moves it down only when a stored
            // timestamp is later than the current time.
            newScans.entries.sortByDescending { it.timestamp }
        }
        // keep some user's last scans only
        newScans.entries = newScans.entries.take(SCAN_HISTORY_BUFFER_SIZE).toMutableList()
        // overwrite or create the history json record in the prefs
        scanHistory = newScans
    }

    /**
     * Same steps as the BLGProductLight overload, taking the id, label, brand, first image and
     * price from a ProductBase. A missing label is stored via orEmpty, and the price is converted
     * with toBLGPrice.
     */
    override fun addScanToHistory(product: ProductBase) {
        // get history object
        val newScans = scanHistory
        // remove existing product
        newScans.entries.removeAll { product.id == it.productId }
        // insert new product at correct place
        newScans.entries.add(
            0,
            ScanHistoryEntry(
                productId = product.id,
                timestamp = System.currentTimeMillis(),
                commercialLabel = product.commercialLabel.orEmpty(),
                brand = product.brand,
                iconUrl = product.media.images.firstOrNull(),
                price = product.price?.toBLGPrice()
            )
        )
        // sort the history in case we have deleted a product
        if (newScans.entries.size > 1) {
            newScans.entries.sortByDescending { it.timestamp }
        }
        // keep some user's last scans only
        newScans.entries = newScans.entries.take(SCAN_HISTORY_BUFFER_SIZE).toMutableList()
        // overwrite or create the history json record in the prefs
        scanHistory = newScans
    }

    /**
     * Each read parses a new copy, or returns an empty ScanHistory when nothing is stored. Changes
     * made to the returned object are therefore kept only after it is assigned back, which is why
     * the add methods end with an assignment.
     */
    override var scanHistory: ScanHistory
        get() = prefs?.getString("SCAN_HISTORY_V2")
            ?.let { gson.fromJson(it, ScanHistory::class.java) }
            ?: ScanHistory()
        set(value) {
            prefs?.putJson("SCAN_HISTORY_V2", value)
        }

    /**
     * Follows the same read, change and write-back rule as scanHistory.
     */
    override var lastProducts: LastProducts
        get() = prefs?.getString("LAST_PRODUCTS")
            ?.let { gson.fromJson(it, LastProducts::class.java) }
            ?: LastProducts()
        set(value) {
            prefs?.putJson("LAST_PRODUCTS", value)
        }

    override var searchHistory: LastSearchTerms
        get() = prefs?.getString("LAST_SEARCHS")
            ?.let { gson.fromJson(it, LastSearchTerms::class.java) }
            ?: LastSearchTerms()
        set(value) {
            prefs?.putJson("LAST_SEARCHS", value)
        }

    /**
     * Puts the term first in the search history. Duplicates are matched ignoring case and replaced
     * by the new spelling, so adding "Drill" after "drill" leaves a single "Drill" entry. The list
     * is then sorted newest first and cut to SEARCH_TERMS_HISTORY_BUFFER_SIZE.
     */
    override fun addTermToSearchHistory(term: String) {
        // get history object
        val newSearchHistory = searchHistory
        // remove existing term
        newSearchHistory.terms.removeAll { term.equals(it.term, true) }
        // insert new term at correct place
        newSearchHistory.terms.add(
            0,
            SearchTerm(
                term = term,
                timeStamp = System.currentTimeMillis()
            )
        )
        // sort the history in case we have deleted a term
        if (newSearchHistory.terms.size > 1) {
            // The new term normally already sits first. Sorting moves it down only when a stored
            // timestamp is later than the current time.
            newSearchHistory.terms.sortByDescending { it.timeStamp }
        }
        // keep some user's last terms only
        newSearchHistory.terms =
            newSearchHistory.terms.take(SEARCH_TERMS_HISTORY_BUFFER_SIZE).toMutableList()
        // overwrite or create the history json record in the prefs
        searchHistory = newSearchHistory
    }

    /**
     * Removes every entry matching the term, ignoring case, then sorts and trims the list as
     * addTermToSearchHistory does before writing it back.
     */
    override fun deleteTermFromHistory(term: String) {
        // get history object
        val newSearchHistory = searchHistory
        // remove existing term
        newSearchHistory.terms.removeAll { term.equals(it.term, true) }
        // sort the history in case we have deleted a term
        if (newSearchHistory.terms.size > 1) {
            newSearchHistory.terms.sortByDescending { it.timeStamp }
        }
        // keep some user's last terms only
        newSearchHistory.terms =
            newSearchHistory.terms.take(SEARCH_TERMS_HISTORY_BUFFER_SIZE).toMutableList()
        // overwrite or create the history json record in the prefs
        searchHistory = newSearchHistory
    }

    /**
     * Removes the stored history, so the next read of searchHistory returns an empty
     * LastSearchTerms.
     */
    override fun clearSearchHistory() = prefs?.remove("LAST_SEARCHS")

    /**
     * Ignores ids that contain a non-digit character. The regex strips leading zeros, so "000123"
     * becomes "123". Unlike the scan history, the newest product is appended last and the oldest
     * sits at index 0. When the list grows past PRODUCT_HISTORY_BUFFER_SIZE, the front entry is
     * dropped: 6 stored ids plus a new one make 7, so the first is removed. A re-added product is
     * removed first and moves to the end.
     */
    override fun addProductToHistory(sapId: String) {
        // only keep SAP ids made of digits
        if (!sapId.hasOnlyDigits()) return
        // remove leading zeros
        val cleanId = sapId.replace(Regex("0*(.*)"), "$1")
        // get history object
        val newProducts = lastProducts
        // remove existing product
        newProducts.products.removeAll { cleanId == it.sapId }
        // append new product
        newProducts.products.add(
            Product(
                sapId = cleanId,
                timeStamp = System.currentTimeMillis()
            )
        )
        // keep some user's last products only
        if (newProducts.products.size > PRODUCT_HISTORY_BUFFER_SIZE) {
            // Only one entry is removed per call, which keeps the size at the limit as long as the
            // stored list never exceeded it.
            newProducts.products.removeAt(0)
        }
        // overwrite or create the history json record in the prefs
        lastProducts = newProducts
    }

    /**
     * Strips leading zeros the same way as addProductToHistory, so "000123" removes the entry
     * stored as "123". There is no digit check here.
     */
    override fun removeProductFromHistory(sapId: String) {
        // remove leading zeros
        val cleanId = sapId.replace(Regex("0*(.*)"), "$1")
        // get history object
        val newProducts = lastProducts
        // remove existing product
        newProducts.products.removeAll { cleanId == it.sapId }
        // overwrite or create the history json record in the prefs
        lastProducts = newProducts
    }


    /**
     * token and authData are written by fetchAndCheckProfile and createOrUpdateAccount, and the
     * stored JSON is parsed again on every read.
     */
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
     * Promotes the in-memory sign-in held in tempAuth to the stored token and profile, then drops
     * tempAuth. Nothing happens when tempAuth is null.
     */
    override fun validateTempAuth() {
        tempAuth?.let {
            token = it.token
            profile = it.profile
            tempAuth = null
        }
    }

    /**
     * Cached loyalty, filled by findClubLoyalty. getUserLoyalty and isMFAMandatory read it before
     * making any remote call.
     */
    override var loyalty: ClubLoyalty?
        get() = prefs?.getString(LOYALTY)?.let { gson.fromJson(it, ClubLoyalty::class.java) }
        set(value) {
            prefs?.putJson(LOYALTY, value)
        }

    /**
     * Stored under PREF_PROFILE_RCU. Assigning null clears the state that isUserLogged reports.
     */
    override var profile: UserAccountInfo?
        get() = prefs?.getString(PREF_PROFILE_RCU)?.let { gson.fromJson(it, UserAccountInfo::class.java) }
        set(value) {
            prefs?.putJson(PREF_PROFILE_RCU, value)
        }

    /**
     * These counters read 0 when the key is absent or prefs is unavailable.
     */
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

    /**
     * reviewPoints and reviewLastRequestTime feed checkReviewRequestWithNewPoints, and both are
     * wiped by clear().
     */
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

    override suspend fun subscribeProgram(program: Program): Boolean? {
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
     * Signs the user out on the device. It resets the memory caches and the stored session values,
     * deletes the Apollo user cache, invalidates UserMemCache, and then clears the whole user
     * prefs file. The biometric file and the profile form file are separate and are left
     * untouched, so isBiometricReadyToUseForMail still reports true for the last saved id.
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

        // Clearing the file also resets cartId, the histories, the counters, reviewPoints,
        // reviewLastRequestTime, the selected site, and the home and permission flags.
        prefs?.edit()?.run {
            clear()
            apply()
        }
    }

    /**
     * Stores the result only when the backend returns loyalty. A null result leaves the previously
     * cached loyalty in place.
     */
    override suspend fun findClubLoyalty(): ClubLoyalty? {
        val data = backForFrontApi.findProgramLoyalty()
        return if (data != null) {
            loyalty = data
            data
        } else {
            null
        }
    }

    /**
     * The cached loyalty takes priority; the backend is asked only when nothing is cached. A
     * cached value therefore stays until findClubLoyalty or clear() replaces it.
     */
    override suspend fun getUserLoyalty(): ClubLoyalty? {
        return loyalty ?: findClubLoyalty()
    }

    override suspend fun getRenewalPaymentMethods(): List<PaymentMethod>? {
        return backForFrontApi.getRenewalPaymentMethods()
    }

    override suspend fun removeRenewalCard(idJaltaLia: String, subscriptionType: String): Boolean {
        return backForFrontApi.removeRenewalCard(idJaltaLia, subscriptionType)
    }

    /**
     * Returns the memory-cached id when there is one; otherwise it asks the account repository on
     * the IO dispatcher. A signed-out user gets null, and because a cached null does not return
     * early, the next call asks again.
     */
    override suspend fun getEncryptedExternalId(): String? {
        encryptedExternalId?.let { return it }

        val encryptedId = withContext(Dispatchers.IO) {
            // The signed-in check runs inside the IO block, so no request is made for a signed-out
            // user.
            if (!isUserLogged) return@withContext null
            kmm.accountRepository.getEncryptedExternalId().checkResult()
        }
        encryptedExternalId = encryptedId
        return encryptedId
    }

    override val localAdvertisingId: String?
        get() = advertisingId

    /**
     * AdvertisingIdClient must not be called on the main thread, so the lookup runs on the IO
     * dispatcher. The id, which may be null, is cached in memory for CACHE_DURATION_SECONDS.
     */
    override suspend fun getAdvertisingId(): String? {
        localAdvertisingId?.let { return it }

        val id = withContext(Dispatchers.IO) {
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        }

        return id.also { advertisingId = it }
    }

    override suspend fun cancelLoyaltySubscription(subscriptionId: String): Boolean {
        return backForFrontApi.cancelLoyaltySubscription(subscriptionId)
    }

    // A review is requested once at least 3 points are collected, at most once every two weeks.
    override fun checkReviewRequestWithNewPoints(additionalPoints: Int, onReviewRequest: () -> Unit) {
        reviewPoints += additionalPoints

        // Points are reset only when a request is actually made. Example: reaching 3 points ten
        // days after the last request does nothing, and points keep growing until 14 days have
        // passed. With no earlier request the stored time is 0, so the first time 3 points are
        // reached always triggers a request.
        if (reviewPoints >= 3) {
            val current = System.currentTimeMillis()
            val diff = current - reviewLastRequestTime
            if (diff >= WEEK_2) {
                reviewPoints = 0
                reviewLastRequestTime = current
                onReviewRequest()
            }
        }
    }

    /**
     * Fetches the account from the backend without storing it. fetchProfile and
     * fetchAndCheckProfile are the callers that store the result.
     */
    override suspend fun getUserInfo(): UserAccountInfo? {
        return  backForFrontApi.getUserInfo()
    }

    override suspend fun getUserAddresses(
        userType: String
    ): List<UserAccountAddress> {
        return backForFrontApi.getUserAddresses(userType)
    }

    override suspend fun getUserAddress(addressId: Int): UserAccountAddress? {
        return backForFrontApi.getUserAddress(addressId)
    }

    /**
     * Replaces the favorite stores with just the given code and sends the whole profile through
     * updateProfile. That call saves the profile locally first and may throw AccountException.
     * Does nothing when signed out.
     */
    override suspend fun setFavoriteStore(code: String) {
        val currentProfile = profile
        if (currentProfile != null) {
            currentProfile.favoriteStores.clear()
            currentProfile.favoriteStores.add(code)
            updateProfile(currentProfile)
        }
    }

    /**
     * Empties the favorite stores and sends the profile through updateProfile, with the same
     * local-first save and AccountException on failure. Does nothing when signed out.
     */
    override suspend fun clearFavoriteStore() {
        val currentProfile = profile
        if (currentProfile != null) {
            currentProfile.favoriteStores.clear()
            updateProfile(currentProfile)
        }
    }

    /**
     * The fetched list replaces the configuration that getFieldsConfiguration and getConsentsList
     * read. Until this runs, both of those return empty lists.
     */
    override suspend fun fetchUserFieldsConfiguration() {
        val config = backForFrontApi.getUserFieldsConfiguration()
        accountFieldsConfig = config
    }

  override fun getFieldsConfiguration(): List<AccountFieldsConfiguration> = accountFieldsConfig ?: emptyList()

  /**
   * Returns the values of the configuration entry whose field is CONSENT_NAME, or an empty list
   * when that entry or the whole configuration is missing.
   */
  override fun getConsentsList(): List<AccountFieldValue> =
    getFieldsConfiguration().firstOrNull { it.field.rawValue == "CONSENT_NAME" }?.values
      ?: emptyList()

  /**
   * Throws AccountException through handleRCUResponse when the backend reports the identifier
   * check as failed.
   */
  override suspend fun checkUserIdentifierRegistration(email: String?, phoneNumber: String?) =
    handleRCUResponse(
      backForFrontApi.checkUserIdentifierRegistration(
        email,
        phoneNumber
      )
    )

  override suspend fun addUserAddress(address: AccountUserAddress) =
    handleRCUResponse(backForFrontApi.addUserAddress(address))

  override suspend fun updateUserAddress(address: AccountUserAddress) =
    handleRCUResponse(backForFrontApi.updateUserAddress(address))

  /**
   * Returns the backend result as is, without handleRCUResponse, unlike the add and update address
   * methods.
   */
  override suspend fun deleteUserAddress(addressId: Int) = backForFrontApi.deleteUserAddress(addressId)

  override suspend fun updateUserConsents(consents: List<AccountUserConsent>) {
    backForFrontApi.updateUserConsents(consents)
  }

  /**
   * The three company searches share one backend call and differ only in the criteria they fill.
   * Unused criteria are sent as null, and startIndex and endIndex are passed through unchanged.
   */
  override suspend fun searchCompanyBySiret(siret: String, startIndex: Int, endIndex: Int): SearchCompanyResult? =
    backForFrontApi.searchCompany(
      companyName = null,
      siret = siret,
      zipCode = null,
      city = null,
      countryCode = null,
      startIndex = startIndex,
      endIndex = endIndex
    )

  override suspend fun searchCompanyByZipCodeAndName(
    companyName: String?,
    zipCode: String,
    startIndex: Int,
    endIndex: Int
  ) =
    backForFrontApi.searchCompany(
      companyName = companyName,
      siret = null,
      startIndex = startIndex,
      endIndex = endIndex,
      zipCode = zipCode,
      city = null,
      countryCode = null
    )

  override suspend fun searchCompanyByCityAndName(
    companyName: String?,
    city: String?,
    countryCode: String?,
    startIndex: Int,
    endIndex: Int
  ) =
    backForFrontApi.searchCompany(
      companyName = companyName,
      siret = null,
      startIndex = startIndex,
      endIndex = endIndex,
      zipCode = null,
      city = city,
      countryCode = countryCode
    )

  /**
   * Always fetches, then replaces the cached company configuration with the result.
   */
  override suspend fun fetchCompanyFieldsConfiguration(): List<CompanyFieldsConfiguration> {
    return backForFrontApi.getCompanyFieldsConfiguration().also { companyFieldsConfig = it }
  }

  override suspend fun getCompanyCategoryList(): List<CompanyFieldValue> {
    // Uses the cached company configuration when present, otherwise fetches it
    val list =
      if (companyFieldsConfig.isNullOrEmpty()) {
        // isNullOrEmpty treats an empty cached list like a missing one, so when the backend
        // returns no entries, every call asks it again.
        fetchCompanyFieldsConfiguration()
      } else {
        companyFieldsConfig ?: emptyList()
      }
    // Returns the values of the entry whose field is categories, or an empty list when there is no
    // such entry.
    return list.firstOrNull { it.field == "categories" }?.values
      ?: emptyList()
  }

  override suspend fun checkUserProRegistration(userInfo: AccountProUpsertData) {
    handleRCUResponse(backForFrontApi.checkUserProRegistration(userInfo))
  }

  /**
   * Throws AccountException through handleRCUResponse when registration fails.
   */
  @Throws(AccountException::class)
  override suspend fun registerProUser(accountProUpsertData: AccountProUpsertData) {
    handleRCUResponse(backForFrontApi.registerProUser(accountProUpsertData))
  }

  override suspend fun updateCompany(company: CompanyInfo) =
    handleRCUResponse(backForFrontApi.updateCompany(company))

  override suspend fun updateProUserAddresses(addressList: List<AccountUserAddress>) =
    handleRCUResponse(backForFrontApi.updateProUserAddresses(addressList))

    // User repository: user context lookup, checks on remote account responses,
    // the login workflow after a successful authentication, the selected site
    // preference, and individual signup validation.
    override var tempAuth: AuthHolder.InMemory? = null

    /**
     * Professional accounts map to "PRO"; everything else, including a signed-out user, maps to
     * "IND". getUserLoyalty may call the backend when no loyalty is cached.
     */
    override suspend fun getUserContext(): PromiseUserContext {
        val loyalty = getUserLoyalty()
        val account = userRepo.profile
        val accountType = if (account?.isProfessional() == true) "PRO" else "IND"

        return PromiseUserContext(loyalty?.program, accountType)
    }

    /**
     * Turns a failed account response into AccountException. A null response gives "Empty
     * response", a failure with errors carries those errors, and a failure without errors gives
     * "Response is not success". A successful response returns normally.
     */
    private fun handleRCUResponse(response: AccountResponse?) {
        when {
            response == null -> {
                throw AccountException(listOf("Empty response"))
            }
            !response.isSuccess -> {
                if (response.errors.isNotEmpty()) {
                    throw AccountException(response.errors)
                } else {
                    throw AccountException(listOf("Response is not success"))
                }
            }
        }
    }

    /**
     * Same rule as the AccountResponse overload, applied to account creation results.
     */
    private fun handleRCUResponse(response: BLGCreateUserOperation?) {
        when {
            response == null -> {
                throw AccountException(listOf("Empty response"))
            }
            !response.isSuccess -> {
                if (response.errors.isNotEmpty()) {
                    throw AccountException(response.errors)
                } else {
                    throw AccountException(listOf("Response is not success"))
                }
            }
        }
    }

    /**
     * Same rule as the AccountResponse overload, applied to field validation results.
     */
    private fun handleRCUResponse(response: BLGUserFieldValidation?) {
        when {
            response == null -> {
                throw AccountException(listOf("Empty response"))
            }
            !response.isSuccess -> {
                if (response.errors.isNotEmpty()) {
                    throw AccountException(response.errors)
                } else {
                    throw AccountException(listOf("Response is not success"))
                }
            }
        }
    }

    /**
     * Completes a sign-in. The token is stored and wrapped with fresh auth data in tempAuth, which
     * the identity profile fetch uses; the backend account is then fetched and stored as profile.
     * When an anonymous cart exists and the account is complete, the cart is linked to the user
     * and its id stored. Returns a LoginWorkflow whose idValidation is DONE only when
     * credentials.isVerified accepts the identity profile. tempAuth stays set afterwards.
     */
    override suspend fun fetchAndCheckProfile(credentials: Credentials, token: AuthToken, origin: AuthOrigin?, cartRepo: CartRepo, userTrackingRepo: UserTrackingRepo, socialLoginProvider: String?): LoginWorkflow {
        // debug
        val newToken = jaltaLiaRepo.debug(token)
        // Fresh auth data goes both into tempAuth and into the stored authData, so within this
        // sign-in the two match the same token.
        val authData = AuthData.getData()

        // prepare temp credentials
        tempAuth = AuthHolder.InMemory(newToken, authData)

        // set internals
        this.token = newToken
        this.authData = authData

        // fetch profile
        val profile = jaltaLiaRepo.fetchProfile(tempAuth!!)
        // tempAuth and the stored profile both receive the result of getUserInfo, including a null
        // result.
        val userInfo = getUserInfo()
        tempAuth!!.profile = userInfo
        this.profile = userInfo

        // check verified
        val verified = credentials.isVerified(profile)
        userInfo?.setJaltaLiaSpecificFields(profile, verified)

        // path old account el Elsavia
        if (credentials.isElsavia() && profile.isOldAccount && !profile.isPasswordUpdated && SecureUtils.checkPasswordStrength(credentials.password) >= 2) {
            // The password is flagged as updated only when the credentials pass isElsavia(), the
            // account is old and not yet flagged, and SecureUtils.checkPasswordStrength rates the
            // password at least 2.
            jaltaLiaRepo.flagPasswordAsUpdated(tempAuth!!)
        }

        // A missing or incomplete account skips the cart merge below.
        val isUserComplete = userInfo != null && userInfo.isComplete(countryUtils, phoneUtils)

        // cart mngt
        Timber.d("origin => $origin")
        if (cartRepo.hasAnonymousCart() && isUserComplete) {
            Timber.d("Anonymous cart => connecting user and merging cart ")

            // merge carts
            val userId = cartRepo.getAnonymousCart().userId

            // performance
            if (credentials.isElsavia()) {
                val contactId = userInfo?.contactId ?: ""
                val data = PerformancePaymentEventInput(contactId, eventType = if (credentials.signup) PerformancePaymentEventType.CONNECTED_CREATION else PerformancePaymentEventType.CONNECTED_PASSWORD)
                userTrackingRepo.trackEventAPIPerformance(data, token.accessToken)
            } else {
                val contactId = userInfo?.contactId ?: ""
                val data = PerformancePaymentEventInput(contactId, eventType = PerformancePaymentEventType.CONNECTED_NETWORK)
                userTrackingRepo.trackEventAPIPerformance(data, token.accessToken)
            }

            // The CHECKOUT origin is passed through as is; any other origin, including null, links
            // the cart as NORMAL. The linked cart id becomes cartId, and the anonymous cart is
            // then removed.
            val cartId = if (origin == AuthOrigin.CHECKOUT) backForFrontApi.linkCartToAuthenticateCart(userId, AuthOrigin.CHECKOUT) else backForFrontApi.linkCartToAuthenticateCart(userId, AuthOrigin.NORMAL)
            this.cartId = cartId
            cartRepo.removeAnonymousCart()
        }

        // performance
        // login / create
        if (credentials.isElsavia()) {
            // For credentials that pass isElsavia(), a sign-up is tracked as CONNECTED_CREATION
            // and a password login as CONNECTED_PASSWORD. All other credentials are tracked as
            // CONNECTED_NETWORK.
            val userId = userInfo?.contactId ?: ""
            val data = PerformancePaymentEventInput(userId, eventType = if (credentials.signup) PerformancePaymentEventType.CONNECTED_CREATION else PerformancePaymentEventType.CONNECTED_PASSWORD)
            userTrackingRepo.trackEventAPIPerformance(data, token.accessToken)
        } else {
            val userId = userInfo?.contactId ?: ""
            val data = PerformancePaymentEventInput(userId, eventType = PerformancePaymentEventType.CONNECTED_NETWORK)
            userTrackingRepo.trackEventAPIPerformance(data, token.accessToken)
        }

        // fromCheckout is true only for the CHECKOUT origin, and isSignIn is the negation of
        // credentials.signup.
        return LoginWorkflow(
                credentials = credentials,
                token = token,
                r5Profile = profile,
                rcuProfile = userInfo,
                fromCheckout = origin == AuthOrigin.CHECKOUT,
                idValidation = if (verified) LoginWorkflow.State.DONE else LoginWorkflow.State.TODO,
                socialLoginProvider = socialLoginProvider,
                isSignIn = !credentials.signup
        )
    }


    /**
     * Stored under the same text as PREF_SELECTED_SITE_ID, and cleared by clear() along with the
     * rest of prefs.
     */
    override var selectedSiteId: String?
        get() {
            return prefs?.getString(SELECTED_SITE)
        }
        set(value) {
            prefs?.putString(SELECTED_SITE, value)
        }

    /**
     * Throws AccountException through handleRCUResponse when the account repository reports the
     * input as invalid.
     */
    override suspend fun validateIndividualSignup(input: BLGInputIndividualAccount) {
        val result = kmm.accountRepository.validateIndividualSignup(input)
        handleRCUResponse(result.checkResult())
    }

    /**
     * Finishes a sign-up from the saved completion form. When the workflow already holds an
     * account (rcuProfile), it applies the form to that profile, sends it, and returns the same
     * workflow. Otherwise it obtains an identity token, stores it, creates a professional or
     * individual account, clears the form, forces a token refresh and reruns fetchAndCheckProfile
     * to build the returned workflow. Returns null for a null workflow or missing credentials.
     * Failures throw and leave the form saved.
     */
    override suspend fun createOrUpdateAccount(
        workflow: LoginWorkflow?,
        cartRepo: CartRepo,
        userTrackingRepo: UserTrackingRepo,
        selectedCompany: CompanyInfo?,
        loyaltyProgram: ProgramLoyalty?
    ): LoginWorkflow? {

        /**
         * Load the saved profile completion form and the consents.
         */
        val commonForm = userRepo.loadProfileCompletionForm()
        // Consent names come from the field configuration, so fetchUserFieldsConfiguration must
        // have run first; otherwise this list is empty.
        val consentsList = userRepo.getConsentsList()

        workflow ?: return null

        // An existing RCU profile is only updated with the completion form values
        workflow.rcuProfile?.let {
            it.setProfileInfo(countryUtils, phoneUtils, commonForm, consentsList)

            /**
             * Log profile sensitive information
             */
            logDebugSensitive("New RCU info : $it")

            /**
             * Update RCU profile.
             */
            userRepo.updateProfile(it)
            Timber.d("Profile updated with new info")
            /**
             * Clear the completion form saved values
             */
            userRepo.clearCompletionForm()
            Timber.d("Account completion form cleared")
            Timber.d("Account update success")
            // The form is cleared only after updateProfile returns, so an AccountException from
            // the update leaves it saved.
            return workflow
        }
        /**
         * In order to get a Elsavia account :
         * 1/ Creates (or logs in to, if it already exists) a JaltaLia account
         */
        val authId = (workflow.credentials ?: return null).let {
            if (it.isElsavia()) {
                // Try to create a JaltaLia account with the given credentials (sign up)
                try {
                    val r5Token =
                        jaltaLiaRepo.signup(it, jaltaLiaRepo.authenticationRedirectUrl)
                    Timber.d("R5 profile created")
                    r5Token
                } catch (e: JaltaLiaError) {
                    // Matched on the exact message text; any other JaltaLia error becomes null
                    // and ends in the "Unable to get R5 auth token" error below.
                    when (e.message) {
                        "email_already_exists" -> {
                            logDebugSensitive("R5 account already exists with this email")
                            /**
                             * Another account has already been created with the same email address :
                             * log in to it with the given credentials.
                             */
                            val r5Token = jaltaLiaRepo.loginWithPassword(it.id, it.password)
                            logDebugSensitive("Logged in existing R5 account")
                            r5Token
                        }
                        else -> {
                            Timber.e(e, "Error during R5 account registration")
                            // A null token here ends in the JaltaLiaError thrown below, with no
                            // account created.
                            null
                        }
                    }
                }
            } else {
                // Non-Elsavia credentials skip sign up and reuse the token already held by the
                // workflow.
                workflow.token
            }
        } ?: throw JaltaLiaError(message = "Unable to get R5 auth token")
        /**
         * The token is valid, change the actual one
         */
        val authData = AuthData.getData()
        // The new token is stored the same way fetchAndCheckProfile stores one: in tempAuth with
        // fresh auth data, and persisted in token and authData, before any account call is made.
        val authHolder = AuthHolder.InMemory(token = authId, authData = authData)
        userRepo.tempAuth = authHolder
        /**
         * Update user tokens locally
         */
        userRepo.token = authId
        userRepo.authData = authData
        logDebugSensitive("R5 access token : $authId")

        /**
         * 2/ Creates an RCU profile associated with this JaltaLia account
         */
        // Convert user entry creation form into an account value object
        val accountInfo = UserAccountInfo.empty()
        // The new account is built from an empty one, the saved form, the consents and the
        // workflow credentials, so no value from an earlier profile carries over.
        accountInfo.setProfileInfo(countryUtils, phoneUtils, commonForm, consentsList, workflow.credentials)

        // Update company if hasChanged
        val selectedCompanyInfo = selectedCompany
        // The company is updated only when a company was selected, the form produced one, and
        // hasChanged reports a difference. The update sends the company built from the form.
        if (
            selectedCompanyInfo != null &&
            accountInfo.company?.let { selectedCompanyInfo.hasChanged(it) } == true
        ) {
            userRepo.updateCompany(accountInfo.company!!)
            Timber.d("RCU company updated")
        }

        /**
         * Create the RCU account
         */
        if (accountInfo.isProfessional()) {
            /**
             * Pro account creation
             */
            val accountProUpsertData = AccountProUpsertData.fromUserAccountInfo(
                accountInfo,
                accountInfo.deliveryAddresses().firstOrNull()
            )
            // Professional accounts go through registerProUser with the first delivery address, or
            // null when there is none. Individual accounts go through the account repository with
            // the chosen loyalty program. Both throw AccountException on failure, before the form
            // is cleared.
            userRepo.registerProUser(accountProUpsertData)
        } else {
            val individualAccount =
                accountInfo.toBLGInputIndividualAccount(loyaltyProgram)
            handleRCUResponse(
                kmm.accountRepository.createIndividualAccount(individualAccount)
                    .checkResult()
            )
        }
        Timber.d("RCU profile created")

        /**
         * Clear the completion form saved values
         */
        userRepo.clearCompletionForm()
        Timber.d("Account completion form cleared")

        /**
         * Force a JaltaLia token refresh now that the RCU account exists
         */
        val updateToken = jaltaLiaRepo.refreshAccessToken(
            userRepo,
            AuthException("force refresh token for rcu")
        )
        logDebugSensitive("R5 updated token : $updateToken")

        // Reload the profile to get the customer info after the RCU creation
        val checkProcessType = when {
            // The origin is rebuilt from fromCheckout, so the second pass links any anonymous cart
            // the same way the first sign-in would have.
            workflow.fromCheckout -> AuthOrigin.CHECKOUT
            else -> AuthOrigin.NORMAL
        }

        // This second pass stores the refreshed token and the newly created account as profile. It
        // may also merge an anonymous cart and send a tracking event again.
        val r5Profile = userRepo.fetchAndCheckProfile(
            credentials = workflow.credentials,
            token = updateToken,
            origin = checkProcessType,
            cartRepo = cartRepo,
            userTrackingRepo = userTrackingRepo
        )

        // Only the token, both profiles and idValidation change; the other workflow fields, such
        // as credentials and fromCheckout, are carried over.
        val newWorkflow = workflow.copy(
            token = updateToken,
            r5Profile = r5Profile.r5Profile,
            rcuProfile = r5Profile.rcuProfile,
            idValidation = r5Profile.idValidation
        )

        /**
         * Log profile sensitive information
         */
        logDebugSensitive("R5 profile : ${r5Profile.r5Profile}")
        logDebugSensitive("RCU account : ${r5Profile.rcuProfile}")

        Timber.d("Account creation success")
        return newWorkflow
    }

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

    /**
     * Builds a new Batch inbox fetcher on every read. A signed-in user gets a fetcher bound to
     * their contact id, with a signature computed as the HMAC-SHA256 of apiKey followed by the
     * contact id, keyed with the inbox secret. A signed-out user gets the fetcher built from the
     * context alone.
     */
    override val batchFetcher: BatchInboxFetcher get() {
        val inboxFetcher = if (isUserLogged) {
            val apiKey = environment.envConfig.batch.apiKey
            val secret = environment.envConfig.batch.inboxSecret

            val accountInfo = profile
            val customId = accountInfo?.contactId ?: ""

            // Signs the user id so Batch can authenticate the inbox request
            val signature = (apiKey + customId).hashSHA256Hmac(secret) ?: ""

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

    /**
     * Adapts Batch's listener to a single callback: success passes the notifications with false,
     * and failure passes an empty list with true. The failure text and the foundNewNotifications
     * and endReached flags are not passed on.
     */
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
                onNotifications(notifications, false)
            }

            override fun onFetchFailure(error: String) {
                onNotifications(emptyList(), true)
            }
        })
    }

    /**
     * Uses the stored profile, or fetches the account when none is stored. Returns false when
     * neither exists or the account has no login email. Otherwise MFA is required only for
     * non-social, non-professional accounts whose cached loyalty exists and is not in the
     * no-program state.
     */
    override suspend fun isMFAMandatory(): Boolean {
        // A fetched account is not stored here, so each call made while signed out asks the
        // backend again.
        val accountInfo = userRepo.profile ?: getUserInfo() ?: return false
        if (accountInfo.loginEmail().isNullOrBlank()) return false

        return !accountInfo.isSocialLogin &&
                !accountInfo.isProfessional() &&
                loyalty != null &&
                loyalty.let { it == null || !it.isNoProgram }
    }

}
