package com.elsavia.data.network.bff

import com.apollographql.apollo.api.Optional
import com.elsavia.data.models.cart.AnonymousCart
import com.elsavia.data.models.cart.CartComputedRules
import com.elsavia.data.models.cart.CartItemsCount
import com.elsavia.data.models.graphql.AddFidelityToCartMutation
import com.elsavia.data.models.graphql.AddServicesForProductInBundleToCartMutation
import com.elsavia.data.models.graphql.CheckCartFidelityQuery
import com.elsavia.data.models.graphql.GetCartComputedRulesQuery
import com.elsavia.data.models.graphql.GetNumberItemsCartQuery
import com.elsavia.data.models.graphql.GetReviewsOverviewQuery
import com.elsavia.data.models.graphql.GetReviewsQuery
import com.elsavia.data.models.graphql.RefreshCartInfosMutation
import com.elsavia.data.models.graphql.type.InputCartFidelity
import com.elsavia.data.models.graphql.type.InputServiceProduct
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.ReviewFilter
import com.elsavia.data.models.graphql.type.ReviewSortType
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.rest.catalog.product.review.ProductReviewsOverview
import com.elsavia.data.models.user.CheckCartFidelity
import com.elsavia.data.utils.takeIfNotBlank
import org.koin.core.component.KoinComponent

/**
 * Each call returns null when the response has no data for its field, except checkCartFidelity,
 * which falls back to a default.
 */
internal class BackForFrontApiImpl : BackForFrontApi, KoinComponent {
    override suspend fun getReviews(
        productId: String?, sortType: ReviewSortType?, from: Int, to: Int
    ): List<ProductReview>? {
        // Reviews are the only request here that passes useCache = true. Reviews whose mapping
        // yields null are dropped from the list.
        return execute(
            query = GetReviewsQuery(
                filter = ReviewFilter(
                    idProduct = productId, sortType = sortType, from = from, to = to
                )
            ), useCache = true
        ).data?.getReviews?.mapNotNull { it.anyReviewFragment.mapToProductReview() }
    }

    override suspend fun getReviewsOverview(productId: String): ProductReviewsOverview? {
        return execute(
            query = GetReviewsOverviewQuery(productId = productId)
        ).data?.getReviewsOverview?.reviewsOverviewFragment.mapToProductReviewsOverview()
    }

    override suspend fun refreshCartInfos(cartId: String?): CartItemsCount? {
        return execute(
            mutation = RefreshCartInfosMutation(cartId = Optional.presentIfNotNull(cartId.takeIfNotBlank()))
        ).data?.refreshCartInfos?.let {
            CartItemsCount(
                id = it.cartFragment.id.takeIfNotBlank(), totalQuantity = it.cartFragment.totalQuantity
            )
        }
    }

    /**
     * cartId goes through takeIfNotBlank but anonymousUserId is passed as given. Null values
     * become absent fields rather than explicit nulls.
     */
    override suspend fun fetchCartItemsCount(
        cartId: String?, anonymousUserId: String?
    ): CartItemsCount? {
        return execute(
            query = GetNumberItemsCartQuery(
                cartId = Optional.presentIfNotNull(cartId.takeIfNotBlank()),
                anonymousUserId = Optional.presentIfNotNull(anonymousUserId)
            )
        ).data?.getNumberItemsCart?.let {
            CartItemsCount(
                id = it.cartFragment.id.takeIfNotBlank(), totalQuantity = it.cartFragment.totalQuantity
            )
        }
    }

    override suspend fun getCartComputedRules(
        cartId: String?, anonymousUserId: String?, productPimId: String
    ): CartComputedRules? {
        return execute(
            query = GetCartComputedRulesQuery(
                cartId = Optional.presentIfNotNull(cartId.takeIfNotBlank()),
                anonymousUserId = Optional.presentIfNotNull(anonymousUserId),
                productPimId = productPimId
            )
        ).data?.getCartComputedRules?.let {
            CartComputedRules(
                canAddMobileInsuranceService = it.canAddMobileInsuranceService,
                canAddAppleCarePlusService = it.canAddAppleCarePlusService,
            )
        }
    }

    /**
     * Never returns null, unlike the other lookups here.
     */
    override suspend fun checkCartFidelity(cartId: String?): CheckCartFidelity {
        // Without a cart nothing is queried: no loyalty, still compatible
        if (cartId == null) {
            return CheckCartFidelity(
                hasLoyalty = false,
                isCompatibleLoyalty = true,
            )
        }
        // Only an explicit hasLoyalty == true counts as loyalty, and only an explicit canEarn ==
        // false marks the cart incompatible. A missing fragment or missing data gives the same
        // result as having no cart.
        return execute(query = CheckCartFidelityQuery(cartId = Optional.Present(cartId))).data?.checkCartFidelity?.let {
            CheckCartFidelity(
                hasLoyalty = (it.cartFidelityFragment?.hasLoyalty == true),
                isCompatibleLoyalty = (it.cartFidelityFragment?.canEarn != false)
            )
        } ?: CheckCartFidelity(
            hasLoyalty = false,
            isCompatibleLoyalty = true,
        )
    }

    override suspend fun addServiceProductToCart(inputServiceProduct: InputServiceProduct?): CartItemsCount? {
        return execute(
            mutation = AddServicesForProductInBundleToCartMutation(
                inputServiceProduct = inputServiceProduct
            )
        ).data?.addServiceProductToCart?.let {
            CartItemsCount(
                id = it.cartFragment.id.takeIfNotBlank(),
                totalQuantity = it.cartFragment.totalQuantity
            )
        }
    }

    /**
     * The mutation's response is ignored. Of anonymousCart only userId is sent, and a null cartId
     * or userId leaves that field out of the input.
     */
    override suspend fun addFidelityToCart(cartId: String?, anonymousCart: AnonymousCart?, program: ProgramLoyalty) {
        execute(
            mutation = AddFidelityToCartMutation(
                inputCartFidelity = InputCartFidelity(
                    cartId = Optional.presentIfNotNull(cartId.takeIfNotBlank()),
                    anonymousUserId = Optional.presentIfNotNull(anonymousCart?.userId),
                    loyaltyLevel = when (program) {
                        ProgramLoyalty.CLUB -> ProgramLoyalty.CLUB
                        ProgramLoyalty.CLUB_PLUS -> ProgramLoyalty.CLUB_PLUS
                        ProgramLoyalty.CLUB_PLUS_RENEW -> ProgramLoyalty.CLUB_PLUS_RENEW
                        ProgramLoyalty.INFINITY -> ProgramLoyalty.INFINITY
                        // UNKNOWN__ is Apollo's placeholder for a value this client's schema does
                        // not list, so it is sent as NO_PROGRAM instead. The when has no else, so
                        // a new enum constant fails to compile until it is mapped here.
                        ProgramLoyalty.UNKNOWN__ -> ProgramLoyalty.NO_PROGRAM
                        ProgramLoyalty.NO_PROGRAM -> ProgramLoyalty.NO_PROGRAM
                    }
                )
            )
        )
    }
}
