/*
 * Keeps the current cart's item count in memory and sends cart reads and changes to the
 * backForFrontApi backend. Calls that change the cart go through doCart. doCart runs them one at a
 * time under a mutex, stores the result in memory and in userRepo.cartId, and posts a
 * CartUpdatedEvent. It also turns backend failures into the app's limit exceptions or into an
 * empty cart. A cart created without login is identified by a user id and a cart id kept in
 * encrypted SharedPreferences. Several calls prefer those stored ids over the logged-in cart id.
 */
package com.elsavia.data.repo.cart

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.KeyStoreException
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.apollographql.apollo.api.Optional
import com.elsavia.data.R
import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.RealtimeDBReadOnlyProperty
import com.elsavia.data.db.synced
import com.elsavia.data.models.bff.BuyBackEstimation
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.CartComputedRules
import com.elsavia.data.models.cart.CartError
import com.elsavia.data.models.cart.CartItemsCount
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.graphql.type.InputServiceProduct
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.json.Address
import com.elsavia.data.models.user.CheckCartFidelity
import com.elsavia.data.network.bff.BFFException
import com.elsavia.data.network.bff.hasBFFCartError
import com.elsavia.data.network.bff.hasBFFError
import com.elsavia.data.repo.BaseRepo
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.utils.HTTP_STATUS_NOT_FOUND
import com.elsavia.data.utils.HTTP_TOO_MANY_REQUESTS
import com.elsavia.data.utils.MaxItemLimitException
import com.elsavia.data.utils.OneItemLimitException
import com.elsavia.data.utils.RateLimiterException
import com.elsavia.data.utils.getString
import com.elsavia.data.utils.putString
import com.elsavia.data.utils.remove
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.supervisorScope
import org.greenrobot.eventbus.EventBus
import org.koin.core.component.inject
import org.threeten.bp.ZonedDateTime
import retrofit2.HttpException
import timber.log.Timber
import java.security.GeneralSecurityException

/**
 * The instance must be built with a Context, which is used for the MasterKey and for the
 * preferences file.
 */
class CartRepo(private val context: Context) : BaseRepo() {

    /**
     * Holds the last cart passed to store and stays null until the first store. isCartEmpty treats
     * null as empty, and getCartId then falls back to userRepo.cartId.
     */
    private var cart: CartItemsCount? = null
        /**
         * Serves as the preferences file name for both the encrypted file and the plain fallback
         * file.
         */
        private val anonymousCart: String = "anonymous_cart"
        private val anonymousUserId: String = "anonymous_user_id"
        private val anonymousCartId: String = "anonymous_cart_id"
        /**
         * Builds a new AES256_GCM MasterKey on each call, so each attempt to create the
         * preferences asks the keystore again.
         */
        private fun getMasterKey(): MasterKey = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

        private fun createEncryptedSharedPreferences(): SharedPreferences =
            EncryptedSharedPreferences.create(
                context,
                anonymousCart,
                getMasterKey(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )

        /**
         * Tries the encrypted preferences a second time. If any Exception occurs, it returns the
         * plain private SharedPreferences file with the same name, so this path never throws.
         */
        private fun handleKeystoreException(): SharedPreferences {
            return try {
                createEncryptedSharedPreferences()
            } catch (e: Exception) {
                context.getSharedPreferences(anonymousCart, Context.MODE_PRIVATE)
            }
        }

        /**
         * The preferences are created on first use. From API 33 on,
         * android.security.KeyStoreException also leads to the fallback. Before API 33 only
         * GeneralSecurityException does, and any other exception propagates from the first access.
         */
        private val prefs: SharedPreferences? by lazy {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                try {
                    createEncryptedSharedPreferences()
                } catch (e: GeneralSecurityException) {
                    handleKeystoreException()
                } catch (e: KeyStoreException) {
                    handleKeystoreException()
                }
            } else {
                try {
                    createEncryptedSharedPreferences()
                } catch (e: GeneralSecurityException) {
                    handleKeystoreException()
                }
            }
        }


    companion object {

        // represent a newly created (empty) anonymous cart
        private val ANONYMOUS_CART = CartItemsCount(null, 0)

    }

    /**
     * Deletes the stored anonymous ids and then stores the empty cart. This sets both the
     * in-memory id and userRepo.cartId to null, so getCartId returns null afterwards.
     */
    fun clear() {
        removeAnonymousCart()
        store(ANONYMOUS_CART)
    }

    /**
     * Returns the same cart it receives. userRepo.cartId is overwritten even when the new id is
     * null, and every call posts a CartUpdatedEvent.
     */
    private fun store(cart: CartItemsCount) = cart.also {
        userRepo.cartId = cart.cartId
        this.cart = cart
        EventBus.getDefault().post(CartUpdatedEvent(cart))
    }

