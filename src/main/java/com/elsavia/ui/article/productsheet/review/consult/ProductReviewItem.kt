/*
 * Renders one product review card in Compose: the author and star rating, the review text with a
 * collapsed and an expanded form, an optional response that folds open, a horizontal photo strip,
 * a helpful-vote row, dates and a verification badge, and a report link. ProductReviewItem stacks
 * these sections in a fixed order and keeps no state of its own. Text and response expansion are
 * driven by flags from the caller and change only through the two expand callbacks. Voting and
 * reporting each remember locally what the user tapped and show confirmed styling only once the
 * caller passes reviewSuccessfullyRating as true; both send their action through the same
 * evaluateClick, already bound to the review's id and tester flag.
 */
package com.elsavia.ui.article.productsheet.review.consult

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import elsavia.network.models.reviews.BLGReviewFeedbackType

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBar
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.utils.orZero

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import org.threeten.bp.format.DateTimeFormatter

import java.util.Locale

/**
 * Entry point for a single review. isFullScreen switches between the scrollable full view and the
 * compact card, and reviewSuccessfullyRating is the caller's result for the last vote or report:
 * null or false keeps the pending look, and true turns on the confirmed styling in the vote and
 * report rows.
 */
@Composable
fun ProductReviewItem(
    modifier: Modifier = Modifier,
    review: ProductReview,
    productPimId: String,
    isFullScreen: Boolean = false,
    isTextExpanded: Boolean,
    isResponseExpanded: Boolean,
    onTextExpandClick: () -> Unit = {},
    onResponseExpandClick: () -> Unit = {},
    onImageClick: (review: ProductReview, position: Int) -> Unit,
    evaluateClick: (
        reviewId: String,
        isTestReview: Boolean,
        evaluationType: BLGReviewFeedbackType
    ) -> Unit,
    reviewSuccessfullyRating: Boolean?,
) {
    Column(
        modifier = modifier
            .then(
                when (isFullScreen) {
                    // Only the full-screen form scrolls by itself; in the compact form the column
                    // takes its natural height and scrolling is left to whatever hosts it.
                    true -> Modifier.verticalScroll(rememberScrollState())
                    false -> Modifier
                },
            )
            .padding(vertical = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
    ) {
        ProductReviewItemHeader(
            review = review,
            productPimId = productPimId,
        )

        ProductReviewItemDetail(
            review = review,
            isTextExpanded = isTextExpanded,
            isResponseExpanded = isResponseExpanded,
            isFullScreen = isFullScreen,
            onTextExpandClick = onTextExpandClick,
            onResponseExpandClick = onResponseExpandClick,
        )

        ProductReviewItemImages(
            review = review,
            onImageClick = onImageClick,
        )
        // The three-argument callback is narrowed to one taking only the feedback type, binding
        // this review's reviewId and isTester. Keying remember on review and evaluateClick keeps
        // the same lambda across recompositions until either input changes.
        ProductReviewRatingUser(
            review = review,
            evaluateClick = remember(review, evaluateClick) {
                { evaluationType -> evaluateClick(review.reviewId, review.isTester, evaluationType) }
            },
            reviewSuccessfullyRating = reviewSuccessfullyRating,
        )
        ProductReviewItemInfos(
            review = review,
        )

        // Built the same way as the vote row's callback, so a report reaches the caller with the
        // same reviewId and isTester as a vote would.
        ReportReviewContent(
            evaluateClick = remember(review, evaluateClick) {
                { evaluationType -> evaluateClick(review.reviewId, review.isTester, evaluationType) }
            },
            reviewSuccessfullyRating = reviewSuccessfullyRating,
        )
    }
}


/**
 * Shows the title, the review text with its see more / see less toggle, and, only when
 * review.response?.text is non-null, a rounded response block. The block's header toggles the body
 * through onResponseExpandClick. Both expansion states are owned by the caller.
 */
@Composable
fun ProductReviewItemDetail(
    review: ProductReview,
    isTextExpanded: Boolean,
    isResponseExpanded: Boolean,
    isFullScreen: Boolean,
    onTextExpandClick: () -> Unit,
    onResponseExpandClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
    ) {
        Text(
            text = review.title.orEmpty(),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.Bold,
        )
        // Set only from the layout callback and only ever set to true, never reset. Once the
        // collapsed text has overflowed, the toggle stays visible after expanding, even though the
        // full text then no longer overflows, so the user can still collapse it.
        var isTruncate by remember { mutableStateOf(false) }
        // handle the multiple line and the truncation of the text
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val text = review.text.orEmpty()
            // Keyed on text so that a new review text gets a fresh callback closing over the new
            // string.
            val onTextLayout = remember(text) {
                { textLayoutResult: TextLayoutResult ->
                    if (textLayoutResult.hasVisualOverflow) {
                        // With visibleEnd = true this is the index just past the last visible
                        // character of the first line. For example, if a 200-character text has
                        // its first line ending at 60, substring(60) keeps 140 characters and the
                        // toggle is enabled.
                        val lastCharIndex = textLayoutResult.getLineEnd(0, true)
                        // Only checked when hasVisualOverflow is true, meaning the three-line
                        // limit cut the text. Text that fits never turns the toggle on.
                        isTruncate = text.substring(lastCharIndex).isNotEmpty()
                    }
                }
            }
            Text(
                text = text,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                maxLines = if (isFullScreen || isTextExpanded) {
                    // An effectively unlimited line count, so the whole text lays out when
                    // expanded or in full screen.
                    Int.MAX_VALUE
                } else {
                    // Collapsed length; anything past the third line is ellipsized and makes
                    // hasVisualOverflow true.
                    3
                },
                overflow = TextOverflow.Ellipsis,
                onTextLayout = onTextLayout,
            )
            // Full screen already shows every line, so the toggle only appears in the compact card
            // and only after truncation was detected.
            if (!isFullScreen && isTruncate) {
                val onTextClick = remember(onTextExpandClick) {
                    { onTextExpandClick() }
                }
                Row(
                    Modifier.clickable(onClick = onTextClick),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(
                            id = when (isTextExpanded) {
                                // The label follows the caller's flag rather than local state, so
                                // it stays in step with maxLines above.
                                false -> R.string.opinion_see_rest
                                true -> R.string.opinion_see_less
                            },
                        ),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.picto_arrow_down),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .rotate(
                                degrees = when (isTextExpanded) {
                                    // The arrow points down while collapsed and is turned 180
                                    // degrees to point up when expanded; the response header below
                                    // uses the same convention.
                                    false -> 0f
                                    true -> 180f
                                },
                            ),
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    )
                }
            }
        }

        // handle the opinion's response
        review.response?.text?.let { response ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.dsColorsV2.blue.blue100,
                        shape = RoundedCornerShape(Radius.XL_2),
                    )
                    .clip(RoundedCornerShape(Radius.XL_2))
                    .padding(vertical = Spacing.XL),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A remembered source is needed because clickable with indication = null takes an
                // explicit MutableInteractionSource.
                val interactionSource = remember { MutableInteractionSource() }
                // Wrapped and remembered per callback so the clickable receives a stable lambda
                // while onResponseExpandClick is unchanged.
                val onResponseClick = remember(onResponseExpandClick) {
                    { onResponseExpandClick() }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        // no ripple on the response header
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onResponseClick,
                        )
                        .padding(horizontal = Spacing.XL),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = R.string.opinion_response_title),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.picto_arrow_down),
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .rotate(
                                degrees = when (isResponseExpanded) {
                                    false -> 0f
                                    true -> 180f
                                },
                            ),
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    )
                }
                // The header row stays visible at all times; only the response text animates in
                // and out with isResponseExpanded.
                AnimatedVisibility(
                    visible = isResponseExpanded,
                ) {
                    Text(
                        modifier = Modifier.padding(all = Spacing.XL),
                        text = response,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM,
                    )
                }
            }
        }
    }
}

