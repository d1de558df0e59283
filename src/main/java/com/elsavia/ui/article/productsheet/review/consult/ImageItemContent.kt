/*
 * Builds the per-index content lambda for a lazy list of review photos. It reads the PhotoSizes at
 * that index in items, clips it to MD rounded corners, pads it, makes it clickable, and shows the
 * url of the first size in a 100 dp AsyncImage scaled with Fit. With three photos, index 0 gets XL
 * start and XS end, index 1 gets XS on both sides, and index 2 gets XS start and XL end. A single
 * photo gets XL on both sides. An empty photoSizes list gives a null model.
 */
package com.elsavia.ui.article.productsheet.review.consult

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.elsavia.data.models.rest.catalog.product.review.ProductReview

import fr.elsavia.designsystem.size.Spacing

// Content of one review photo; the first and last items get a wider outer padding.
internal fun imageItemContent(
    items: List<ProductReview.PhotoSizes>,
    photos: List<ProductReview.PhotoSizes>,
    onImageClick: (ProductReview, Int) -> Unit,
    review: ProductReview,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val sizes = items[index]
    val photoItemModifier = Modifier
        .clip(RoundedCornerShape(Spacing.MD))
        .padding(
            start = if (index == 0) Spacing.XL else Spacing.XS,
            end = if (index == photos.lastIndex) Spacing.XL else Spacing.XS,
        )
        .clickable(
            onClick = remember(onImageClick, review, index) {
                // Remembered on onImageClick, review and index, so the same click lambda is kept
                // across recompositions and rebuilt only when one of these three changes.
                imageClickAction(onImageClick, review, index)
            }
        )
    AsyncImage(
        model = sizes.photoSizes.firstOrNull()?.url,
        contentDescription = "",
        modifier = photoItemModifier.size(100.dp),
        contentScale = ContentScale.Fit,
    )
}
