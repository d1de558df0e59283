package com.elsavia.data.network.bff

import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.BuyBackEstimation
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.bff.sales.OrderItem
import com.elsavia.data.models.bff.sales.OrderItemStatus
import com.elsavia.data.models.bff.sales.OrderList
import com.elsavia.data.models.bff.sales.OrderStatus
import com.elsavia.data.models.bff.sales.OrderType
import com.elsavia.data.models.graphql.GetPurchasesQuery
import com.elsavia.data.models.graphql.fragment.AnyReviewFragment
import com.elsavia.data.models.graphql.fragment.CollectionValueFragment
import com.elsavia.data.models.graphql.fragment.CompletedPurchaseFragment
import com.elsavia.data.models.graphql.fragment.CompletedPurchaseProductFragment
import com.elsavia.data.models.graphql.fragment.EstimationFragment
import com.elsavia.data.models.graphql.fragment.GenericReviewFragment
import com.elsavia.data.models.graphql.fragment.LightPendingPurchaseFragment
import com.elsavia.data.models.graphql.fragment.LightPendingPurchaseProductFragment
import com.elsavia.data.models.graphql.fragment.PendingPurchaseFragment
import com.elsavia.data.models.graphql.fragment.PendingPurchaseProductFragment
import com.elsavia.data.models.graphql.fragment.PurchaseProductStatusFragment
import com.elsavia.data.models.graphql.fragment.PurchaseStatusFragment
import com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragment
import com.elsavia.data.models.graphql.fragment.ReviewsOverviewFragment
import com.elsavia.data.models.graphql.type.ReviewPhotoSizeType
import com.elsavia.data.models.product.collections.CollectionValue
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.rest.catalog.product.review.ProductReviewsOverview
import com.elsavia.data.models.review.ReviewableProductSale
import com.elsavia.data.utils.format

/**
 * A missing pimId becomes "", so the mapped value never holds null for it.
 */
fun mappingCollectionValue(dto: CollectionValueFragment): CollectionValue {

    return CollectionValue(
        buyable = dto.buyable,
        image = dto.image,
        pimId = dto.pimId ?: "",
        price = dto.price,
        value = dto.value,
        skuId = dto.skuId,
        priceDisplay = dto.displayPrice,
        state = dto.state
    )
}

fun mappingBuyBackEstimation(dto: EstimationFragment): BuyBackEstimation =
    BuyBackEstimation(
        id = dto.id,
        amount = mappingAmount(dto.amount.amountFragment),
        state = dto.state,
        productLabel = dto.product?.label,
        productBrand = dto.product?.brand
    )

fun mapToProductReview(dto: AnyReviewFragment): ProductReview? {
    // A client review is checked before a tester review, so if both are set the client review
    // wins. If neither is set the result is null, and callers drop it.
    dto.onClientReview?.let { return mapToProductReview(it.clientReviewFragment.genericReviewFragment, isTester = false) }
    dto.onTesterReview?.let { return mapToProductReview(it.testerReviewFragment.genericReviewFragment, isTester = true) }
    return null
}

/**
 * A null overview gives an empty review list and no highlighted photos. Reviews that are neither
 * client nor tester reviews are skipped, not failed.
 */
fun mapToProductReviewsOverview(dto: ReviewsOverviewFragment?): ProductReviewsOverview =
    ProductReviewsOverview(
        reviews = dto?.reviews?.mapNotNull {
            mapToProductReview(it.anyReviewFragment)
        } ?: emptyList(),
        highlightedPhotos = mapToHighlitedReviewPhotos(dto?.highlightedPhotos)
    )

/**
 * Missing product, title, text and verification fields become "" or false, so the view never sees
 * null for them. Only the first client response is kept.
 */
