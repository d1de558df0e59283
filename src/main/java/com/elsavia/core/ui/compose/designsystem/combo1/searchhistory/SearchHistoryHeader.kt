/*
 * Draws the heading row above a list of past search terms, with a title on the left and an
 * underlined "erase" link on the right whose tap calls onClearHistoryClick. When
 * isSearchHistoryEmpty is true the composable emits nothing, so the caller only has to pass the
 * flag and does not need to hide the header itself.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.searchhistory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun SearchHistoryHeaderItem(
    modifier: Modifier,
    isSearchHistoryEmpty: Boolean,
    onClearHistoryClick: () -> Unit,
) {
    // Returning before the Row means no layout is emitted at all, so the caller's modifier
    // (padding, for example) takes no space either.
    if (isSearchHistoryEmpty) return

    // SpaceBetween pins the title to the start edge and the erase link to the end edge, whatever
    // the width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.search_history_title),
            modifier = Modifier.padding(vertical = Spacing.MD),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.TEXT_XL,
            fontWeight = FontWeight.SemiBold,
        )
        // The clickable comes before the padding, so the tappable area includes the vertical
        // Spacing.MD padding and not just the text's glyph box.
        Text(
            text = stringResource(R.string.search_erase),
            modifier =
                Modifier
                    .clickable { onClearHistoryClick() }
                    .padding(vertical = Spacing.MD),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            textDecoration = TextDecoration.Underline,
        )
    }
}
