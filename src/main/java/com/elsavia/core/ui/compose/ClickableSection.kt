/*
 * Draws a full-width tappable section: a text label with a chevron icon at its right end, then a
 * divider below, all handled as one click target.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ClickableSection(
    modifier: Modifier = Modifier,
    text: String,
    onSectionClick: () -> Unit,
){
    // The caller's modifier is applied first, and clickable comes before padding, so the top
    // spacing is part of the touch area.
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onSectionClick)
            .padding(top = Spacing.XL),
    )
    {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all the width the icon does not use, so a long label wraps
            // and the chevron stays at the right edge.
            Text(
                text = text,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.MEDIUM_1,
                modifier = Modifier.weight(1f)
            )
            // A null content description leaves the chevron out of accessibility services, so only
            // the label is announced.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(Spacing.XL),
                tint = MaterialTheme.dsColorsV2.textPrimary
            )
        }
        // The divider has space above it but none below, so it marks the bottom edge of the
        // clickable area.
        HorizontalDivider(modifier = Modifier.padding(
                top = Spacing.XL ),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100)
    }
}
