package com.elsavia.ui.article.productsheet.review.consult

import com.elsavia.data.models.rest.catalog.product.review.ProductReview

// Click handler of a review photo: forwards the review and the photo index.
internal fun imageClickAction(
    onImageClick: (ProductReview, Int) -> Unit,
    review: ProductReview,
    index: Int,
): () -> Unit = { onImageClick(review, index) }
