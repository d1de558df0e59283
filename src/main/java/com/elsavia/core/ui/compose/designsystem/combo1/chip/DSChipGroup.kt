/*
 * Renders a horizontally scrolling row of pill-shaped text chips, with one option highlighted, and
 * reports the tapped chip's string. DSChipGroupOutlined only supplies other default colors and a
 * fixed selected text color, then delegates to DSChipGroup. The highlight is not kept here: the
 * caller passes selectedOption and must pass back the value it gets from onSelectedOption for the
 * highlight to move.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Outlined variant; its default selected and unselected borders share one color, so with the
 * defaults only the background and font weight mark the selection.
 */
@Composable
fun DSChipGroupOutlined(
    modifier: Modifier = Modifier,
    optionList: List<String>,
    selectedOption: String = optionList.firstOrNull().orEmpty(),
    horizontalPadding: Dp = Spacing.XL,
    selectedBackgroundColor: Color = MaterialTheme.dsColorsV2.backgroundSecondaryOnBrand,
    backgroundColor: Color = MaterialTheme.dsColorsV2.transparent,
    selectedBorderColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
    borderColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
    onSelectedOption: (String) -> Unit,
) {
    // textSelectedColor is set to textPrimary, the same color DSChipGroup uses for unselected
    // chips, so selected text keeps the normal text color.
    DSChipGroup(
        modifier = modifier,
        optionList = optionList,
        selectedOption = selectedOption,
        horizontalPadding = horizontalPadding,
        selectedBackgroundColor = selectedBackgroundColor,
        backgroundColor = backgroundColor,
        selectedBorderColor = selectedBorderColor,
        borderColor = borderColor,
        textSelectedColor = MaterialTheme.dsColorsV2.textPrimary,
        onSelectedOption = onSelectedOption,
    )
}

/**
 * selectedOption defaults to the first option, or to an empty string when the list is empty.
 */
@Composable
fun DSChipGroup(
    modifier: Modifier = Modifier,
    optionList: List<String>,
    selectedOption: String = optionList.firstOrNull().orEmpty(),
    horizontalPadding: Dp = Spacing.XL,
    selectedBackgroundColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
    backgroundColor: Color = MaterialTheme.dsColorsV2.transparent,
    selectedBorderColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
    borderColor: Color = MaterialTheme.dsColorsV2.purple.purple200,
    textSelectedColor: Color = MaterialTheme.dsColorsV2.white,
    onSelectedOption: (String) -> Unit,
) {
    // The scroll state is remembered, so the row keeps its scroll offset across recompositions.
    val listState = rememberLazyListState()
    val spacing = Spacing.MD

    // An empty list emits nothing at all, not even the edge spacers.
    if (optionList.isNotEmpty()) {
        LazyRow(
            state = listState,
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // Edge spacers: the arrangement spacing is already added, so only the remainder is needed
            item {
                // spacedBy also puts spacing between this spacer and the first chip, so the
                // visible start gap is (horizontalPadding - spacing) + spacing =
                // horizontalPadding.
                Spacer(
                    Modifier.width(
                        horizontalPadding.minus(spacing)
                    )
                )
            }
            items(optionList.size) { index ->
                val chipText = optionList.getOrNull(index)
                val shape = RoundedCornerShape(Radius.FULL)
                // indexOf returns the first match, so with ["A","B","A"] and "A" selected only
                // index 0 is highlighted. A value not in the list gives -1, so no chip is
                // highlighted.
                val selected = optionList.indexOf(selectedOption) == index

                // Clip comes before clickable, so the touch ripple stays inside the pill. Padding
                // comes after clickable, so the padded area is also tappable.
                Text(
                    text = chipText.orEmpty(),
                    modifier = Modifier
                        .clip(shape)
                        .background(
                            if (selected) selectedBackgroundColor else backgroundColor,
                            shape
                        )
                        .border(
                            Stroke.SMALL,
                            if (selected) selectedBorderColor else borderColor,
                            shape
                        )
                        .clickable { optionList.getOrNull(index)?.let { onSelectedOption(it) } }
                        .padding(Spacing.LG, Spacing.MD),
                    color = if (selected) textSelectedColor else MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.SemiBold,
                )
            }
            // The trailing spacer mirrors the leading one, so the end gap also equals
            // horizontalPadding.
            item {
                Spacer(
                    Modifier.width(
                        horizontalPadding.minus(spacing)
                    )
                )
            }
        }
    }
}