/**
 * Nickname on the left, taking the remaining width through weight, with the stars on the right.
 * Below it is an optional line naming the reviewed model.
 */
@Composable
fun ProductReviewItemHeader(
    review: ProductReview,
    productPimId: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = review.userNickname.orEmpty(),
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = FontWeight.Bold,
            )
            // The rating is passed through orZero and converted to Float, because RatingBar takes
            // a Float here.
            RatingBar(
                rating = review.rating.orZero().toFloat(),
                starSize = 18.dp,
            )
        }
        // The model line appears only when a model name exists and the review's productSapId
        // differs from the productPimId being shown. When both ids are equal, or modelName is
        // empty, nothing is added.
        if (review.modelName.isNotEmpty() && review.productSapId != productPimId) {
            Text(
                text = buildAnnotatedString {
                    // The title resource and the model name are appended with no separator, so any
                    // spacing between them has to be in the string resource.
                    append(stringResource(id = R.string.opinion_product_model_title))
                    append(review.modelName)
                },
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_XS,
            )
        }
    }
}


/**
 * Shows the review's photos in a horizontal lazy row. With no photos nothing is emitted at all, so
 * no empty row takes up space.
 */
@Composable
fun ProductReviewItemImages(
    review: ProductReview,
    onImageClick: (review: ProductReview, position: Int) -> Unit,
) {
    val photos = review.photos
    if (photos.isNotEmpty()) {
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            // One lazy item per photo index from 0 until photos.size. imageItemContent builds each
            // item's content and is handed onImageClick together with the review.
            items(
                count = photos.size,
                itemContent = imageItemContent(
                    items = photos,
                    photos = photos,
                    onImageClick = onImageClick,
                    review = review,
                ),
            )
        }
    }
}


