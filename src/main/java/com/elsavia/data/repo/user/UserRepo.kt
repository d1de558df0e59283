/*
 * Declares the user repository contract. Because it extends AuthHolder, the object that serves
 * profile, address, company, loyalty, search-history, biometric and favorite-seller calls also
 * holds the auth token and auth data. The companion object carries the review-prompt thresholds
 * and updatePushAttributes, which copies a profile and its loyalty into Batch profile attributes,
 * or wipes them when there is no profile. The suspend members must be called from a coroutine; the
 * properties and other functions are synchronous. checkWalletConsent is the only interface
 * function with a default body, and it is built on getRenewalPaymentMethods.
 */
package com.elsavia.data.repo.user

import android.content.Context
import elsavia.network.models.account.BLGInputIndividualAccount
import elsavia.network.models.product.BLGProductLight
import co.jaltalia.identity.sdk.core.models.AuthToken
import co.jaltalia.identity.sdk.core.models.JaltaLiaError
import co.jaltalia.identity.sdk.core.models.Profile
import com.batch.android.Batch
import com.batch.android.BatchInboxFetcher
import com.batch.android.BatchInboxNotificationContent
import com.elsavia.apollo.queries.type.ProgramLoyalty
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.PaymentMethod
import com.elsavia.data.models.bff.totalJackpotAmount
import com.elsavia.data.models.bff.isClub
import com.elsavia.data.models.bff.isClubPlus
import com.elsavia.data.models.bff.isInfinity
import com.elsavia.data.models.bff.isNoProgram
import com.elsavia.data.models.catalog.LastSearchTerms
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.PromiseUserContext
import com.elsavia.data.models.favoriteseller.Employee
import com.elsavia.data.models.json.LastProducts
import com.elsavia.data.models.scan.ScanHistory
import com.elsavia.data.models.user.LoginWorkflow
import com.elsavia.data.models.user.ProfileCompletionForm
import com.elsavia.data.models.user.Program
import com.elsavia.data.models.user.SuggestedSubscriptions
import com.elsavia.data.models.user.rcu.AccountFieldValue
import com.elsavia.data.models.user.rcu.AccountFieldsConfiguration
import com.elsavia.data.models.user.rcu.AccountProUpsertData
import com.elsavia.data.models.user.rcu.AccountUserAddress
import com.elsavia.data.models.user.rcu.AccountUserConsent
import com.elsavia.data.models.user.rcu.CompanyFieldValue
import com.elsavia.data.models.user.rcu.CompanyFieldsConfiguration
import com.elsavia.data.models.user.rcu.CompanyInfo
import com.elsavia.data.models.user.rcu.SearchCompanyResult
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.AccountException
import com.elsavia.data.utils.AuthException
import com.elsavia.data.utils.AuthHolder
import com.elsavia.data.utils.Credentials
import com.elsavia.data.utils.format
import com.elsavia.data.utils.toTimestamp
import java.util.Date
import javax.crypto.Cipher
import org.threeten.bp.LocalDateTime

/**
 * Any UserRepo can be passed where an AuthHolder is expected, for example as the authHolder that
 * RefreshTokenSuccess writes a refreshed token into.
 */
