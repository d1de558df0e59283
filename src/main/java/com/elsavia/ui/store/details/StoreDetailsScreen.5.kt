package com.elsavia.ui.store.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// A single store button: a row with an icon, a label and a chevron,
// which runs the given click action when tapped.

@Composable
private fun StoreButton(iconId: Int, text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the tap target and ripple cover the padded area as well
    // as the content.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icons pass a null description because the Text supplies the button's label, and the
        // tint replaces the drawable's own colours.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter =
                ColorFilter.tint(
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                ),
        )
        Spacer(modifier = Modifier.size(Spacing.LG))
        // weight(1f) gives the label all leftover width, which pins the chevron to the right edge;
        // a long label gets narrower instead of pushing the chevron out.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        Image(
            painter = painterResource(R.drawable.picto_chevron),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter =
                ColorFilter.tint(
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                ),
        )
    }
}
