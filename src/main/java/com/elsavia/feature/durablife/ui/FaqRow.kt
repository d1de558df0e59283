/*
 * Draws a full-width FAQ entry as a rounded row on the tertiary background, with a label on the
 * left and a tinted arrow on the right, and calls onClick when tapped. The modifier chain clips
 * before it paints the background and before it adds clickable, so both the fill and the press
 * ripple follow the rounded corners. Moving clickable ahead of clip would let the ripple spill
 * square past those corners.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ElsaviaDSTheme
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * FaqRow composable.
 *
 * @param text row text
 * @param modifier layout modifier
 * @param onClick row onclick callback
 */
@Composable
fun FaqRow(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(Radius.XL_2))
        .background(MaterialTheme.dsColorsV2.backgroundTertiary)
        .clickable(onClick = onClick),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
) {
    // weight(1f) gives the text all the width the arrow leaves, so long text wraps instead of
    // pushing the arrow off the row. Color.Unspecified lets the text take its color from its style
    // or from the surrounding content color.
    Text(
        modifier = Modifier
            .weight(1f)
            .padding(Spacing.XL),
        text = text,
        color = Color.Unspecified,
        fontSize = FontSize.TEXT_SM,
    )
    // The arrow has no content description because it is decorative and the row itself handles the
    // tap.
    Image(
        modifier = Modifier
            .padding(
                start = Spacing.DP_8,
                end = Spacing.DP_16
            ),
        painter = painterResource(R.drawable.right_arrow),
        contentDescription = null,
        colorFilter = ColorFilter.tint(color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
    )
}

@Preview(showBackground = true)
@Composable
private fun FaqRowPreview() = ElsaviaDSTheme {
    FaqRow(text = "Preview FAQ", onClick = {})
}