    /**
     * Elvis binds tighter than ==, so this reads as (count ?: 0) == 0. A null cart or a count of 0
     * gives true.
     */
    fun isCartEmpty(): Boolean {
        return cart?.count ?: 0 == 0
    }

    /**
     * The in-memory id comes first. For example, the empty cart has a null id, so userRepo.cartId
     * is used instead.
     */
    fun getCartId(): String? {
        return cart?.cartId ?: userRepo.cartId
    }


    /**
     * Both are injected lazily through Koin and resolved on first use.
     */
    private val tracking: UserTrackingRepo by inject()
    private val productRepo: ProductRepo by inject()

    /**
     * Both flags below read nullable Booleans under the "android" child of the synced "cart"
     * configuration node.
     */
    private val tabBarRef = (RealtimeDB.conf("cart")).synced()
    val displayTabBar: Boolean? by RealtimeDBReadOnlyProperty(
        Boolean::class.javaObjectType,
        tabBarRef.child("android").child("display_tab_bar"), true
    )

    val customBack: Boolean? by RealtimeDBReadOnlyProperty(
        Boolean::class.javaObjectType,
        tabBarRef.child("android").child("custom_back"), true
    )

    /**
     * prevent concurrent access to the cart
     */
    private val mutex = Mutex()

    /**
     * The block runs inline inside the mutex, so `return@doCart null` in callers ends only the
     * block, and a null result becomes the empty cart. The Mutex is not reentrant, so the block
     * must never call doCart or any method that uses it.
     */
    private suspend inline fun doCart(block: () -> CartItemsCount?): CartItemsCount {

        try {

            // ensure a serialized access to the cart ...
            val updatedCart = mutex.withLock {
                block() ?: ANONYMOUS_CART
            }

            // ... but store the result only out of mutex
            return store(updatedCart)

        } catch (e: Throwable) {

            // A cancelled coroutine rethrows before touching the stored cart, so cancelling a call
            // leaves the cart as it was.
            if (e is CancellationException) throw e

            // Any other failure, including those converted below, resets the stored cart to empty
            // and posts that reset.
            val emptyCart = store(ANONYMOUS_CART)

            // Backend 429 becomes RateLimiterException, CART_002 becomes MaxItemLimitException and
            // CART_006 becomes OneItemLimitException. An HTTP 404 returns the empty cart instead
            // of throwing.
            if (e.hasBFFError(code = HTTP_TOO_MANY_REQUESTS)) {
                throw RateLimiterException(e)
            } else if (e.hasBFFCartError(CartError.CART_002)) {
                throw MaxItemLimitException(e)
            } else if (e.hasBFFCartError(CartError.CART_006)) {
                throw OneItemLimitException(e)
            } else if (e is HttpException && e.code() == HTTP_STATUS_NOT_FOUND) {
                return emptyCart
            }

            throw e
        }
    }


    /***
     * Refreshes the cart infos and flags the cart as refreshed after a profile update
     */

    suspend fun refreshCartInfos(): CartItemsCount {

        return doCart {

            // If the backend answers with no content, refreshedCart is null, and doCart then
            // stores the empty cart.
            val refreshedCart = try {

                backForFrontApi.refreshCartInfos(
                    getCartId()
                )

            } catch (e: BFFException) {

                // a "no content" response is not an error here
                if (!e.isJustNoContent) throw e

                null // just set a "null" cart to avoid to throw exception and reset the cart data

            }

            // The flag is reached only on success or on no content. Any other error skips it, so
            // the next add call tries the refresh again.
            setCartRefreshedAfterProfileUpdate(true)
            refreshedCart

        }
    }

    /**
     * The flag lives in userRepo. The add methods read it to decide whether to refresh first.
     */
    fun  isCartRefreshedAfterProfileUpdate(): Boolean {

        return userRepo.isCartRefreshedAfterProfileUpdate
    }
    fun setCartRefreshedAfterProfileUpdate(value:Boolean) {
        userRepo.isCartRefreshedAfterProfileUpdate = value
    }


    /***
     * This method fetch the cart items only when the cartID is available
     *
     */
    suspend fun fetchCartItemsInfos(): CartItemsCount {

        return doCart {

            // If stored anonymous ids exist, their cart id and user id are used. Otherwise the
            // user id stays null and getCartId supplies the cart id.
            val anonymousCart: AnonymousCart? = if (hasAnonymousCart()) {
                getAnonymousCart()
            } else null
            // when user is logged in leave this null



             val cartId = anonymousCart?.cartId ?: getCartId()

             val userId = anonymousCart?.userId

             // Without any cart id the backend is not called, and the empty cart is stored.
             if(cartId==null)  return@doCart null

             backForFrontApi.fetchCartItemsCount(
                 cartId, userId
             )?.also {

                 // notify listeners of the fetched cart items
                 EventBus.getDefault().post(CartUpdatedEvent(it))
             }

        }


    }

