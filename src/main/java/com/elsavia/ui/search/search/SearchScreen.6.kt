package com.elsavia.ui.search.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import elsavia.network.models.search.BLGSuggestPopularSearchItem
import elsavia.network.models.search.BLGSuggestPopularSearchSection
import com.elsavia.core.R
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Popular searches section: a column with a title and one clickable row per popular search,
// each with an icon and its text.
@Composable
fun PopularSearchSection(
    section: BLGSuggestPopularSearchSection,
    onClick: (BLGSuggestPopularSearchItem) -> Unit,
) {
    // spacedBy puts the XL gap between the title and the first row as well as between rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.search_popular),
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.Bold,
        )
        // The click lambda is remembered per item and callback, so the clickable modifier stays
        // the same across recompositions and is only rebuilt when either changes. An empty
        // searches list leaves just the title.
        section.searches.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember(item, onClick) { { onClick(item) } }),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the width is fixed at 16dp. The height follows the painter's aspect ratio
                // unless constrained elsewhere.
                Icon(
                    painter = painterResource(id = R.drawable.picto_popular_search),
                    contentDescription = item.text,
                    modifier = Modifier.width(16.dp),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                )

                Text(
                    text = item.text,
                    fontSize = FontSize.TEXT_MD,
                )
            }
        }
    }
}
