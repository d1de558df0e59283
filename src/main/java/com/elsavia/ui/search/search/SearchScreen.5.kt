package com.elsavia.ui.search.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import elsavia.network.models.search.BLGSuggestQueryItem
import elsavia.network.models.search.BLGSuggestQuerySection
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Lists the suggested queries of a section, highlights the part of each one
// that matches the keyword, and shows an optional sticker.
@Composable
fun QuerySection(
    keyword: String?,
    section: BLGSuggestQuerySection,
    onClick: (BLGSuggestQueryItem) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
    ) {
        // The whole row, icon and sticker included, triggers onClick for that suggestion.
        section.suggestedQueries.forEach { item ->
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(Spacing.LG),
                verticalArrangement = Arrangement.spacedBy(Spacing.LG),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(item) }
            ) {
                Icon(
                    painter = painterResource(com.elsavia.core.R.drawable.search_icon),
                    contentDescription = item.text,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                )
                // Only the first case-insensitive occurrence is bolded; later repeats stay plain.
                val firstIndex = keyword?.let {
                    item.text.indexOf(keyword, ignoreCase = true)
                }
                // One line with ellipsis; FlowRow can move the sticker to a new line when space
                // runs out.
                Text(
                    text = buildAnnotatedString {
                        // Splits into prefix, bold match and suffix, so "Lave-linge" with keyword
                        // "LAVE" gives "" + bold "Lave" + "-linge". With no keyword or no match
                        // (-1), the text stays plain.
                        if (keyword != null && firstIndex != null && firstIndex != -1) {
                            append(item.text.substring(0, firstIndex))
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                // Slices come from item.text, not keyword, so the bold part keeps
                                // the suggestion's own casing.
                                append(item.text.substring(firstIndex, firstIndex + keyword.length))
                            }
                            append(item.text.substring(startIndex = firstIndex + keyword.length))
                        } else {
                            append(item.text)
                        }
                    },
                    fontSize = FontSize.TEXT_MD,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // No sticker is drawn when stickerText is null.
                item.stickerText?.let { sticker ->
                    Text(
                        text = sticker,
                        modifier = Modifier
                            .clip(RoundedCornerShape(Radius.FULL))
                            .background(MaterialTheme.dsColorsV2.purple.purple400)
                            .padding(horizontal = Spacing.XS),
                        fontSize = FontSize.TEXT_SM
                    )
                }
            }
        }
    }
}
