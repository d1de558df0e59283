package com.elsavia.catalog.repository.instore.product

import com.bazaarvoice.bvandroidsdk.ReviewOptions
import com.bazaarvoice.bvandroidsdk.SortOrder
import com.elsavia.data.models.catalog.InStoreProduct
import com.elsavia.data.models.product.reco.InStoreProductRecommendations
import com.elsavia.data.models.product.reco.WidgetRecommendations
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.data.repo.product.ProductRepo
import com.elsavia.data.repo.product.ReviewRepo

/**
 * The older in-store product screen's data: the product as a store has it, with the stock it holds there, the
 * store's recommendations for it (its two zones) and its latest reviews.
 */
class InStoreProductRepo(
    private val productRepo: ProductRepo,
    private val reviewRepo: ReviewRepo,
    private val backForFrontApi: BackForFrontApi
) {

    /** Null without a store, or when the store has no such product. */
    suspend fun fetchInStoreProduct(productId: String, siteId: String?): InStoreProduct? {
        siteId ?: return null
        val product = productRepo.getInStoreProduct(productId, siteId) ?: return null
        product.stock = productRepo.getProduct(productId, siteId = siteId)?.availability?.stock?.quantity
        return product
    }

    suspend fun fetchRecommendations(product: InStoreProduct, siteId: String, postalCode: String?): List<InStoreProductRecommendations>? =
        backForFrontApi.findInStoreRecommendations(
            postalCode,
            product.id,
            siteId,
            listOfNotNull(product.recommendations.zone1WidgetId, product.recommendations.zone2WidgetId)
        )?.map { reco ->
            InStoreProductRecommendations(
                WidgetRecommendations(reco.widget.id, reco.widget.title),
                reco.products?.map { productRepo.mappingInStoreProduct(it.productInStoreFragment) }
            )
        }

    /** The first page of the product's reviews, newest first, with the count known so far. */
    suspend fun fetchReviews(productId: String, productName: String): Pair<List<ProductReview>, Int> =
        reviewRepo.fetchReviews(productId, productName, 0, ReviewOptions.Sort.LastModeratedTime, SortOrder.DESC)
}