    /**
     * Uses the same id choice as fetchCartItemsInfos but runs outside doCart. The call is not
     * serialized, its result is not stored, and a null cart id is passed through as is.
     */
    suspend fun checkFidelity(): CheckCartFidelity {

        val anonymousCart: AnonymousCart? = if (hasAnonymousCart()) {
            getAnonymousCart()
        } else null

        val cartId: String? = if (anonymousCart != null) {
            anonymousCart.cartId
        } else {
            getCartId()
        }

        return backForFrontApi.checkCartFidelity(
            cartId
        )

    }

    /**
     * A logged-in user sends no anonymous cart. Otherwise getAnonymousCart is used, which needs
     * both anonymous ids to be stored.
     */
    suspend fun addFidelityToCart(program: ProgramLoyalty) {
        if(userRepo.isUserLogged  ) {
            return  backForFrontApi.addFidelityToCart(
                cartId = getCartId(),
                anonymousCart = null,
                program = program
            )
        }else {
            return  backForFrontApi.addFidelityToCart(
                cartId = getCartId(),
                anonymousCart = getAnonymousCart(),
                program = program
            )
        }


    }

    /**
     * The result is returned as is, without the mutex and without updating the stored cart or
     * posting an event.
     */
    suspend fun addBuybackProductToCart(lastLineItemId: String,estimation: BuyBackEstimation): CartItemsCount? {

        val anonymousCart: AnonymousCart? = if (hasAnonymousCart()) {
            getAnonymousCart()
        } else null

        return backForFrontApi.addBuybackProductToCart(
            anonymousUserId =  anonymousCart?.userId,
            cartId = anonymousCart?.cartId ?: getCartId(),
            lastLineItemId = lastLineItemId,
            buyBackEstimation = estimation,
        )
    }

    /**
     * Adds a merchant offer to the cart; services are dropped for marketplace offers
     */

    suspend fun addItemToCart(
        pimId: String,
        offer: MerchantOffer,
        quantity: Int = 1,
        address: Address? = null,
        serviceIds: List<String> = emptyList(),
        mobileInsurance: InsuranceServicePlan? = null,
        appleCarePlusPlan: AppleCarePlusServicesChoice? = null,
        anonymousCart:AnonymousCart? = null,
        otherOfferIdsProducts: List<String>? = null
    ): CartItemsCount = addItemToCart(
        pimId,
        offerId = offer.offerId,
        quantity,
        address,
        if (offer.isMarketPlace) emptyList() else serviceIds,
        mobileInsurance,
        appleCarePlusPlan,
        anonymousCart,
        otherOfferIdsProducts
    )

    /**
     * With an anonymousCart, no cart id is sent to the backend. Without one, getCartId is sent,
     * and the profile refresh runs first.
     */
    suspend fun addItemToCart(
        pimId: String?,
        offerId: String,
        quantity: Int = 1,
        address: Address? = null,
        serviceIds: List<String> = emptyList(),
        mobileInsurance: InsuranceServicePlan? = null,
        appleCarePlusPlan: AppleCarePlusServicesChoice? = null,
        anonymousCart:AnonymousCart? = null,
        otherOfferIdsProducts: List<String>? = null
    ): CartItemsCount {

        // The older screens' web view adds an offer without its product (null)
        pimId?.let { tracking.updateProductsIds(it) }

        // refresh the cart once after a profile update, unless an anonymous cart is used
        if(anonymousCart == null &&  !isCartRefreshedAfterProfileUpdate()) {
            try {

                // The refresh runs before doCart and not inside it, because the mutex is not
                // reentrant. supervisorScope keeps a refresh failure from cancelling the caller,
                // and the error is only logged.
                supervisorScope {
                    refreshCartInfos()
                }

            } catch (e: Throwable) {
                Timber.e(e, "error during block refreshCartInfos")
            }
        }



        return doCart {


            backForFrontApi.addItemToCart(
                address,
                cartId = if (anonymousCart == null ) getCartId() else null,
                offerId,
                quantity,
                serviceIds = serviceIds,
                mobileInsurance,
                appleCarePlusPlan,
                anonymousCart = anonymousCart,
                otherOfferIdsProducts = otherOfferIdsProducts
            )
        }
    }

