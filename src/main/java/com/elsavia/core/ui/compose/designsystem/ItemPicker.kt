/*
 * Shows a full-window dialog for picking one string from a list, with a case-insensitive search
 * box and optional one-letter section headers. ItemPicker sorts the items and keeps the query and
 * its matches in remembered Compose state. On every recomposition it flattens either the matches
 * or the full sorted list into a single list that mixes headers and items. The LazyColumn tells
 * the two apart by length and draws items through the private Item row, which reports a tap to
 * onItemSelected. The close icon, back press and outside tap all call onClose.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ItemPicker(
    title: String,
    itemList: List<String>,
    displaySections: Boolean = false,
    onClose: () -> Unit,
    onItemSelected: (String) -> Unit
) {
    // Natural String ordering is case-sensitive, so every uppercase initial sorts before any
    // lowercase one. Both the search results and the section pass below depend on this order being
    // non-decreasing by first character.
    val itemListSorted = itemList.sorted()

    // With usePlatformDefaultWidth off, the fillMaxSize column below can span the whole window
    // instead of the platform dialog width.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        ),
    ) {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        Column(
            modifier = Modifier
                .fillMaxSize()
                .dismissKeyboardOnTap(focusManager, keyboardController)
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL)
                )
                .padding(horizontal = Spacing.DP_24),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(Spacing.DP_24))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Balances the 24.dp close icon on the right, so the weighted, centred title sits
                // in the middle of the row.
                Spacer(modifier = Modifier.size(Spacing.DP_24))
                Text(
                    modifier = Modifier.weight(1f),
                    text = title,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                // Tapping the icon only calls onClose; the Dialog stays shown until the caller
                // stops composing ItemPicker.
                Image(
                    painter = painterResource(R.drawable.picto_close),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
                    contentDescription = stringResource(id = R.string.close),
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable { onClose() },
                )
            }

            Spacer(modifier = Modifier.size(Spacing.DP_24))

            // Both states are remembered inside the dialog content, so the query and its matches
            // survive recompositions of the list.
            val itemSearchList = remember { mutableStateListOf<String>() }
            var searchValue by remember { mutableStateOf("") }

            SearchInput(
                modifier = Modifier.clip(RoundedCornerShape(50)),
                initialText = "",
                hint = stringResource(id = R.string.search_hint),
                fontWeight = FontWeight.Medium,
                onQueryChanged = {
                    searchValue = it
                    itemSearchList.clear()
                    if (it.isNotEmpty()) {
                        // Filtering the already sorted list keeps matches in sorted order. An
                        // empty query leaves this list empty, and the display then falls back to
                        // the full list because it checks searchValue, not the matches.
                        itemSearchList.addAll(itemListSorted.filter { entry ->
                            entry.contains(it, true)
                        })
                    }
                }
            )

            Spacer(modifier = Modifier.size(Spacing.DP_24))

            // Rebuilt from scratch on each recomposition, which follows any change to searchValue
            // or itemSearchList; header strings and item strings sit here in display order.
            val currentItemList = mutableListOf<String>()
            // Headers start only for first characters comparing greater than "0", so an item whose
            // first character sorts at or below "0" gets no header.
            var previousSection = "0"

            // A one-letter section header is inserted whenever the first character of the items changes
            (if (searchValue.isNotEmpty()) itemSearchList else itemListSorted).forEach {
                if (displaySections) {
                    val currentSample = it.first().toString()
                    // Because the input is sorted, this strict comparison adds one header per
                    // distinct first character; for example, cherry, apple, avocado sorts and
                    // expands to a, apple, avocado, c, cherry.
                    if (currentSample > previousSection) {
                        currentItemList.add(currentSample)
                        previousSection = currentSample
                    }
                }
                currentItemList.add(it)
            }

            LazyColumn {
                // Indices map straight into currentItemList, so each header takes a row of its own
                // in the lazy list.
                items(currentItemList.size) {
                    val item = currentItemList[it]
                    // Single-character entries are the section headers
                    if (item.length == 1) {
                        // The check is on length alone, so any one-character entry renders this
                        // way: uppercased and without a click handler.
                        Text(
                            text = item.uppercase(),
                            color = MaterialTheme.dsColorsV2.textSecondary,
                            fontSize = FontSize.TEXT_XS,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.size(Spacing.DP_16))
                    } else {
                        Item(item, onItemSelected)
                        Spacer(modifier = Modifier.size(Spacing.DP_20))
                    }
                }
            }
        }
    }
}

/**
 * Draws one selectable row whose full width is the tap target; it passes the item's own string
 * back and leaves closing the dialog to the caller.
 */
@Composable
private fun Item(item: String, onItemSelected: (String) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemSelected(item) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = item,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.Medium
        )
    }
}
