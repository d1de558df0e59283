/*
 * Draws a five-star rating control, either on its own or at the right of a bold label in a
 * full-width row. The control keeps no state: stars are filled from the rating passed in, and
 * pressing a star only reports that star's number through the callback. The caller must store that
 * value and pass it back before the display changes. Below the stars, an error line is shown or
 * hidden according to isError.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.form.review

import android.view.MotionEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.form.ErrorText

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun UserRatingBarItem(
    initialRating: Int,
    onRatingUpdated: (Int) -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.review_product),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.Bold
        )
        // The weighted spacer takes all leftover width, which pushes the stars to the right edge.
        Spacer(Modifier.weight(1f))
        RatingStars(initialRating, onRatingUpdated = onRatingUpdated)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RatingStars(
    initialRating: Int,
    isError: Boolean = false,
    onRatingUpdated: (Int) -> Unit
) {

    Row(
        modifier = Modifier
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // i runs from 1 to 5. With initialRating 3, stars 1 to 3 are filled and tinted, and stars
        // 4 and 5 are outlined; a rating of 0 or less leaves every star outlined.
        for (i in 1 until 6) {

            val painter = painterResource(
                id = if (i <= initialRating) R.drawable.picto_star else R.drawable.picto_star_outline
            )

            val modifier = Modifier
                .size(32.dp)
                .pointerInteropFilter { movEvent ->
                    if (movEvent.action == MotionEvent.ACTION_DOWN) {
                        onRatingUpdated(i)
                    }
                    true
                }

            Icon(
                painter = painter,
                contentDescription = null,
                modifier = modifier,
                tint = if (i <= initialRating) MaterialTheme.dsColorsV2.orange.orange800 else Color.Unspecified
            )

            // Gaps go only between stars, not after the fifth.
            if (i != 5 ) {
                Spacer(Modifier.width(Spacing.XXS))
            }
        }
    }
    // This is emitted outside the star Row, so it lands in the caller's layout; in
    // UserRatingBarItem, that is the label's Row.
    ErrorText(isError, stringResource(R.string.mandatory_field_rating_bar))
}
