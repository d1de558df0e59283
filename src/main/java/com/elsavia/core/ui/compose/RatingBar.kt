/*
 * Draws a horizontal star rating from a fractional score: full stars for the whole part, at most
 * one partly filled star for the fraction, then unfilled stars up to the star count. Every star
 * uses the same drawable and size, and only the tint and clipping differ.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.theme.dsColorsV2

import kotlin.math.ceil
import kotlin.math.floor

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Double = 0.0,
    stars: Int = 5,
    fillColor: Color = MaterialTheme.dsColorsV2.orange.orange800,
    unfilledColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
    starSize: Dp = 12.dp,
    alpha: Float = 1f,
) {
    // floor keeps only whole stars, so 3.4 gives 3 full stars.
    val filledStars = floor(rating).toInt()

    // Stars left once the whole and the partial stars are drawn
    val emptyStars =
        if (stars == 0) {
            // With zero stars this reserves one slot, which the last loop draws transparent.
            1
        } else {
            (stars - ceil(rating)).toInt()
        }

    // This is the fractional part, so 3.4 gives about 0.4 and the partial star is 40% filled. A
    // whole rating gives 0 and skips the partial star. In that case ceil equals floor, so 5 stars
    // at 3.0 leave 2 empty and at 3.4 leave 1.
    val remainder = (rating % 1).toFloat()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        for (i in 0 until filledStars) {
            // An alpha of exactly 1 keeps the colour as given. Any other value replaces the
            // colour's own alpha instead of scaling it.
            Icon(
                painter = painterResource(id = R.drawable.rating_star),
                contentDescription = null,
                modifier = Modifier.size(starSize),
                tint = if (alpha == 1f) fillColor else fillColor.copy(alpha = alpha)
            )
        }

        if (remainder != 0f) {
            // Partial star: filled part on the left, unfilled part on the right
            Box(contentAlignment = Alignment.TopStart) {
                // Both icons sit at the same origin in the Box, and each clips the same star to
                // one side of the split at width times remainder. Together they look like one
                // star.
                Icon(
                    painter = painterResource(id = R.drawable.rating_star),
                    contentDescription = null,
                    modifier = Modifier.size(starSize).drawWithContent {
                        clipRect(
                            left = 0f,
                            top = 0f,
                            right = size.width * remainder,
                            bottom = size.height,

                            ) { this@drawWithContent.drawContent() }
                    },
                    tint = if (alpha == 1f) fillColor else fillColor.copy(alpha = alpha)
                )

                // This copy keeps the range from the split point to the right edge and is tinted
                // with the unfilled colour.
                Icon(
                    painter = painterResource(id = R.drawable.rating_star),
                    contentDescription = null,
                    modifier = Modifier.size(starSize).drawWithContent {
                        clipRect(
                            left = size.width * remainder,
                            top = 0f,
                            right = size.width,
                            bottom = size.height,

                            ) { this@drawWithContent.drawContent() }
                    },
                    tint = if (alpha == 1f) unfilledColor else unfilledColor.copy(alpha = alpha)
                )
            }
        }

        // If the rating exceeds the star count, emptyStars is negative and this range is empty, so
        // no unfilled stars are drawn.
        val loop = if (stars == 0) 1 else emptyStars
        for (i in 0 until loop) {
            Icon(
                painter = painterResource(id = R.drawable.rating_star),
                contentDescription = null,
                modifier = Modifier.size(starSize),
                tint = if (stars == 0) {
                    // The transparent tint keeps the space of one star while showing nothing.
                    MaterialTheme.dsColorsV2.transparent
                } else {
                    if (alpha == 1f) unfilledColor else unfilledColor.copy(alpha = alpha)
                }
            )
        }
    }
}
