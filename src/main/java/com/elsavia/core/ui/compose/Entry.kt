/*
 * Renders a full-width tappable row holding a title, an optional version label and a trailing
 * chevron, inside a rounded, padded container whose click runs action. The version label is shown
 * only when showBuildVersion is true and version is non-null, and a weighted spacer pushes it
 * toward the chevron.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun Entry(title: String, version: String? = null, showBuildVersion: Boolean = false, action: () -> Unit) {
    // Modifier order matters: clip precedes clickable so the press ripple stays within the rounded
    // corners, and padding follows clickable so the padded area also responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_2))
            .clickable(onClick = action)
            .padding(horizontal = Spacing.XL, vertical = Spacing.LG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row (
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ){
            // Weight 1 gives this inner row all width left after the chevron, keeping the chevron
            // pinned at the right edge whatever the title length.
            Row (
                modifier = Modifier
                    .weight(1.0f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W400)
                // Both conditions must hold; showBuildVersion true with a null version shows only
                // the title.
                if (showBuildVersion && version!=null) {
                    Spacer(Modifier.weight(1.0f))
                    // The resource text is directly followed by version with no separator added
                    // here, so any spacing must come from the resource itself.
                    Text(text = stringResource(R.string.version) + version,
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
                        fontSize = FontSize.TEXT_MD,
                        fontWeight = FontWeight.W400)
                }
            }
            // Decorative chevron, hence no content description; it is tinted with the title's
            // color.
            Image(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = Spacing.MD)
                    .size(Spacing.XL),
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
            )
        }
    }
}
