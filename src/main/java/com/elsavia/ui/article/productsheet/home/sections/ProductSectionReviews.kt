package com.elsavia.ui.article.productsheet.home.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBar
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBarPlus
import com.elsavia.core.ui.compose.designsystem.utils.getMaxLineCount
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.rest.catalog.product.review.ProductReviewsOverview
import com.elsavia.data.utils.orZero
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionButton
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionHeader

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

import java.util.Locale

import org.threeten.bp.format.DateTimeFormatter

/**
 * Review block of the product sheet. titlesList and textsList feed the line-count measurement, so
 * every card in the carousel gets the same height.
 */
@Composable
fun ProductSectionReviews(
    modifier: Modifier,
    product: ProductBase,
    titlesList: List<String>,
    textsList: List<String>,
    productReviewsOverview: ProductReviewsOverview?,
    onGoToReviewsClick: (ProductBase) -> Unit,
    onReviewClicked: (ProductReview, String) -> Unit,
    onPhotoClick: (Int) -> Unit,
) {
    val reviews = productReviewsOverview?.reviews
    // With null or empty reviews nothing is emitted, including the photo strip and the button,
    // even if highlighted photos exist.
    if (!reviews.isNullOrEmpty()) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                    RoundedCornerShape(Radius.XL),
                )
                .padding(vertical = Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            horizontalAlignment = Alignment.Start,
        ) {
            ProductSectionHeader(
                iconId = R.drawable.picto_reviews,
                textId = R.string.product_reviews_title,
                horizontalPadding = Spacing.XL,
            )

            // Note moyenne
            SectionReviewsHeader(
                product = product,
                onGoToReviewsClick = onGoToReviewsClick,
            )

            // Reviews
            SectionReviewList(
                reviews = reviews,
                pimId = product.pimId,
                onReviewClicked = onReviewClicked,
                titlesList = titlesList,
                textsList = textsList
            )

            // Photos
            productReviewsOverview?.highlitedPhotos.takeIf { !it.isNullOrEmpty() }?.let { photos ->
                Spacer(modifier = Modifier.height(Spacing.XS))
                // Reached only when highlighted photos are non-empty, so the album header never
                // sits above an empty row.
                ProductSectionHeader(
                    iconId = R.drawable.picto_album,
                    textId = R.string.product_photos_title,
                    horizontalPadding = Spacing.XL,
                )

                SectionPhotoList(
                    photos = photos,
                    onPhotoClick = onPhotoClick,
                )
            }

            // Bouton
            ProductSectionButton(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.see_all_reviews),
                onClick = { onGoToReviewsClick(product) },
            )
        }
    }
}

@Composable
fun SectionReviewsHeader(
    product: ProductBase,
    onGoToReviewsClick: (ProductBase) -> Unit,
) {
    // Bottom alignment puts the count text on the same baseline area as the rating bar rather than
    // the small label above it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        verticalAlignment = Alignment.Bottom,
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.XS),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.product_reviews_average_score),
                fontSize = FontSize.TEXT_XS,
            )
            // A product without a rating shows 0 stars.
            RatingBarPlus(
                rating = product.rating ?: 0f,
                reviewNumber = product.reviews,
                starSize = 20.dp,
                textSize = FontSize.TEXT_MD,
                isCompact = false,
                onClick = { onGoToReviewsClick(product) },
            )
        }

        // The count comes from product.reviews, not from the overview list, so it can differ from
        // the number of cards shown.
        Text(
            text = stringResource(id = R.string.product_reviews_count, product.reviews),
            fontSize = FontSize.TEXT_SM,
        )
    }
}

@Composable
fun SectionReviewList(
    reviews: List<ProductReview>,
    pimId:String,
    titlesList: List<String>,
    textsList: List<String>,
    onReviewClicked: (ProductReview, String) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // Only the first card gets a start inset, lining it up with the header's Spacing.XL. Each
        // card has Spacing.XL at its end, which is the gap between cards.
        itemsIndexed(reviews) { index, review ->
            ReviewListItem(
                modifier = Modifier
                    .fillParentMaxWidth(0.85f)
                    .clip(RoundedCornerShape(Radius.XL_2))
                    .padding(
                        start = if (index == 0) Spacing.XL else 0.dp,
                        end = if (index == reviews.lastIndex) Spacing.XL else Spacing.XL,
                    )
                    .clickable {
                        // pimId travels with the review so the handler knows which product it
                        // belongs to.
                        onReviewClicked(review,pimId)
                    },
                review = review,
                titlesList = titlesList,
                textsList = textsList
            )
        }
    }
}