interface UserRepo : AuthHolder {
    /**
     * REVIEW_TIME_THRESHOLD is in milliseconds: 14 × 24 × 60 × 60 = 1,209,600 seconds, and times
     * 1000L gives 1,209,600,000 as a Long.
     */
    companion object {
        // 2 weeks
        const val REVIEW_TIME_THRESHOLD = 14 * 24 * 60 * 60 * 1000L
        const val REVIEW_POINTS_THRESHOLD = 3

        /**
         * With a non-null profile it identifies the Batch user and sets up to nine attributes.
         * With a null profile it clears the custom user id and removes those same nine keys. Each
         * branch commits its edits with a single save() call, so edits made without save are not
         * applied.
         */
        fun updatePushAttributes(profile: UserAccountInfo?, loyalty: ClubLoyalty?) {
            if (profile != null) {
                // contactId is both the Batch custom user id and the value of two separate
                // attribute keys.
                Batch.Profile.identify(profile.contactId)
                val attributes = Batch.Profile.editor()
                attributes.setAttribute("numclientiu", profile.contactId)
                attributes.setAttribute("ID_compte_web", profile.contactId)
                // A missing login email is sent as an empty string, so this key is kept rather
                // than removed.
                attributes.setAttribute("email", profile.loginEmail().orEmpty())
                attributes.setAttribute("firstname", profile.firstName)
                val birthDate = profile.birthdate?.format()
                // Unlike email, a missing birthdate removes the attribute, so no earlier value
                // stays on the Batch profile.
                if (birthDate != null) attributes.setAttribute("birthday", birthDate)
                else attributes.removeAttribute("birthday")

                // As with email, a missing favorite store sends an empty string instead of
                // removing the key.
                attributes.setAttribute("main_store_code", profile.favoriteStore().orEmpty())

                // The checks run in this order, so a loyalty matching several flags gets the first
                // label. A null loyalty, or one matching none of them, gives "Vide".
                val status = when {
                    loyalty?.isNoProgram == true -> "No program"
                    loyalty?.isClub == true -> "Club"
                    loyalty?.isClubPlus == true -> "Club+"
                    loyalty?.isInfinity == true -> "Club Infinity"
                    else -> "Vide"
                }
                attributes.setAttribute("loyalty_status", status)

                // The start date is turned into a timestamp and sent as a Date. If either loyalty
                // or its start date is null, the attribute is removed.
                if (loyalty?.startDate != null)
                    attributes.setAttribute(
                        "loyalty_membership_date",
                        Date(loyalty.startDate.toTimestamp())
                    )
                else attributes.removeAttribute("loyalty_membership_date")

                // totalJackpotAmount is an imported extension property, so it cannot be smart-cast
                // after the null check and is read again with !!. Only its value is sent.
                if (loyalty?.totalJackpotAmount != null) {
                    attributes.setAttribute(
                        "cagnotte",
                        loyalty.totalJackpotAmount!!.value
                    )
                } else attributes.removeAttribute("cagnotte")

                attributes.save()
            } else {
                // Identifying with null detaches this device from the previous user before every
                // key is removed.
                Batch.Profile.identify(null)
                val attributes = Batch.Profile.editor()
                attributes.removeAttribute("numclientiu")
                attributes.removeAttribute("ID_compte_web")
                attributes.removeAttribute("email")
                attributes.removeAttribute("firstname")
                attributes.removeAttribute("birthday")
                attributes.removeAttribute("main_store_code")
                attributes.removeAttribute("loyalty_status")
                attributes.removeAttribute("loyalty_membership_date")
                attributes.removeAttribute("cagnotte")

                attributes.save()
            }
        }
    }

    // Getters & Setters
    var selectedSiteId: String?
    var isFirstTimeOnHome: Boolean
    var scanHistory: ScanHistory
    var lastProducts: LastProducts
    var cartId: String?
    var reviewLastRequestTime: Long
    /**
     * Together with reviewLastRequestTime, this is the state that checkReviewRequestWithNewPoints
     * is given new points against.
     */
    var reviewPoints: Int

    val batchFetcher: BatchInboxFetcher
    val favoriteShopCode: String?
    val isUserLogged: Boolean
    @Deprecated("n'est plus utilis\u00e9 actuellement")
    var isCartLinked: Boolean
    /**
     * Both ciphers are nullable, so callers must handle the case where no cipher is available.
     */
    val cipherForEncryption: Cipher?
    val cipherForDecryption: Cipher?

    fun checkReviewRequestWithNewPoints(additionalPoints: Int, onReviewRequest: () -> Unit)

    // Fetch and Update Profile
    suspend fun fetchAndCheckProfile(
        credentials: Credentials,
        token: AuthToken,
        origin: AuthOrigin?,
        cartRepo: CartRepo,
        userTrackingRepo: UserTrackingRepo,
        socialLoginProvider: String? = null
    ): LoginWorkflow
    /**
     * The result is nullable, so callers must handle a missing account profile.
     */
    suspend fun fetchProfile(): UserAccountInfo?
    fun isProfileComplete(): Boolean
    suspend fun updateCompany(company: CompanyInfo)
    /**
     * This overload takes the account-side UserAccountInfo and returns nothing. The overload below
     * takes the identity SDK Profile and returns a Profile.
     */
    suspend fun updateProfile(profile: UserAccountInfo)
    // Identity (JaltaLia) profile of the signed-in user
    suspend fun getProfile(): Profile
    suspend fun updateProfile(profile: Profile): Profile

