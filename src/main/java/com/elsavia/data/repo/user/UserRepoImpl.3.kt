package com.elsavia.data.repo.user

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.KeyStoreException
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.elsavia.data.managers.CacheManager
import com.elsavia.data.managers.InstallationManager
import com.elsavia.data.models.user.rcu.AccountProUpsertData
import com.elsavia.data.models.user.rcu.AccountUserData
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.utils.getSharedPrefsFile
import com.elsavia.data.utils.getBoolean
import com.elsavia.data.utils.getInt
import com.elsavia.data.utils.getString
import com.elsavia.data.utils.isSocialLogin
import com.elsavia.data.utils.putInt
import com.elsavia.data.utils.putString
import com.elsavia.data.utils.remove
import java.security.GeneralSecurityException
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import timber.log.Timber

class UserRepoImpl(
    private val context: Context,
    private val cacheManager: CacheManager,
    private val installRepo: InstallationManager,
    private val androidKeystore: KeyStore?,
) : BaseRepo(), UserRepo {

    companion object {
        // Key Store
        private const val FINGER_PRINT_KEY_NAME = "FINGER_PRINT_KEY_NAME"
        private const val FINGER_PRINT_SHARED_PREFS_IV = "FINGER_PRINT_SHARED_PREFS_IV"

        private const val FINGER_PRINT_SHARED_PREFS_VALUE = "FINGER_PRINT_SHARED_PREFS_VALUE"
        private const val FINGER_PRINT_SHARED_PREFS_ID = "FINGER_PRINT_SHARED_PREFS_ID"
        private const val FINGER_PRINT_SHARED_PREFS_ENABLE = "FINGER_PRINT_SHARED_PREFS_ENABLE"

        // SharedPreferences
        private const val PROFILE = "PROFILE"
        private const val AUTH_TOKEN = "AUTH_TOKEN"
        private const val ORDERS_COUNT = "ORDERS_COUNT"
        private const val AFTERSALES_INTERVENTIONS_COUNT = "AFTERSALES_INTERVENTIONS_COUNT"
        private const val LOYALTY_CHECKS_COUNT = "LOYALTY_CHECKS_COUNT"

        private const val IS_FIRST_LAUNCH = "IS_FIRST_LAUNCH"
        private const val SKIP_ONBOARDING = "SKIP_ONBOARDING"

        private const val SCAN_HISTORY_V2 = "SCAN_HISTORY_V2"
        private const val LOYALTY_CACHE = "LOYALTY_CACHE"
        private const val LAST_PRODUCTS = "LAST_PRODUCTS"
        private const val LAST_SEARCHS = "LAST_SEARCHS"
    }

    // Cipher backed by the Android Keystore key, used to encrypt the account password
    override fun getCipherForEncryption(): Cipher? {
        // Stays null when no key can be obtained, so callers get null rather than an exception.
        var cipher: Cipher? = null
        val myKey: SecretKey? = getSecretKey()
        if (myKey != null) {
            try {
                // Mode and padding must match the block mode and padding the key was generated
                // with in getSecretKey, or init fails.
                val instance = Cipher.getInstance("AES/CBC/PKCS7Padding")
                instance.init(Cipher.ENCRYPT_MODE, myKey)
                // Store the IV needed to decrypt later
                this.getFingerPrintSharedPreferences()?.edit {
                    putString(
                        FINGER_PRINT_SHARED_PREFS_IV,
                        Base64.encodeToString(instance.iv, Base64.URL_SAFE)
                    )
                }
                cipher = instance
            } catch (e: Exception) {
                Timber.e(e, "An exception occured when we try to init the cipher")
                // Any init failure wipes the biometric data, so an unusable key never leaves a
                // half-working setup.
                this.clearBiometric()
            }
        }
        return cipher
    }


    override fun encryptPassword(
        authenticatedCipher: Cipher,
        userLoginId: String,
        password: String
    ) {
        try {

            // The key requires user authentication, so doFinal only succeeds once this cipher has
            // been authenticated by the user.
            val encryptedBytes =
                authenticatedCipher.doFinal(password.toByteArray(Charsets.UTF_8))
            val eBASE64: String = Base64.encodeToString(encryptedBytes, Base64.URL_SAFE)

            // Value, login id and enable flag go in one edit. The flag is set only after
            // encryption succeeded.
            this.getFingerPrintSharedPreferences()?.edit {
                putString(FINGER_PRINT_SHARED_PREFS_VALUE, eBASE64)
                putString(FINGER_PRINT_SHARED_PREFS_ID, userLoginId)
                putBoolean(FINGER_PRINT_SHARED_PREFS_ENABLE, true)
            }

        } catch (e: Exception) {
            // On failure the stored biometric values are left as they were.
            Timber.e(e, "An error occured during encryption")
        }
    }

    private fun getSecretKey(): SecretKey? {
        return try {
            // The Android keystore must be loaded before containsAlias or getEntry can be used.
            androidKeystore?.load(null)
            // An existing key is reused. If the entry is not a secret key entry, the cast gives
            // null.
            if (androidKeystore?.containsAlias(FINGER_PRINT_KEY_NAME) == true) {
                val secret: KeyStore.Entry? =
                    androidKeystore.getEntry(FINGER_PRINT_KEY_NAME, null)
                (secret as? KeyStore.SecretKeyEntry)?.secretKey
            } else if (this.getCanAuthenticate()) {

                // Set the alias of the entry in Android KeyStore where the key will appear
                // and the constrains (purposes) in the constructor of the Builder
                val keyGenParameterSpec = KeyGenParameterSpec.Builder(
                    FINGER_PRINT_KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                // A new key is created only when the device can authenticate. Otherwise no key
                // exists and encryption is unavailable.
                val keyGen =
                    KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                keyGen?.init(keyGenParameterSpec.build())
                keyGen?.generateKey()
            } else {
                null
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to create key")
            // Any keystore or generation error is logged and turned into null.
            null
        }
    }

    override fun clearDeprecatedSettings(context: Context) {
        // Runs on every call. Both migrations below do nothing once their source data is gone.
        cacheManager.clear(
            "bear"
        )
        migrateOldSharedPrefs(context)
        migrateToInstallationManager()
    }

    /**
     * A new builder is used on each call, and it resolves to the same keystore-backed master key
     * each time.
     */
    private fun getMasterKey(): MasterKey {
        return MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    private fun getSharedPref(filename: String): SharedPreferences {
        // From API 33 onward, android.security.KeyStoreException is caught as well as
        // GeneralSecurityException.
        return if (Build.VERSION.SDK_INT >= 33) {
            try {
                createEncryptedSharedPreferences(filename)
            } catch (e: GeneralSecurityException) {
                handleKeystoreException(filename)
            } catch (e: KeyStoreException) {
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
     * One retry with the same parameters. If it throws again for any reason, the file is opened
     * unencrypted under the same name.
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

    private fun migrateOldSharedPrefs(context: Context) {
        val oldFilename = "user_session_prefs"
        // Runs only while the old file exists. Each value is copied only if it is present there.
        if (context.getSharedPrefsFile(oldFilename).exists()) {
            Timber.i("migrating old user shared prefs")
            val oldSharedPrefs = context.getSharedPreferences(oldFilename, Context.MODE_PRIVATE)

            oldSharedPrefs.getBoolean("is_first_launch")?.let {
                installRepo.setFirstLaunch(it)
            }

            oldSharedPrefs.getBoolean("is_first_on_home")?.let {
                setFirstTimeOnHome(it)
            }

            oldSharedPrefs.getBoolean("onboarding_first_launch")?.let {
                installRepo.setShouldSkipOnboarding(it)
            }

            oldSharedPrefs.getBoolean("store_permission_asked")?.let {
                setLocationPermissionAlreadyAsked(it)
            }

            oldSharedPrefs.getString("last_zip_code")?.let {
                setLastZipCode(it)
            }

            oldSharedPrefs.getString("scan_history")?.let { scanHistory ->
                getPrefs()?.putString(SCAN_HISTORY_V2, scanHistory)
            }

            oldSharedPrefs.getString("loyalty_cache")?.let { loyaltyCache ->
                getPrefs()?.putString(LOYALTY_CACHE, loyaltyCache)
            }

            oldSharedPrefs.getString("user_last_products")?.let { lastProducts ->
                getPrefs()?.putString(LAST_PRODUCTS, lastProducts)
            }

            oldSharedPrefs.getString("user_last_search_terms")?.let { lastSearchTerms ->
                getPrefs()?.putString(LAST_SEARCHS, lastSearchTerms)
            }

            oldSharedPrefs.getString("CART_ID")?.let { cartId ->
                setCartId(cartId)
            }

            oldSharedPrefs.getString("CART_REFRESHED_AFTER_PROFILE_UPDATE")?.let {
                // The flag was stored as a string, so only the exact text "true" becomes true.
                val isRefreshed = it == "true"
                setCartRefreshedAfterProfileUpdate(isRefreshed)
            }

            oldSharedPrefs.getString("profile_user_info_json")?.let { profileJson ->
                getPrefs()?.putString(PROFILE, profileJson)
            }

            oldSharedPrefs.getString("open_user_info_json")?.let { authTokenJson ->
                getPrefs()?.putString(AUTH_TOKEN, authTokenJson)
            }

            oldSharedPrefs.getInt("order_count")?.let { ordersCount ->
                getPrefs()?.putInt(ORDERS_COUNT, ordersCount)
            }

            oldSharedPrefs.getInt("sav_count")?.let { savCount ->
                getPrefs()?.putInt(AFTERSALES_INTERVENTIONS_COUNT, savCount)
            }

            oldSharedPrefs.getInt("voucher_count")?.let { voucherCount ->
                getPrefs()?.putInt(LOYALTY_CHECKS_COUNT, voucherCount)
            }

            // Deleting the file makes the migration run once. If it stops before this line, the
            // next call copies the values again, overwriting what was already copied.
            context.deleteSharedPreferences(oldFilename)
        }
    }

    private fun migrateToInstallationManager() {
        // Each value is moved to installRepo and then removed, so later calls find nothing to
        // move.
        getPrefs()?.getBoolean(IS_FIRST_LAUNCH)?.also {
            installRepo.setFirstLaunch(it)
            getPrefs()?.remove(IS_FIRST_LAUNCH)
        }

        getPrefs()?.getBoolean(SKIP_ONBOARDING)?.also {
            installRepo.setShouldSkipOnboarding(it)
            getPrefs()?.remove(SKIP_ONBOARDING)
        }
    }

    override suspend fun fetchProfile(): UserAccountInfo? {
        val userInfo = this.getUserInfo()

        // copy the JaltaLia-specific fields from the fetched profile
        val profile = jaltaLiaRepo.fetchProfile(this)
        // A null verification flag counts as not verified.
        val userVerified = profile.isSocialLogin() ||
            profile.emailVerified == true ||
            profile.phoneNumberVerified == true

        // If no local user info exists, nothing is merged and null is passed to setProfile.
        userInfo?.setJaltaLiaSpecificFields(profile, userVerified)
        this.setProfile(userInfo)

        // Returns what was stored rather than the in-memory object.
        return this.getProfile()
    }

    override suspend fun updateProfile(profile: UserAccountInfo) {
        // The local profile is saved before the request, so it is updated even if the call throws.
        this.setProfile(profile)
        val response = if (profile.isProfessional) {
            getBackForFrontApi().updateProUser(AccountProUpsertData.fromUserAccountInfo(profile))
        } else {
            getBackForFrontApi().updateUser(AccountUserData.fromUserAccountInfo(profile))
        }

        this.handleRCUResponse(response)
    }

    override suspend fun sendDeleteAccountEmail() {
        // No request is sent when no profile is stored.
        this.getProfile()?.let { getBackForFrontApi().sendDeleteAccountEmail(it) }
    }
}
