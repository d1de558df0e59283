/*
 * Draws one tab of the bundle's anchor row. Each tab is a numbered label from a string resource,
 * shown bold and underlined when its product has the same id as bundleItem. Tapping the tab calls
 * onAnchorClick with the tab's position in items. The class holds the list and the callback.
 * invoke takes an index into that list and has the shape of a lazy list item builder.
 */
package com.elsavia.ui.article.productsheet.bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.elsavia.data.models.catalog.Product

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

class BundleDetailItemContent(
    private val items: List<Product>,
    private val bundleItem: Product,
    private val onAnchorClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // items[index] throws if index is outside items, so the index must come from this same
        // list.
        val bundleDetailItem = items[index]
        // Selection is decided by id, so if items holds duplicate ids, every matching tab shows as
        // selected.
        val isSelected = bundleDetailItem.id == bundleItem.id
        // remember, keyed on the callback and the index, returns the same BundleDetailAnchorClick
        // object across recompositions until either key changes, so clickable receives a stable
        // onClick.
        val modifier = Modifier.clickable(onClick = remember(onAnchorClick, index) {
            BundleDetailAnchorClick(onAnchorClick, index)
        })
        val horizontalAlignment = CenterHorizontally
        val arrangement = Arrangement.Top
        Column(
            modifier = modifier,
            verticalArrangement = arrangement,
            horizontalAlignment = horizontalAlignment,
        ) {
            // Anchor labels are numbered from 1
            Text(
                text = stringResource(com.elsavia.core.R.string.product_bundle_anchor_title, index + 1),
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_MD,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            )
            // Underline marking the currently displayed bundle item
            if (isSelected) {
                // A fixed 70 by 4 dp bar, drawn only under the selected label.
                Box(
                    modifier = Modifier
                        .width(70.dp)
                        .height(4.dp)
                        .background(MaterialTheme.dsColorsV2.backgroundSecondary)
                )
            }
        }
    }
}
