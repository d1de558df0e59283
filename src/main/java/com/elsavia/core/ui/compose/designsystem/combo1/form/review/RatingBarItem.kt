/*
 * Renders star ratings with Compose. RatingBar paints five stars, each first in a pale unset tint
 * and then partly repainted in orange for the share of the rating it covers. RatingBarPlus puts
 * RatingBar next to a formatted score and a review count. RatingBarEmpty shows one unset star with
 * a no-review message. Both row composables become clickable only when a callback is passed, and
 * none of the three shares state with another.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.form.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import java.math.BigDecimal
import java.math.RoundingMode

@Composable
fun RatingBar(
    rating: Float,
    modifier: Modifier = Modifier,
    starSize: Dp = 12.dp
) {
    val noteBackgroundColor = MaterialTheme.dsColorsV2.orange.orange800
    val noteUnsetColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue100
    val painter = painterResource(R.drawable.picto_star)

    Row(modifier = modifier) {
        // Each star index 0 to 4 gets a filled share of rating minus index, clamped to 0..1. For
        // example, rating 3.4 gives 1, 1, 1, 0.4, 0; a negative rating leaves every star unset and
        // a rating above 5 fills all of them.
        repeat(5) { index ->

            val fraction = (rating - index).coerceIn(0f, 1f)

            // The lambda is remembered, keyed on the painter, both tints and the fraction, so it
            // is rebuilt only when one of these changes. It never calls drawContent, so the Box is
            // drawn only by this lambda.
            val drawStar =
                remember<ContentDrawScope.() -> Unit>(painter, noteUnsetColor, fraction, noteBackgroundColor) {
                    {
                        // The unset star covers the whole box first, so any part not covered by
                        // the overlay shows this tint.
                        with(painter) {
                            this@with.apply {
                                draw(
                                    size = size,
                                    colorFilter = ColorFilter.tint(noteUnsetColor)
                                )
                            }
                        }
                        // A zero fraction skips the overlay. Otherwise the clip runs from the left
                        // edge to width times fraction; a 36px box at 0.4 keeps 14.4px.
                        if (fraction > 0f) {
                            val clipWidth = size.width * fraction
                            // save canvas state
                            val oldSize = this.drawContext.size
                            // Saving before clipping limits the clip to the overlay. The finally
                            // block restores the canvas even if drawing throws.
                            this.drawContext.canvas.save()
                            try {
                                // Clip
                                this.drawContext.transform.clipRect(left = 0f, top = 0f, right = clipWidth, bottom = size.height, clipOp = ClipOp.Intersect)
                                // Tinted overlay
                                with(painter) {
                                    this@with.apply {
                                        draw(
                                            size = size,
                                            colorFilter = ColorFilter.tint(noteBackgroundColor)
                                        )
                                    }
                                }
                            } finally {
                                // restore canvas state
                                this.drawContext.canvas.restore()
                                // The draw context size read before the overlay is put back, so
                                // later drawing in this scope sees the original size.
                                this.drawContext.size = oldSize
                            }
                        }
                    }
                }

            // Each star is an empty box of starSize whose look comes only from drawStar.
            Box(
                modifier = Modifier
                    .size(starSize)
                    .drawWithContent(drawStar)
            )
        }
    }
}

@Composable
fun RatingBarPlus(
    rating: Float,
    reviewNumber: Int,
    modifier: Modifier = Modifier,
    starSize: Dp = 12.dp,
    textSize: TextUnit = FontSize.TEXT_XS,
    textColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
    showNote: Boolean = true,
    showReviewNumber: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // The float is widened to double and rounded to one decimal with HALF_EVEN, then the dot
    // becomes a comma and a trailing ",0" is dropped. For example, 4.25 becomes "4.2" and then
    // "4,2", while 4.0 becomes "4".
    val bigDecimal = BigDecimal(rating.toDouble()).setScale(1, RoundingMode.HALF_EVEN).toString()
    val noteText = bigDecimal.replace(".",",").replace(",0","")

    // The clickable modifier is chained only when onClick is non-null; otherwise the bare Modifier
    // leaves the caller's modifier unchanged.
    Row(
        modifier = modifier
            .then(
                if (onClick != null) {
                    Modifier.clickable(
                        onClick = { onClick.invoke() },
                    )
                } else {
                    Modifier
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The caller's modifier goes to the row, not to the stars.
        RatingBar(
            rating = rating,
            starSize = starSize,
        )
        Spacer(modifier = Modifier.width(Spacing.MD))
        if (showNote) {
            // With zero reviews the note Text still takes part in the layout, along with the
            // spacer after it, but it is given empty text.
            Text(
                text =  if(reviewNumber==0) "" else "$noteText${stringResource(id = R.string.opinion_base_note)}",
                color = textColor,
                fontSize = textSize,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.width(Spacing.XXS))
        }
        if (showReviewNumber) {
            // The count is shown in parentheses, for example "(12)".
            Text(
                text = "($reviewNumber)",
                color = textColor,
                fontSize = textSize,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}

@Composable
fun RatingBarEmpty(
    modifier: Modifier = Modifier,
    starSize: Dp = 12.dp,
    textSize: TextUnit = FontSize.TEXT_XS,
    onClick: (() -> Unit)? = null,
) {

    Row(
        modifier = modifier
            .then(
                if (onClick != null) {
                    Modifier.clickable(
                        onClick = { onClick.invoke() },
                    )
                } else {
                    Modifier
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The single star uses the same unset tint as RatingBar's empty stars and has no content
        // description.
        Image(
            modifier = Modifier
                .size(starSize),
            painter = painterResource(R.drawable.picto_star),
            colorFilter = ColorFilter.tint(
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100
            ),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(Spacing.DP_8))
        Text(
            text = stringResource(id = R.string.opinion_no_review),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = textSize,
        )
    }
}