/**
 * Bottom info row: publication date, optional usage date, and a badge that tells tester reviews
 * from verified purchases.
 */
@Composable
fun ProductReviewItemInfos(
    review: ProductReview,
) {
    // A new formatter is built on each recomposition. The pattern gives a two-digit day and month
    // and a four-digit year, separated by slashes.
    val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)
    Row(
        modifier = Modifier
            .padding(horizontal = Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.XS),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(
                    id = R.string.opinion_publication_date,
                    formatter.format(review.submissionDateTime),
                ),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_XS,
            )
            // The usage-date line is left out when experienceTime is null, and the column shrinks
            // to the single publication line.
            review.experienceTime?.let {
                Text(
                    text = stringResource(
                        id = R.string.opinion_use_date,
                        formatter.format(it),
                    ),
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    fontSize = FontSize.TEXT_XS,
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // isTester picks both the label and the icon below, so the text and the picture always
            // describe the same case.
            Text(
                text = stringResource(
                    id = when (review.isTester) {
                        true -> R.string.opinion_verified_tester
                        false -> R.string.opinion_verified_purchase
                    },
                ),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.SemiBold,
            )
            // Color.Unspecified leaves the drawable's own colors untinted.
            Icon(
                painter = painterResource(
                    id = when (review.isTester) {
                        true -> R.drawable.picto_check_tester
                        false -> R.drawable.picto_check_valid
                    },
                ),
                contentDescription = null,
                modifier = Modifier.height(24.dp),
                tint = Color.Unspecified,
            )
        }
    }
}


/**
 * Yes/no helpfulness vote with the server's counts. typeOfVote remembers the user's tap for this
 * composition. A tapped vote is shown as counted only after the caller confirms success through
 * reviewSuccessfullyRating.
 */
