/*
 * Draws one row of the search history list: a history icon, the stored term and a close icon. A
 * tap anywhere on the row passes the term to onTermClick, and a tap on the close icon passes it to
 * onDeleteClick. Both callbacks get the same term string, so the caller decides which stored entry
 * to open or remove.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.searchhistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun SearchHistoryItem(
    modifier: Modifier = Modifier,
    term: String,
    onTermClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
) {
    // The whole row is clickable. The close icon has its own clickable, and Compose gives a tap to
    // the innermost clickable that takes it, so tapping that icon is handled by the icon rather
    // than by onTermClick.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable { onTermClick(term) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative, so its contentDescription is null and screen readers skip it.
        Icon(
            painterResource(R.drawable.ic_history_dark),
            contentDescription = null,
            modifier =
                Modifier
                    .padding(vertical = Spacing.DP_16)
                    .padding(start = Spacing.DP_8, end = Spacing.DP_12)
                    .size(24.dp),
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
        )
        // weight(1f) gives the text all the width left after the two icons and the spacer. A long
        // term is therefore cut to one line with an ellipsis instead of pushing the close icon off
        // screen.
        Text(
            text = term,
            modifier =
                Modifier
                    .weight(1f)
                    .padding(vertical = Spacing.DP_16),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.size(Spacing.DP_8))
        // The size is 40 dp, and the 8 dp padding applied after clickable leaves 40 - 2×8 = 24 dp
        // for the glyph. The touch target stays at 40 dp, and clipping to a circle before
        // clickable keeps the ripple round.
        Icon(
            painterResource(R.drawable.picto_close),
            contentDescription = null,
            modifier =
                Modifier
                    .size(40.dp)
                    .clip(shape = CircleShape)
                    .clickable { onDeleteClick(term) }
                    .padding(Spacing.DP_8),
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
        )
    }
}