private fun mapToProductReview(dto: GenericReviewFragment, isTester: Boolean): ProductReview =
    ProductReview(
        reviewId = dto.reviewId,
        productId = dto.product?.productId ?: "",
        rating = dto.rating,
        customerName = dto.customerName,
        submissionDate = dto.submissionDate,
        productName = dto.product?.productName ?: "",
        experimentDate = dto.experienceDate,
        reviewTitle = dto.reviewTitle ?: "",
        reviewText = dto.reviewText ?: "",
        isVerified = dto.isVerified ?: false,
        photos = mapToProductReviewPhotos(dto.photos),
        response = dto.clientResponses?.firstOrNull()?.let(::mapToProductReviewResponse),
        isTesterReview = isTester,
        feedback = mapToProductReviewFeedback(dto.feedback),
    )

/**
 * Missing feedback counts as zero votes on both sides.
 */
private fun mapToProductReviewFeedback(dto: GenericReviewFragment.Feedback?): ProductReview.Feedback =
    ProductReview.Feedback(
        nbNegativeVotes = dto?.reviewFeedbackFragment?.nbNegativeVotes ?: 0,
        nbPositiveVotes = dto?.reviewFeedbackFragment?.nbPositiveVotes ?: 0,
    )

/**
 * A null size entry is kept as an UNKNOWN__ size with an empty url, so each photo keeps as many
 * sizes as the server sent. A photo with null sizes is still added, with an empty size list.
 */
private fun mapToProductReviewPhotos(photos: List<GenericReviewFragment.Photo>?): List<ProductReview.PhotoSizes> =
    buildList {
        photos?.forEach {
            add(
                ProductReview.PhotoSizes(
                    sizes = it.sizes?.map { img ->
                        ProductReview.Photo(
                            sizeType = img?.sizeType ?: ReviewPhotoSizeType.UNKNOWN__,
                            url = img?.url ?: "",
                        )
                    } ?: emptyList<ProductReview.Photo>()
                )
            )
        }
    }

/**
 * Same null handling as review photos, applied to the overview's highlighted photos.
 */
private fun mapToHighlitedReviewPhotos(photos: List<ReviewsOverviewFragment.HighlightedPhoto>?): List<ProductReview.PhotoSizes> =
    buildList {
        photos?.forEach {
            add(
                ProductReview.PhotoSizes(
                    sizes = it.sizes?.map { img ->
                        ProductReview.Photo(
                            sizeType = img?.sizeType ?: ReviewPhotoSizeType.UNKNOWN__,
                            url = img?.url ?: "",
                        )
                    } ?: emptyList<ProductReview.Photo>()
                )
            )
        }
    }

private fun mapToProductReviewResponse(response: GenericReviewFragment.ClientResponse): ProductReview.Response =
    ProductReview.Response(
        name = response.name,
        department = response.department,
        date = response.date,
        response = response.response ?: "",
    )

fun mappingPurchases(dto: GetPurchasesQuery.GetPurchases, currentPage: Int): OrderList =
    OrderList(
        orders = dto.purchases?.mapNotNull {
            // The branches are tried in a fixed order: pending, then light pending, then
            // completed. The first one present decides the order type. Null entries, and entries
            // matching none of the three, are dropped from the list.
            it?.onPendingPurchase?.pendingPurchaseFragment?.let(::mappingPendingPurchase)
                ?: it?.onLightPendingPurchase?.lightPendingPurchaseFragment?.let(::mappingLightPendingPurchase)
                ?: it?.onCompletedPurchase?.completedPurchaseFragment?.let(::mappingCompletedPurchase)
        }
            ?: emptyList(),
        nextPage = currentPage + 1
    )

fun mappingReviewableProductsSales(dto: ReviewableProductSaleFragment): ReviewableProductSale =
    ReviewableProductSale(
        productId = dto.productId,
        saleId = dto.saleId,
        saleItemLineNumber = dto.saleItemLineNumber,
    )

/**
 * Unlike the light variant, this one also carries isMother, the promise label and status. It has
 * no remaining-product count, invoices or delivery data.
 */
