package com.elsavia.data.repo.user

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.util.Base64
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.core.content.edit
import elsavia.core.BLGMobileSDK
import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.RealtimeDBReadOnlyProperty
import com.elsavia.data.db.synced
import com.elsavia.data.managers.CacheManager
import com.elsavia.data.managers.EnvironmentManager
import com.elsavia.data.managers.InstallationManager
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.models.user.rcu.AccountFieldsConfiguration
import com.elsavia.data.models.user.rcu.CompanyFieldsConfiguration
import com.elsavia.data.network.bff.ApolloCache
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.repo.infinity.InfinityRepo
import com.elsavia.data.utils.CountryUtils
import com.elsavia.data.utils.getString
import com.elsavia.data.utils.putString
import com.elsavia.data.utils.cache.MemCacheProperty
import com.elsavia.data.utils.cache.UserMemCache
import com.google.gson.Gson
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.koin.core.component.inject
import timber.log.Timber
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class UserRepoImpl(
    private val context: Context,
    private val cacheManager: CacheManager,
    private val installRepo: InstallationManager,
    private val apolloUserCache: ApolloCache,
    private val biometricManager: BiometricManager,
    private val environment: EnvironmentManager,
) : BaseRepo(), UserRepo {

    private val kmm: BLGMobileSDK by inject()
    private val countryUtils: CountryUtils by inject()
    private val phoneUtils: PhoneNumberUtil by inject()

    private var encryptedExternalId: String? by MemCacheProperty(300)
    private var advertisingId: String? by MemCacheProperty(300)
    private var accountFieldsConfig: List<AccountFieldsConfiguration>? by MemCacheProperty(0)
    private var companyFieldsConfig: List<CompanyFieldsConfiguration>? by MemCacheProperty(0)

    private val prefs by lazy { getSharedPref("user_shared_prefs") }
    private val userFormPrefs by lazy { getSharedPref("profile_form_shared_prefs") }
    private val fingerPrintSharedPreferences by lazy { getSharedPref("FINGER_PRINT_SHARED_PREFERENCES") }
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

    private var favoriteSellerCache: Employee? by MemCacheProperty(600, UserMemCache)
    private val favoriteSellerConfig = RealtimeDB.conf("favorite_seller").synced()
    private val favoriteSellerAll: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, favoriteSellerConfig.child("all"), false)
    private val favoriteSellerClub: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, favoriteSellerConfig.child("club"), false)
    private val favoriteSellerClubPlus: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, favoriteSellerConfig.child("club_plus"), false)
    private val favoriteSellerInfinity: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, favoriteSellerConfig.child("infinity"), false)
    private val favoriteSellerPro: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, favoriteSellerConfig.child("pro"), false)

    private val _clubEnabledRemoteConfig = RealtimeDB.conf("loyalty/android/club_enabled").synced()
    /**
     * The default here is true, but isClubEnabled still maps a null value to false.
     */
    private val clubEnabledRemoteConfig: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, _clubEnabledRemoteConfig, true)

    private val _accessibilityUrlConfig = RealtimeDB.conf("accessibility/url").synced()
    private val accessibilityUrlConfig: String? by RealtimeDBReadOnlyProperty(String::class.java, _accessibilityUrlConfig, "")

    private val loginPrompt = RealtimeDB.conf("login_prompt").synced()
    private val loginPromptEnabled: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, loginPrompt.child("android").child("enabled"), false)

    private val loginSLORef = RealtimeDB.conf("login-slo").synced()

    val bConnectEnabled: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, loginSLORef.child("bconnect").child("enabled"), false)

    private val walletRef = RealtimeDB.conf("wallet").synced()
    val walletEnabled: Boolean? by RealtimeDBReadOnlyProperty(Boolean::class.java, walletRef.child("android").child("enabled"), false)

    /**
     * Stays null if the Android keystore can't be obtained; the safe calls below then skip key
     * deletion instead of crashing.
     */
    private val androidKeystore = try {
        KeyStore.getInstance("AndroidKeyStore")
    } catch (e: KeyStoreException) {
        null.also { Timber.e(e, "Failed to get an instance of KeyStore") }
    }

    override fun isClubEnabled(): Boolean {
        return clubEnabledRemoteConfig ?: false
    }

    override fun getAccessibilityUrl(): String {
        return accessibilityUrlConfig ?: ""
    }

    override fun isLoginPromptEnabled(): Boolean {
        return loginPromptEnabled ?: false
    }
    /**
     * Only an explicit false disables this; a null flag counts as enabled, unlike the "?: false"
     * checks above.
     */
    override fun isBConnectEnabled(): Boolean{
        return bConnectEnabled != false
    }

    /**
     * Same rule as bConnect: null means enabled and only an explicit false turns it off.
     */
    override fun isAddToWalletEnabled(): Boolean{
        return walletEnabled != false
    }
    @Suppress("DEPRECATION")
    override fun getCanAuthenticate(): Boolean {
        // API 30+ accepts strong or weak biometrics through BiometricManager. Older devices fall
        // back to the deprecated FingerprintManager and need both the hardware feature and at
        // least one enrolled fingerprint.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val BIOMETRIC_STRONG_OR_WEAK = BIOMETRIC_STRONG or BIOMETRIC_WEAK
            biometricManager
                .canAuthenticate(BIOMETRIC_STRONG_OR_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
        } else {
            val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) &&
                fingerprintManager.hasEnrolledFingerprints()
        }
    }

    /**
     * The keystore entry is deleted whether enabling or disabling, so any earlier ciphertext can't
     * be decrypted afterwards. Disabling also drops the ciphertext and IV, but the last login ID
     * is kept.
     */
    private fun toggleBiometric(enable: Boolean) {
        fingerPrintSharedPreferences?.edit {
            putBoolean("FINGER_PRINT_SHARED_PREFS_ENABLE", enable)
            if (!enable) {
                remove("FINGER_PRINT_SHARED_PREFS_VALUE")
                remove("FINGER_PRINT_SHARED_PREFS_IV")
            }
        }
        try {
            if (androidKeystore?.containsAlias("FINGER_PRINT_KEY_NAME") == true) {
                androidKeystore.deleteEntry("FINGER_PRINT_KEY_NAME")
            }
        } catch (ex: Exception) {
            Timber.e("Error while deleting entry from keystore")
        }
    }

    override fun getLastUserLoginId(): String? =
        fingerPrintSharedPreferences?.getString("FINGER_PRINT_SHARED_PREFS_ID")

    /**
     * Both a stored ciphertext and a matching login ID are required. Missing prefs give false.
     */
    override fun isBiometricReadyToUseForMail(email: String): Boolean =
        fingerPrintSharedPreferences?.run {
            contains("FINGER_PRINT_SHARED_PREFS_VALUE") &&
                    email == getString("FINGER_PRINT_SHARED_PREFS_ID", null)
        } ?: false

    // Wipes the stored credentials and key, then re-enables biometric login
    override fun clearBiometric() {
        toggleBiometric(false)
        toggleBiometric(true)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun getCipherForDecryption(): Cipher? {
        val secretKey = getSecretKey()
        // Without a key or a saved IV there is nothing to decrypt, so null is returned and nothing
        // is cleared.
        if (null != secretKey) {
            val savedIv = fingerPrintSharedPreferences?.getString("FINGER_PRINT_SHARED_PREFS_IV", null)
            if (null != savedIv) {
                var cipher: Cipher?
                val ex: Exception?
                try {
                    cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    // The IV is read as URL-safe Base64. It must be stored with the same flag or
                    // init fails and the stored credentials are wiped.
                    cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(Base64.decode(savedIv, Base64.URL_SAFE)))

                } catch (e: Exception) {
                    ex = e
                    cipher = null
                    Timber.e(ex, "An exception occured when we try to init the cipher")
                    // Wiping removes the IV, so later calls return null at the IV check instead of
                    // failing the same way again.
                    clearBiometric()
                }
                return cipher
            }
        }
        return null
    }

    /**
     * Returns (login ID, password) only when userLoginId equals the stored ID and a ciphertext
     * exists; otherwise null with nothing cleared. Any exception, such as a cipher that was never
     * authenticated, wipes the stored credentials.
     */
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
                        // The ciphertext is stored as URL-safe Base64, and the decrypted bytes are
                        // read as UTF-8.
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

}