    // Search History
    var searchHistory: LastSearchTerms
    fun addTermToSearchHistory(term: String)
    /**
     * The two overloads let either a BLGProductLight or a ProductBase be recorded in the scan
     * history.
     */
    fun addScanToHistory(product: BLGProductLight)
    fun addScanToHistory(product: ProductBase)
    fun deleteTermFromHistory(term: String)
    fun clearSearchHistory(): Unit?

    // Current Count
    @Deprecated("useless?")
    var currentOrdersCount: Int
    @Deprecated("useless?")
    var currentAftersalesInterventionsCount: Int
    suspend fun isMFAMandatory(): Boolean
    @Deprecated("useless?")
    var currentLoyaltyChecksCount: Int

    // Cart
    var isCartRefreshedAfterProfileUpdate: Boolean

    // Profile Completion Form
    fun loadProfileCompletionForm(): ProfileCompletionForm
    fun saveProfileCompletionForm(form: ProfileCompletionForm): Unit?
    fun clearCompletionForm(): Unit?

    var lastZipCode: String?
    var productsListStoreCode: String

    // JaltaLia SDK
    fun validateTempAuth()
    val accessibilityUrl: String
    /**
     * This AuthHolder.InMemory is separate from the auth state the repo holds as an AuthHolder
     * itself. It is null when none is set.
     */
    var tempAuth: AuthHolder.InMemory?
    var idrcu: String?
    val lastUserLoginId: String?

    fun getConsentsList(): List<AccountFieldValue>
    suspend fun fetchUserFieldsConfiguration()
    suspend fun fetchCompanyFieldsConfiguration(): List<CompanyFieldsConfiguration>

    fun getFieldsConfiguration(): List<AccountFieldsConfiguration>
    /**
     * The result is nullable. checkWalletConsent below treats both null and an empty list as no
     * wallet consent.
     */
    suspend fun getRenewalPaymentMethods(): List<PaymentMethod>?
    // Older loyalty screens: the Club+ tacit renewal consented through the wallet (a renewal payment method is kept)
    suspend fun checkWalletConsent(): Boolean = !getRenewalPaymentMethods().isNullOrEmpty()

    suspend fun getUserContext(): PromiseUserContext?
    suspend fun checkUserIdentifierRegistration(email: String?, phoneNumber: String?)
    suspend fun checkUserProRegistration(userInfo: AccountProUpsertData)
    /**
     * Like fetchProfile, this returns a nullable UserAccountInfo, so callers must check it before
     * use.
     */
    suspend fun getUserInfo(): UserAccountInfo?
    @Throws(AccountException::class)
    suspend fun registerProUser(accountProUpsertData: AccountProUpsertData)

    suspend fun getCompanyCategoryList(): List<CompanyFieldValue>
    suspend fun getUserAddress(addressId: Int): UserAccountAddress?
    suspend fun getUserAddresses(userType: String): List<UserAccountAddress>
    suspend fun addUserAddress(address: AccountUserAddress)
    suspend fun updateUserAddress(address: AccountUserAddress)
    /**
     * The nullable Boolean gives callers three outcomes to handle: true, false or null.
     */
    suspend fun deleteUserAddress(addressId: Int): Boolean?
    suspend fun updateProUserAddresses(addressList: List<AccountUserAddress>)
    suspend fun updateUserConsents(consents: List<AccountUserConsent>)
    suspend fun sendDeleteAccountEmail()
        /**
         * All three company searches take the same startIndex and endIndex pair and return a
         * nullable SearchCompanyResult.
         */
        suspend fun searchCompanyBySiret(
        siret: String,
        startIndex: Int,
        endIndex: Int
    ): SearchCompanyResult?
    suspend fun searchCompanyByZipCodeAndName(
        companyName: String?,
        zipCode: String,
        startIndex: Int,
        endIndex: Int
    ): SearchCompanyResult?
    suspend fun searchCompanyByCityAndName(
        companyName: String?,
        city: String?,
        countryCode: String?,
        startIndex: Int,
        endIndex: Int
    ): SearchCompanyResult?
    @Throws(JaltaLiaError::class, AccountException::class, AuthException::class)
    suspend fun createOrUpdateAccount(
        workflow: LoginWorkflow?,
        cartRepo: CartRepo,
        userTrackingRepo: UserTrackingRepo,
        selectedCompany: CompanyInfo? = null,
        loyaltyProgram: ProgramLoyalty? = null
    ): LoginWorkflow?