    /**
     * Unlike addItemToCart, this refreshes even when an anonymousCart is given, and it always
     * sends getCartId along with the anonymousCart.
     */
    suspend fun addItemToCartWithPromise(
        pimId: String?,
        address: Address,
        offerId: String,
        quantity: Int,
        startDate: ZonedDateTime,
        promise: PromiseInfo,
        anonymousCart: AnonymousCart? = null,
    ): CartItemsCount {

        // The older screens' web view adds an offer without its product (null)
        pimId?.let { tracking.updateProductsIds(it) }

        if (!isCartRefreshedAfterProfileUpdate()) {
            try {
                supervisorScope {
                    refreshCartInfos()
                }
            } catch (e: Throwable) {
                Timber.e(e, "error during block refreshCartInfos")
            }
        }

        return doCart {
            backForFrontApi.addItemToCartWithPromise(
                address,
                cartId = getCartId(),
                offerId,
                quantity,
                startDate,
                promise,
                anonymousCart = anonymousCart
            )
        }
    }



    /**
     * Uses the cartId passed in, not getCartId. The anonymous user id and the line item id are
     * sent as absent when they are null.
     */
    suspend fun addServicesForBundle(
        cartId: String,
        services: List<String>,
        anonymousCart:AnonymousCart? = null,
        lineItemId: String?
    ): CartItemsCount {



        // refresh the cart once after a profile update, unless an anonymous cart is used
        if(anonymousCart == null &&  !isCartRefreshedAfterProfileUpdate()) {
            try {

                supervisorScope {
                    refreshCartInfos()
                }

            } catch (e: Throwable) {
                Timber.e(e, "error during block refreshCartInfos")
            }
        }

        return doCart {

            backForFrontApi.addServiceProductToCart(
                inputServiceProduct = InputServiceProduct(
                    cartId=Optional.present(cartId),
                    anonymousUserId= Optional.presentIfNotNull(anonymousCart?.userId),
                    productLineItemId = Optional.presentIfNotNull(lineItemId),
                    serviceOfferIds = services
                )
            )
        }
    }

            /**
             * Prefers the stored anonymous cart id over getCartId. The rules are returned without
             * being stored.
             */
            suspend fun getCartComputedRules(productPimId: String): CartComputedRules? {

                val anonymousCart: AnonymousCart? = if (hasAnonymousCart()) {
                    getAnonymousCart()
                } else null

                    return backForFrontApi.getCartComputedRules(
                        cartId = anonymousCart?.cartId ?: getCartId(),
                        anonymousUserId= anonymousCart?.userId,
                        productPimId = productPimId
                    )

            }


            /**
             * Matches the code against CartError.errorCode without regard to case. Only the
             * buyback codes map to a string resource. For example, "cart_059" gives CART_059 with
             * buy_back_cart_error_no_longer_valid, while a null, unknown or unmapped code gives
             * null.
             */
            fun bffErrorToMessage(cartError: String?): Pair<CartError, Int>? {

                CartError.values()
                    .firstOrNull { it.errorCode.equals(cartError, ignoreCase = true) }?.let {
                        val strResId = when (it) {
                            CartError.CART_052 -> R.string.buy_back_cart_error
                            CartError.CART_059 -> R.string.buy_back_cart_error_no_longer_valid
                            CartError.CART_060,
                            CartError.CART_063, CartError.CART_064 -> R.string.buy_back_cart_error

                            CartError.CART_062 -> R.string.buy_back_cart_error_already_exist

                            CartError.CART_065, CartError.CART_066 -> R.string.buy_back_cart_error_higher
                            else -> -1
                        }

                        if (strResId != -1) {
                            return Pair(it, strResId)
                        }

                    }

                return null
            }



            /**
             * The cart id must not be blank, but the user id only has to be non-empty, so a user
             * id made of spaces still counts.
             */
            fun hasAnonymousCart() : Boolean {
                val userId = prefs?.getString(anonymousUserId)
                val cartId = prefs?.getString(anonymousCartId)
                return !cartId.isNullOrBlank() && !userId.isNullOrEmpty()
            }

    /**
     * The created cart is only returned; saveAnonymousCart must be called for later calls to find
     * its ids.
     */
    suspend fun createUserAnonymousCart() :AnonymousCart = backForFrontApi.createAnonymousCart()

            fun saveAnonymousCart(userAnonymousCart: AnonymousCart) {
                prefs?.putString(anonymousUserId,userAnonymousCart.userId)
                prefs?.putString(anonymousCartId,userAnonymousCart.cartId)
            }

            /**
             * The `!!` throws NullPointerException when either id is missing, so call this only
             * after hasAnonymousCart returns true.
             */
            fun getAnonymousCart () :  AnonymousCart =
                AnonymousCart(
                    prefs?.getString(anonymousUserId)!!,
                    prefs?.getString(anonymousCartId)!!
                )


            /**
             * Removes both ids, so hasAnonymousCart returns false afterwards.
             */
            fun removeAnonymousCart():Unit {
                prefs?.remove(anonymousUserId)
                prefs?.remove(anonymousCartId)
            }

        }
