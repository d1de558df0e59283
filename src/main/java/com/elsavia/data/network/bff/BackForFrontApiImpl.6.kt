package com.elsavia.data.network.bff

import android.location.Location
import com.apollographql.apollo.api.Optional
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.CartItemsCount
import com.elsavia.data.models.cart.PromiseInfo
import com.elsavia.data.models.catalog.Promise
import com.elsavia.data.models.catalog.PromiseUserContext
import com.elsavia.data.models.graphql.AddItemToCartWithPromiseMutation
import com.elsavia.data.models.graphql.CreateAnonymousCartMutation
import com.elsavia.data.models.graphql.GetProductPromiseQuery
import com.elsavia.data.models.graphql.LinkToAuthenticatedCartMutation
import com.elsavia.data.models.graphql.type.AnonymousUserInfo
import com.elsavia.data.models.graphql.type.ConnectionLocation
import com.elsavia.data.models.graphql.type.InputAmount
import com.elsavia.data.models.graphql.type.InputCartAddress
import com.elsavia.data.models.graphql.type.InputCartPromise
import com.elsavia.data.models.graphql.type.InputPromise
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.PromiseLocation
import com.elsavia.data.models.graphql.type.PromiseUserContextInput
import com.elsavia.data.models.json.Address
import com.elsavia.data.tracking.AuthOrigin
import com.elsavia.data.utils.takeIfNotBlank
import org.koin.core.component.KoinComponent
import org.threeten.bp.ZonedDateTime