@Composable
internal fun ProductReviewRatingUser(
    review: ProductReview,
    evaluateClick: (evaluationType: BLGReviewFeedbackType) -> Unit = { _ -> },
    reviewSuccessfullyRating: Boolean?,
) {
    // Starts as null, meaning no vote, and is only ever set to POSITIVE or NEGATIVE in this
    // function. After one tap both links are disabled for the rest of this composition.
    var typeOfVote by remember { mutableStateOf<BLGReviewFeedbackType?>(null) }

    // Adds the user's own vote to the server count only once it is confirmed. For example, with
    // nbPositiveVotes = 12 and a confirmed yes this shows 13, while a null or false result leaves
    // 12. A missing feedback object counts as 0.
    val positive = (review.feedback?.nbPositiveVotes
        ?: 0) + if (typeOfVote == BLGReviewFeedbackType.POSITIVE && reviewSuccessfullyRating == true) {
        1
    } else {
        0
    }
    // Same rule for the negative count: the server's nbNegativeVotes, or 0 when feedback is null,
    // plus 1 only for a confirmed no.
    val negative = (review.feedback?.nbNegativeVotes
        ?: 0) + if (typeOfVote == BLGReviewFeedbackType.NEGATIVE && reviewSuccessfullyRating == true) {
        1
    } else {
        0
    }

    Row(
        modifier = Modifier
            .padding(horizontal = Spacing.XL, vertical = Spacing.XS),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = stringResource(id = R.string.review_important_notice),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.W400,
        )
        Spacer(Modifier.size(Spacing.SM))
        // Enabled only while no yes/no vote is recorded. The click reports POSITIVE to the caller
        // and then records it locally; both happen in the same handler, so the next recomposition
        // sees the new state.
        Text(
            text = stringResource(R.string.yes),
            modifier = Modifier.clickable(
                enabled = typeOfVote.let {
                    it == null || it == BLGReviewFeedbackType.INAPPROPRIATE_CONTENT
                },
            ) {
                evaluateClick(BLGReviewFeedbackType.POSITIVE)
                typeOfVote = BLGReviewFeedbackType.POSITIVE
            },
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.TEXT_SM,
            fontWeight = if (typeOfVote == BLGReviewFeedbackType.POSITIVE && reviewSuccessfullyRating == true) {
                FontWeight.W600
            } else {
                FontWeight.W400
            },
            textDecoration = if (typeOfVote == null || reviewSuccessfullyRating != true) {
                TextDecoration.Underline
            } else {
                null
            },
        )
        Spacer(Modifier.size(Spacing.XS))
        // The count shares its link's bold rule, so the number and the label change weight
        // together.
        Text(
            text = positive.toString(),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.TEXT_SM,
            fontWeight = if (typeOfVote == BLGReviewFeedbackType.POSITIVE && reviewSuccessfullyRating == true) {
                FontWeight.W600
            } else {
                FontWeight.W400
            },
        )
        Spacer(Modifier.size(Spacing.XS))
        // A thin divider of fixed height sits between the yes and no groups.
        VerticalDivider(
            modifier = Modifier.height(14.dp),
            thickness = 1.dp,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
        )
        Spacer(Modifier.size(Spacing.XS))
        // Mirrors the yes link. Here the local state is set before evaluateClick is called, which
        // makes no difference inside a single click handler.
        Text(
            text = stringResource(R.string.no),
            modifier = Modifier.clickable(
                enabled = typeOfVote.let {
                    it == null || it == BLGReviewFeedbackType.INAPPROPRIATE_CONTENT
                },
            ) {
                typeOfVote = BLGReviewFeedbackType.NEGATIVE
                evaluateClick(BLGReviewFeedbackType.NEGATIVE)
            },
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.TEXT_SM,
            fontWeight = if (typeOfVote == BLGReviewFeedbackType.NEGATIVE && reviewSuccessfullyRating == true) {
                FontWeight.W600
            } else {
                FontWeight.W400
            },
            textDecoration = if (typeOfVote == null || reviewSuccessfullyRating != true) {
                TextDecoration.Underline
            } else {
                null
            },
        )
        Spacer(Modifier.size(Spacing.XS))
        // Shows the negative count worked out above, with the same bold rule as the no link.
        Text(
            text = negative.toString(),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.TEXT_SM,
            fontWeight = if (typeOfVote == BLGReviewFeedbackType.NEGATIVE && reviewSuccessfullyRating == true) {
                FontWeight.W600
            } else {
                FontWeight.W400
            },
        )
    }
}

/**
 * Report link that sends INAPPROPRIATE_CONTENT once. isReport disables the link after the first
 * tap. The confirmed text and checkmark appear only when the caller also reports success.
 */
@Composable
internal fun ReportReviewContent(
    evaluateClick: (evaluationType: BLGReviewFeedbackType) -> Unit = { _ -> },
    reviewSuccessfullyRating: Boolean?,
) {
    var isReport by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .padding(horizontal = Spacing.XL, vertical = Spacing.XS),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both conditions are required: without the local isReport, a true
            // reviewSuccessfullyRating alone never shows the confirmed report state.
            val isValidateSucessfull = isReport && reviewSuccessfullyRating == true

            // After the tap the link stays inactive, but it still reads as the plain underlined
            // report text until success is confirmed.
            Text(
                modifier = Modifier.clickable(enabled = !isReport) {
                    isReport = true
                    evaluateClick(BLGReviewFeedbackType.INAPPROPRIATE_CONTENT)
                },
                text = if (isValidateSucessfull) {
                    stringResource(R.string.review_report_validated)
                } else {
                    stringResource(R.string.review_report)
                },
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = if(isValidateSucessfull) FontWeight.W600 else FontWeight.W400,
                textDecoration = if (isValidateSucessfull) null else TextDecoration.Underline,
            )
            Spacer(Modifier.size(Spacing.XS))
            // The checkmark appears only in the confirmed state and carries a content description,
            // because it is the only visual sign, besides the text, that the report went through.
            if (isValidateSucessfull) Image(
                painter = painterResource(id = R.drawable.checkbox_grey_checkmark),
                contentDescription = stringResource(R.string.review_report_content_description),
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue400),
                modifier = Modifier.size(16.dp),
            )
        }
    }
}
