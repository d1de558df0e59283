/*
 * Draws the header of a bottom sheet: a title centred at the top and a 24 dp close icon in the
 * top-right corner. Tapping the icon calls onClosed, and the header holds no state, so the caller
 * decides how the sheet closes.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun BottomSheetHeader(
    titleHeader: String,
    onClosed: () -> Unit,
) {
    // Box stacks its children, so the icon does not push the title sideways. The title stays
    // centred across the full padded width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        contentAlignment =  Alignment.TopCenter
    ) {
        // The explicit TopCenter alignment repeats the Box default.
        Text(
            modifier = Modifier
                .align(Alignment.TopCenter),
            text = titleHeader,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.W600
        )

        // Modifier order matters here: size, then clip, then clickable. This keeps the tap area
        // and its ripple inside the 24 dp circle.
        Image(
            painter = painterResource(id = R.drawable.toolbar_close_button_icon),
            contentDescription = stringResource(id = R.string.close),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .clip(CircleShape)
                .clickable { onClosed() }
        )
    }
}
