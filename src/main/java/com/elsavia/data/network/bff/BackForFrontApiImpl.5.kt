package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Optional
import com.elsavia.data.models.bff.BuyBackEstimation
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.CartItemBundleProduct
import com.elsavia.data.models.cart.CartItemsCount
import com.elsavia.data.models.catalog.AppleCarePlusServicesChoice
import com.elsavia.data.models.catalog.InsuranceServicePlan
import com.elsavia.data.models.graphql.AddBuybackProductToCartMutation
import com.elsavia.data.models.graphql.AddItemToCartMutation
import com.elsavia.data.models.graphql.CompareProductsSheetQuery
import com.elsavia.data.models.graphql.SubscribeForRecommendationsSessionIdMutation
import com.elsavia.data.models.graphql.type.InputAmount
import com.elsavia.data.models.graphql.type.InputBuybackCart
import com.elsavia.data.models.graphql.type.InputCart
import com.elsavia.data.models.graphql.type.InputCartAppleCarePlusService
import com.elsavia.data.models.graphql.type.InputCartMobileInsuranceService
import com.elsavia.data.models.graphql.type.InputEstimationProduct
import com.elsavia.data.models.json.Address
import com.elsavia.data.models.product.comparator.ProductSheetComparator
import com.elsavia.data.utils.takeIfNotBlank
import org.koin.core.component.KoinComponent
import timber.log.Timber

class BackForFrontApiImpl : BackForFrontApi, KoinComponent {

    override suspend fun addBuybackProductToCart(
        anonymousUserId: String?,
        cartId: String?,
        lastLineItemId: String?,
        buyBackEstimation: BuyBackEstimation
    ): CartItemsCount? {
        // Apollo's presentIfNotNull turns a null id into Absent, so the field is left out of the
        // request instead of being sent as null. lastLineItemId is passed as-is.
        val anonUserId = Optional.presentIfNotNull(anonymousUserId)
        val cartIdOption = Optional.presentIfNotNull(cartId)
        val mutation = AddBuybackProductToCartMutation(
            InputBuybackCart(
                userId = anonUserId,
                cartId = cartIdOption,
                lastLineItemId = lastLineItemId,
                inputEstimationProduct = Optional.presentIfNotNull(
                    InputEstimationProduct(
                        id = buyBackEstimation.id,
                        amount = InputAmount(
                            value = buyBackEstimation.amount.value,
                            currencyCode = buyBackEstimation.amount.currency.currencyCode
                        )
                    )
                )
            )
        )
        // Returns null when the response has no data for this mutation. GraphQL errors alone do
        // not throw here.
        return execute(
            mutation = mutation
        ).data?.addBuybackProductToCart?.let {
            CartItemsCount(
                cartId = it.cartFragment.id.takeIfNotBlank(),
                totalQuantity = it.cartFragment.totalQuantity
            )
        }
    }

    /**
     * The mutation result is ignored, so callers get no signal if the subscription fails.
     */
    override suspend fun subscribeForRecommendationsSessionId(sessionIdToSubscribe: String) {
        execute(
            mutation = SubscribeForRecommendationsSessionIdMutation(sessionIdToSubscribe = sessionIdToSubscribe)
        )
    }