fun mappingPendingPurchase(dto: PendingPurchaseFragment): Order? =
    Order(
        id = dto.genericPurchaseFragment.id,
        date = dto.genericPurchaseFragment.date.format(),
        products = dto.products.map { mappingPendingPurchaseProduct(it.pendingPurchaseProductFragment) },
        totalPrice = dto.genericPurchaseFragment.totalPrice?.amountFragment?.let(::mappingAmount)?.format(),
        isMother = dto.isMother,

        totalArticlesLabel = dto.totalArticlesLabel,
        type = OrderType.PENDING,
        promiseLabel = dto.promiseLabel,
        status = dto.status?.purchaseStatusFragment?.let(::mappingPurchaseStatus),
    )

private fun mappingPurchaseStatus(dto: PurchaseStatusFragment): OrderStatus =
    OrderStatus(
        code = dto.code,
        label = dto.label,
        statusType = dto.statusType,
    )

private fun mappingCompletedPurchase(dto: CompletedPurchaseFragment): Order =
    Order(
        id = dto.genericPurchaseFragment.id,
        date = dto.genericPurchaseFragment.date.format(),
        products = dto.products.map { mappingCompletedPurchaseProduct(it.completedPurchaseProductFragment) },
        totalPrice = dto.genericPurchaseFragment.totalPrice?.amountFragment?.let(::mappingAmount)?.format(),
        isMother = dto.isMother,
        nbProductsRemaining = dto.nbProductsRemaining,
        totalArticlesLabel = dto.totalArticlesLabel,
        type = OrderType.COMPLETED,
        canReportDeliveryIssue = dto.canReportDeliveryIssue,
        invoiceUrls = dto.invoiceUrls,
        deliveryAddress = dto.deliveryAddress,
    )

/**
 * Light orders carry only id, date, products, total and article label. Mother flag, status and
 * promise are left unset.
 */
private fun mappingLightPendingPurchase(dto: LightPendingPurchaseFragment): Order =
    Order(
        id = dto.genericPurchaseFragment.id,
        date = dto.genericPurchaseFragment.date.format(),
        products = dto.products.map { mappingLightPendingPurchaseProduct(it.lightPendingPurchaseProductFragment) },
        totalPrice = dto.genericPurchaseFragment.totalPrice?.amountFragment?.let(::mappingAmount)?.format(),
        totalArticlesLabel = dto.totalArticlesLabel,
        type = OrderType.LIGHT
    )

private fun mappingPendingPurchaseProduct(dto: PendingPurchaseProductFragment): OrderItem =
    OrderItem(
        id = dto.genericPurchaseProductFragment.id,
        label = dto.label,
        imgUrl = dto.genericPurchaseProductFragment.imgUrl,
        quantity = dto.quantity,
        status = mappingPurchaseProductStatus(dto.status.purchaseProductStatusFragment),
    )

/**
 * Completed items have no quantity or status, unlike pending and light pending items.
 */
private fun mappingCompletedPurchaseProduct(dto: CompletedPurchaseProductFragment): OrderItem =
    OrderItem(
        id = dto.genericPurchaseProductFragment.id,
        label = dto.label,
        imgUrl = dto.genericPurchaseProductFragment.imgUrl,
    )

private fun mappingLightPendingPurchaseProduct(dto: LightPendingPurchaseProductFragment): OrderItem =
    OrderItem(
        id = dto.genericPurchaseProductFragment.id,
        label = dto.label,
        imgUrl = dto.genericPurchaseProductFragment.imgUrl,
        quantity = dto.quantity,
        status = mappingPurchaseProductStatus(dto.status.purchaseProductStatusFragment),
    )

private fun mappingPurchaseProductStatus(dto: PurchaseProductStatusFragment): OrderItemStatus =
    OrderItemStatus(
        code = dto.code,
        label = dto.label,
        statusType = dto.statusType,
    )
