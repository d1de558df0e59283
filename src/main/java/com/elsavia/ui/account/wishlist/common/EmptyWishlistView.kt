/*
 * Shows the empty-wishlist state as a top-aligned column: a fixed top gap, then a title, body text
 * and a primary button passed as content to BackgroundCircleLiteScreen with the heart outline
 * drawable.
 */
package com.elsavia.ui.account.wishlist.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleLiteScreen

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Holds no state and reads all text from string resources, so its only input is the button
 * callback.
 */
@Composable
fun EmptyWishlistView(
    onClickEmptyButton: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Pushes the content down by the XL_9 spacing from the top of the column.
        Spacer(modifier = Modifier.height(Spacing.XL_9))
        // The two texts and the button are passed as the trailing content lambda of this wrapper.
        BackgroundCircleLiteScreen(R.drawable.ic_heart_outline) {
            Text(
                text = stringResource(R.string.wishlist_empty_title),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_SM,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(R.string.wishlist_empty_text),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_MD,
                textAlign = TextAlign.Center
            )

            // Separates the body text from the button; the title and body have no spacer between
            // them.
            Spacer(modifier = Modifier.height(Spacing.XL_5))

            // The click lambda only forwards to onClickEmptyButton, so the caller decides what a
            // tap does.
            ButtonPrimary(
                size = CTASize.SM,
                text = stringResource(R.string.wishlist_empty_button),
                textSize = FontSize.TEXT_MD,
                onClick = { onClickEmptyButton() }
            )
        }
    }
}
