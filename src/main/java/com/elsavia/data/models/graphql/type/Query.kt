/*
 * Declares one argument descriptor for each argument of the root query fields, plus the descriptor
 * of the Query type itself. Each property name joins a field name and one of its argument names,
 * as in __getPurchase_status. The descriptor carries only the string passed to the builder, which
 * is the bare argument name, not the property name. All of them are vals on the companion object,
 * created once in declaration order when the companion first loads. No builder call here sets
 * anything beyond the name.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Query {
  companion object {
    val __findSitesByGeo_siteFilter: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("siteFilter").build()

    /**
     * findSiteById, getSiteAdditionalInfos, getSiteReview and findProductById all take an argument
     * named siteId, yet each field gets its own descriptor instance.
     */
    val __findSiteById_siteId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("siteId").build()

    val __getSiteAdditionalInfos_siteId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("siteId").build()

    val __getSiteReview_siteId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("siteId").build()

    val __getSiteLinkedCorner_linkedCornerIds: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("linkedCornerIds").build()

    val __getSiteLocalEvents_localEventsIds: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("localEventsIds").build()

    /**
     * filter is the only argument declared for getPurchases, while getPurchase below has its own
     * set.
     */
    val __getPurchases_filter: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("filter").build()

    /**
     * getPurchase has three argument descriptors in sequence: id, isMother and status.
     */
    val __getPurchase_id: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("id").build()

    val __getPurchase_isMother: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("isMother").build()

    val __getPurchase_status: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("status").build()

    /**
     * findProductById takes four arguments (productId, siteId, userContext, offerId), the most of
     * any field declared in this object.
     */
    val __findProductById_productId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("productId").build()

    val __findProductById_siteId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("siteId").build()

    val __findProductById_userContext: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("userContext").build()

    val __findProductById_offerId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("offerId").build()

    val __findProductsByIds_productIds: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("productIds").build()

    val __getBundlesBySkuId_skuId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("skuId").build()

    /**
     * getSimulationPaymentInstallments pairs offerId with amount, and the singular offerId name
     * matches the one on findProductById.
     */
    val __getSimulationPaymentInstallments_offerId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("offerId").build()

    val __getSimulationPaymentInstallments_amount: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("amount").build()

    val __getServiceRelatedProducts_params: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("params").build()

    val __getReviews_reviewFilter: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("reviewFilter").build()

    val __getReviewableProductSale_productId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("productId").build()

    val __getReviewsOverview_productId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("productId").build()

    val __getSearchCategoryBySlug_slug: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("slug").build()

    val __getSuggests_keyword: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("keyword").build()

    /**
     * compareProducts and checkCompareProducts share the plural argument name offerIds, but each
     * keeps a separate descriptor tied to its own field.
     */
    val __compareProducts_offerIds: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("offerIds").build()

    val __checkCompareProducts_offerIds: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("offerIds").build()

    /**
     * compareProductsSheet takes widgetId and pimId, and the widgetId name reappears on
     * getHomepageContentByWidgetId.
     */
    val __compareProductsSheet_widgetId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("widgetId").build()

    val __compareProductsSheet_pimId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("pimId").build()

    val __getProductPromise_inputPromise: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("inputPromise").build()

    val __getPromises_inputMultiPromise: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("inputMultiPromise").build()

    /**
     * getThreadsById and getThreadDetails both take merchantSaleId, and getThreadDetails adds
     * threadId as a second argument.
     */
    val __getThreadsById_merchantSaleId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("merchantSaleId").build()

    val __getThreadDetails_merchantSaleId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("merchantSaleId").build()

    val __getThreadDetails_threadId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("threadId").build()

    val __getThreadSubjects_orderStatusCode: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("orderStatusCode").build()

    /**
     * This field uses singular saleId, while the next one uses plural saleIds, so each string must
     * keep its exact spelling.
     */
    val __getMarketplaceAssessmentsByOrderId_saleId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("saleId").build()

    val __checkUserhasReviewedBySaleIds_saleIds: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("saleIds").build()

    val __findRecommendations_recommendationInput: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("recommendationInput").build()

    /**
     * Input-object arguments like this one are still described only by name here, and their fields
     * are not part of the descriptor.
     */
    val __checkUserIdentifierRegistration_inputUserIdentifierRegistration: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("inputUserIdentifierRegistration").build()

    val __checkUserProRegistration_inputUserPro: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("inputUserPro").build()

    val __getFavoriteSeller_staffId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("staffId").build()

    /**
     * getUserAddresses filters by userType, whereas getUserAddress takes a single addressId.
     */
    val __getUserAddresses_userType: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("userType").build()

    val __getUserAddress_addressId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("addressId").build()

    val __getHomepageContentByWidgetId_widgetId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("widgetId").build()

    val __getHomepageContentByWidgetId_profileId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("profileId").build()

    val __getEstimation_inputEstimation: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("inputEstimation").build()

    val __searchCompany_inputSearchCompany: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("inputSearchCompany").build()

    /**
     * getNumberItemsCart and getCartComputedRules each take cartId and anonymousUserId, while
     * checkCartFidelity takes only cartId.
     */
    val __getNumberItemsCart_cartId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("cartId").build()

    val __getNumberItemsCart_anonymousUserId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("anonymousUserId").build()

    val __checkCartFidelity_cartId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("cartId").build()

    val __getCartComputedRules_cartId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("cartId").build()

    val __getCartComputedRules_anonymousUserId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("anonymousUserId").build()

    /**
     * This is the descriptor for the root Query type itself, and like the argument descriptors
     * above it is built from a name alone.
     */
    val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