    override suspend fun addItemToCart(
        address: Address?,
        cartId: String?,
        offerId: String,
        quantity: Int,
        serviceIds: List<String>?,
        mobileInsurance: InsuranceServicePlan?,
        appleCarePlusPlan: AppleCarePlusServicesChoice?,
        anonymousCart: AnonymousCart?,
        otherOfferIdsProducts: List<String>?,
    ): CartItemsCount {
        val mobileInsuranceService = mobileInsurance?.let {
            InputCartMobileInsuranceService(
                offerId = it.offerId,
                typology = it.typology
            )
        }

        // AppleCare+ is sent only when both offerId and typology are set. A plan missing either
        // one is dropped and sent as Absent.
        val appleCarePlusService = appleCarePlusPlan?.let {
            val offerId = appleCarePlusPlan.offerId
            val typology = appleCarePlusPlan.typology

            if (offerId != null && typology != null) {
                InputCartAppleCarePlusService(
                    offerId = offerId,
                    typology = typology
                )
            } else null
        }

        // Each nullable input below becomes Absent when null. serviceIds is passed directly.
        val mutation = AddItemToCartMutation(
            input = InputCart(
                offerId = offerId,
                quantity = quantity,
                cartId = Optional.presentIfNotNull(cartId),
                shippingModeOfferId = Optional.presentIfNotNull(mobileInsuranceService),
                serviceIds = serviceIds,
                servicesChoice = Optional.presentIfNotNull(appleCarePlusService),
                userId = Optional.presentIfNotNull(anonymousCart?.userId),
                userOfferIds = Optional.presentIfNotNull(otherOfferIdsProducts)
            )
        )

        // This is a var because the retry below replaces it, and everything after reads whichever
        // response came last.
        var addCartToItem = execute(mutation = mutation)

        // On error without any cart id in the response, retry once (without the AppleCare+ service)
        if (addCartToItem.hasErrors() && (anonymousCart != null && addCartToItem.data?.addItemToCart?.cartFragment?.id == null)) {

            // create an anonymous cart
            createAnonymousCart()

            // Same input as the first attempt minus servicesChoice, and still keyed by the
            // caller's cartId and anonymousCart.userId.
            val mutationRetry = AddItemToCartMutation(
                input = InputCart(
                    offerId = offerId,
                    quantity = quantity,
                    cartId = Optional.presentIfNotNull(cartId),
                    shippingModeOfferId = Optional.presentIfNotNull(mobileInsuranceService),
                    serviceIds = serviceIds,
                    userId = Optional.presentIfNotNull(anonymousCart.userId),
                    userOfferIds = Optional.presentIfNotNull(otherOfferIdsProducts)
                )
            )

            addCartToItem = execute(mutation = mutationRetry)
        }

        val featureQuerySource = addCartToItem.data?.addItemToCart?.cartFragment?.totalQuantity
        Timber.d("response adding item to anonym cart => $featureQuerySource")

        // One entry per GraphQL error, keeping only non-null codeReasonPhrase values. With no
        // errors this is null, which becomes an empty list below.
        val purchaseServicesProductGroups =
            addCartToItem.errors?.map { BFFError(it) }?.map { it.codeReasonPhrase }?.mapNotNull { it }

        // Errors alone do not fail the call. It throws only when no cart data came back, even
        // after the retry.
        return (addCartToItem.data?.addItemToCart?.cartFragment ?: throw IllegalStateException("no cart infos after adding item")).let {
            CartItemsCount(
                cartId = it.id.takeIfNotBlank(),
                totalQuantity = it.totalQuantity,
                productAdded = it.lastProductAdded?.cartProductFragment?.offerId,
                productLineItemIdAdded = it.firstProductAdded?.cartProductFragment?.lineItemId,
                isFirstEligibleCatforReconditionedProduct = it.firstProductAdded?.cartProductFragment?.isEligibleBuyback,
                bundledProducts = it.bundleProducts?.mapNotNull { item ->
                    val offerId = item.cartProductFragment.offerId
                    // A bundle item missing its offerId or its lineItemId is dropped from
                    // bundledProducts, not reported.
                    val lineItem = item.cartProductFragment.lineItemId
                    if (offerId == null || lineItem == null) {
                        null
                    } else {
                        CartItemBundleProduct(
                            offerId = offerId,
                            lineItemId = lineItem
                        )
                    }
                },
                purchaseServicesAvailability = purchaseServicesProductGroups ?: emptyList()
            )
        }
    }

    /**
     * The query takes widgetId first and pimId second, positionally. Swapping them here still
     * compiles but sends the wrong ids.
     */
    override suspend fun compareProductsSheet(pimId: String, widgetId: String): ProductSheetComparator? {
        val compareProductsSheet: CompareProductsSheetQuery.CompareProductsSheet? =
            execute(CompareProductsSheetQuery(widgetId, pimId)).data?.compareProductsSheet

        // Returns null when the response carries no compareProductsSheet.
        return compareProductsSheet?.let {
            mappingProductSheetComparator(compareProductsSheet.productSheetComparatorFragment)
        }
    }
}