internal class BackForFrontApiImpl :
    BackForFrontApi,
    KoinComponent {

    override suspend fun createAnonymousCart(): AnonymousCart {
        val mutation = CreateAnonymousCartMutation()
        val result = execute(mutation)
        // Creating the cart must return both a user id and a cart id; a missing fragment throws.
        return result.data?.createAnonymousCart?.anonymousCartFragment?.run {
            AnonymousCart(userId, cartId)
        }
            ?: throw IllegalStateException("no cart infos after adding item")
    }

    override suspend fun linkCartToAuthenticateCart(anonymousUserId: String, authOrigin: AuthOrigin): String {
        // Every origin other than NORMAL is linked as CHECKOUT, so a new AuthOrigin value falls
        // into CHECKOUT unless it gets its own branch.
        val result = when (authOrigin) {
            AuthOrigin.NORMAL -> {
                val mutation = LinkToAuthenticatedCartMutation(
                    AnonymousUserInfo(
                        anonymousUserId,
                        ConnectionLocation.NORMAL
                    )
                )
                execute(mutation)
            }

            else -> {
                val mutation = LinkToAuthenticatedCartMutation(
                    AnonymousUserInfo(
                        anonymousUserId,
                        ConnectionLocation.CHECKOUT
                    )
                )
                execute(mutation)
            }
        }
        // Returns the id of the authenticated cart the anonymous one was linked to. A response
        // without a cart fragment throws instead of returning null.
        return result.data?.linkToAuthenticatedCart?.cartFragment?.id
            ?: throw IllegalStateException("enable to link Cart")
    }

    override suspend fun addItemToCartWithPromise(
        address: Address?,
        cartId: String?,
        offerId: String,
        quantity: Int,
        startDate: ZonedDateTime,
        promise: PromiseInfo,
        anonymousCart: AnonymousCart?,
    ): CartItemsCount {
        // With an anonymous cart, its cartId replaces the cartId argument and its userId goes
        // along as anonymousInfo; otherwise no anonymous info is sent.
        val result = if (anonymousCart == null) {
            // A null or blank cartId leaves the field absent rather than sending an empty string.
            val input = InputCartPromise(
                offerId = offerId,
                quantity = quantity,
                cartId = Optional.presentIfNotNull(cartId.takeIfNotBlank()),
                startDate = startDate,
                promise = com.elsavia.data.models.graphql.type.PromiseInfo(
                    promise.shippingMethodCode,
                    promise.deliveryMethodCode,
                    promise.deliveryModeCode,
                    promise.deliverySiteId,
                    promise.postalCode
                ),
                cartAddress = Optional.presentIfNotNull(
                    address?.let {
                        // The cart address is sent only when an address is given; a null address
                        // omits it entirely.
                        InputCartAddress(
                            postalCode = it.postalCode,
                            countryCode = it.countryName
                        )
                    }
                ),
            )
            val mutation = AddItemToCartWithPromiseMutation(input)
            execute(mutation)
        } else {
            AddItemToCartWithPromiseMutation(
                InputCartPromise(
                    offerId = offerId,
                    quantity = quantity,
                    cartId = Optional.presentIfNotNull(anonymousCart.cartId),
                    startDate = startDate,
                    promise = com.elsavia.data.models.graphql.type.PromiseInfo(
                        promise.shippingMethodCode,
                        promise.deliveryMethodCode,
                        promise.deliveryModeCode,
                        promise.deliverySiteId,
                        promise.postalCode
                    ),
                    cartAddress = Optional.presentIfNotNull(
                        address?.let {
                            InputCartAddress(
                                postalCode = it.postalCode,
                                countryCode = it.countryName
                            )
                        }
                    ),
                    anonymousInfo = Optional.Present(anonymousCart.userId)
                )
            ).run {
                execute(this)
            }
        }
        // Missing response data is an error, not an empty count. A blank returned cart id becomes
        // null, so callers never get an empty cartId.
        return result.data?.addItemToCartWithPromise?.run {
            CartItemsCount(
                cartId = cartFragment.id.takeIfNotBlank(),
                totalItemsCount = cartFragment.totalQuantity,
                lastProductId = cartFragment.lastProductAdded?.cartProductFragment?.offerId,
                lastProductLineItemId = cartFragment.firstProductAdded?.cartProductFragment?.lineItemId,
                isEligibleBuyback = cartFragment.firstProductAdded?.cartProductFragment?.isEligibleBuyback
            )
        }
            ?: throw IllegalStateException("no cart infos after adding item")
    }

    override suspend fun fetchPromise(
        offerId: String,
        offerPrice: Amount,
        favoriteAddressPostalCode: String?,
        favoriteSiteId: String?,
        lastEnteredPostalCode: String?,
        location: Location?,
        inStoreSiteId: String?,
        selectedSiteId: String?,
        locationPostalCode: String?,
        countryCode: String?,
        userContext: PromiseUserContext?,
    ): Promise? {
        // The price goes out as its value plus the currency code, for example 19.99 with "EUR".
        val inputPrice = InputAmount(offerPrice.value, offerPrice.currency.currencyCode)

        // Each nullable argument becomes an absent field rather than an explicit null; only
        // offerId and offerPrice are always sent.
        val input =
            InputPromise(
                offerId = offerId,
                lastEnteredPostalCode = Optional.presentIfNotNull(lastEnteredPostalCode),
                favoriteAddressPostalCode = Optional.presentIfNotNull(favoriteAddressPostalCode),
                offerPrice = inputPrice,
                favoriteSiteId = Optional.presentIfNotNull(favoriteSiteId),
                location =
                    Optional.presentIfNotNull(
                        location?.let {
                            // The location postal code is nested inside the location, so it is
                            // dropped whenever location is null, even if locationPostalCode is
                            // set.
                            PromiseLocation(
                                it.latitude,
                                it.longitude,
                                Optional.presentIfNotNull(locationPostalCode)
                            )
                        }
                    ),
                locationCountry = Optional.presentIfNotNull(countryCode),
                inStoreSiteId = Optional.presentIfNotNull(inStoreSiteId),
                selectedSiteId = Optional.presentIfNotNull(selectedSiteId),
                userContext = Optional.presentIfNotNull(
                    userContext?.let {
                        // When a user context is given, programLoyalty is always present and falls
                        // back to NO_PROGRAM when unknown.
                        PromiseUserContextInput(
                            userType = it.userType,
                            programLoyalty = Optional.presentIfNotNull(it.programLoyalty ?: ProgramLoyalty.NO_PROGRAM)
                        )
                    }
                )
            )

        // Returns null when the response has no promise, instead of throwing as the cart mutations
        // do.
        execute(GetProductPromiseQuery(input)).let {
            return it.data?.getProductPromise?.run {
                mappingPromise(promiseResponseFragment, offerId, offerPrice)
            }
        }
    }

}