    // User Interactions
    fun clear()
    /**
     * Unlike clear(), this needs a Context to be passed in.
     */
    fun clearDeprecatedSettings(context: Context)

    // Favorite Store
    suspend fun setFavoriteStore(code: String)
    suspend fun clearFavoriteStore()

    // Batch
    fun fetchNotifications(
        batchFetcher: BatchInboxFetcher,
        onNotifications: (List<BatchInboxNotificationContent>, Boolean) -> Unit
    )

    /**
     * Pairs with shouldShowFavoriteSellerDialog, the suspend check for whether the favorite-seller
     * dialog should appear.
     */
    fun setFavoriteSellerDialogShown()

    /**
     * Products in this history are keyed by sapId, and removeProductFromHistory takes the same
     * key.
     */
    fun addProductToHistory(sapId: String)

    fun removeProductFromHistory(sapId: String)

    suspend fun validateIndividualSignup(input: BLGInputIndividualAccount)

    suspend fun shouldShowFavoriteSellerDialog(): Boolean
    /**
     * Both password calls take an authenticated Cipher and key on userLoginId. decryptPassword
     * returns a nullable Pair, which must be checked before use.
     */
    fun encryptPassword(authenticatedCipher: Cipher, userLoginId: String, password: String)
    fun decryptPassword(authenticatedCipher: Cipher, userLoginId: String): Pair<String, String>?
    fun clearBiometric()
    /**
     * The email is nullable, so the check must also give an answer when there is no address.
     */
    fun isBiometricReadyToUseForMail(email: String?): Boolean

    /**
     * Its type is what updatePushAttributes takes, so this value can be passed there along with a
     * profile.
     */
    var loyalty: ClubLoyalty?
    suspend fun getUserLoyalty(): ClubLoyalty?
    suspend fun getEncryptedExternalId(): String?
    suspend fun findClubLoyalty(): ClubLoyalty?
    suspend fun getSuggestedSubscriptions(): SuggestedSubscriptions
    /**
     * The nullable Boolean result leaves callers three cases to handle.
     */
    suspend fun subscribeProgram(program: Program): Boolean?
    suspend fun cancelLoyaltySubscription(subscriptionId: String): Boolean

    /**
     * The suspend getter and the synchronous localAdvertisingId below can both return null.
     */
    suspend fun getAdvertisingId(): String?
    val localAdvertisingId: String?
    suspend fun removeRenewalCard(idJaltaLia: String, subscriptionType: String): Boolean

    suspend fun isFavoriteSellerAvailable(): Boolean
    suspend fun getFavoriteSellerData(employeeId: String): Employee?
    suspend fun requestCallFromFavoriteSeller(
        callDate: LocalDateTime,
        phoneNumber: String
    ): Boolean
    /**
     * Synchronous and nullable, unlike the suspend favorite-seller calls above it.
     */
    fun getFavoriteSellerId(): String?

    val canAuthenticate: Boolean
    /**
     * These four feature checks are plain synchronous calls with no parameters.
     */
    fun isLoginPromptEnabled(): Boolean
    fun isBConnectEnabled(): Boolean
    fun isClubEnabled(): Boolean
    fun isAddToWalletEnabled(): Boolean
    /**
     * A mutable flag, so callers both read it and set it after asking for the permission.
     */
    var isLocationPermissionAlreadyAsked: Boolean
}