@Composable
fun ReviewListItem(
    modifier: Modifier,
    review: ProductReview,
    titlesList: List<String>,
    textsList: List<String>,
) {
    // Dates always use the French locale and day/month/four-digit-year order, whatever the device
    // locale.
    val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)
    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val configuration = LocalConfiguration.current
    val context = LocalContext.current

    // Measured over all titles, not just this one, then capped at 2 lines so the card height stays
    // bounded.
    val maxLineCountTitle = getMaxLineCount(
        density,
        fontFamilyResolver,
        configuration,
        context,
        titlesList,
        1.6f
    ).coerceAtMost(2)

    // Same measurement over all texts, capped at 3 lines.
    val maxLineCountText = getMaxLineCount(
        density,
        fontFamilyResolver,
        configuration,
        context,
        textsList,
        1.6f
    ).coerceAtMost(3)

    Column(
        modifier = modifier
            .border(
                Stroke.SMALL,
                MaterialTheme.dsColorsV2.purple.purple200,
                RoundedCornerShape(Radius.XL_2),
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = review.userNickname.orEmpty(),
                modifier = Modifier
                    .weight(1f),
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.SemiBold,
            )

            // The badge shows for either flag. When both are set, the tester label and icon win
            // over the verified purchase ones.
            if (review.isVerifiedPurchased || review.isTester) {
                Text(
                    text = stringResource(R.string.opinion_verified_tester.takeIf { review.isTester }
                        ?: R.string.opinion_verified_purchase),
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.width(Spacing.MD))
                Icon(
                    painter = painterResource(id = R.drawable.ic_tester_verified.takeIf { review.isTester }
                        ?: R.drawable.picto_check_valid),
                    contentDescription = null,
                    modifier = Modifier
                        .height(24.dp),
                    tint = Color.Unspecified,
                )
            }
        }

        RatingBar(
            rating = review.rating.orZero(),
            starSize = 18.dp,
        )

        // minLines equals maxLines, so a short or empty title still reserves the full height and
        // cards stay aligned.
        Text(
            text = review.title.orEmpty(),
            fontSize = FontSize.TEXT_MD,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLineCountTitle,
            minLines = maxLineCountTitle,
            fontWeight = FontWeight.SemiBold,
        )

        // Same fixed height rule for the body. Longer text is cut with an ellipsis.
        Text(
            text = review.text.orEmpty(),
            fontSize = FontSize.TEXT_MD,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLineCountText,
            minLines = maxLineCountText,
        )

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.opinion_publication_date, formatter.format(review.submissionDateTime)),
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_XS,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The weighted spacer pushes the usage date to the end of the row.
            Spacer(Modifier.weight(1f))

            // The usage date is shown only when experienceTime is present. Without it the
            // publication date stands alone.
            review.experienceTime?.let {
                Text(
                    text = stringResource(R.string.opinion_use_date, formatter.format(it)),
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_XS,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

@Composable
fun SectionPhotoList(
    photos: List<ProductReview.PhotoSizes>,
    onPhotoClick: (Int) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        itemsIndexed(photos) { index, photo ->
            PhotoListItem(
                modifier = Modifier
                    .clip(RoundedCornerShape(Radius.XL))
                    .padding(
                        start = if (index == 0) Spacing.XL else 0.dp,
                        end = if (index == photos.lastIndex) Spacing.XL else Spacing.XL,
                    )
                    .clickable {
                        // The callback gets the position in photos, not the photo, so the caller
                        // must index the same list in the same order.
                        onPhotoClick(index)
                    },
                photo = photo,
            )
        }
    }
}

@Composable
fun PhotoListItem(modifier: Modifier, photo: ProductReview.PhotoSizes) {
    // Only the first size is loaded. An empty photoSizes gives a null model.
    AsyncImage(
        model = photo.photoSizes.firstOrNull()?.url,
        contentDescription = "",
        modifier = modifier.size(100.dp),
        contentScale = ContentScale.Fit,
    )
}
