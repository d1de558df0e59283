package com.elsavia.ui.account.wishlist.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.AnchoredButton
import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.AnchoredDraggableBox
import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.rememberAnchoredDraggableState
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.launch

// This file holds part of the WishlistScreen functions: the wishlist list
// content and the single product row with its edit checkbox.
// Used here, declared elsewhere:
//   @Composable private fun productItemContent(promise: ProductWithPromise, model: WishlistViewModel)
//   @Composable private fun LazyItemScope.wishlistLoadingItem()
//   private suspend fun resetDraggableState(draggableState: AnchoredDraggableState<DragAnchors>, model: WishlistViewModel)
private fun LazyListScope.wishlistItems(
    list: List<ProductWithPromise>,
    state: WishlistUiState,
    model: WishlistViewModel,
) {
    item {
        // list.size is both the plural quantity and the format argument; an empty list uses the
        // zero-quantity form.
        Text(
            text = pluralStringResource(
                R.plurals.wishlist_nb_products,
                list.size,
                list.size
            ),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
            fontSize = FontSize.TEXT_XS
        )
    }
    items(list.size) {
        WishlistProductItem(list[it], model, state)
    }

    // The loading row is appended after the products only while the list is loading.
    if (state.listState == ApiState.LOADING) {
        item {
            wishlistLoadingItem()
        }
    }
}

@Composable
private fun WishlistProductItem(
    promise: ProductWithPromise,
    model: WishlistViewModel,
    state: WishlistUiState,
) {
    // Selection is decided by membership in state.selectedProducts, so it follows that
    // collection's equality.
    val isSelected = promise in state.selectedProducts
    val cardWidth = 120.dp

    val scope = rememberCoroutineScope()

    val buttonsList = listOf<@Composable () -> Unit>(
        {
            // Keyed on model and promise so the same lambda is reused across recompositions.
            val onRemove = remember(model, promise) {
                { model.removeProduct(promise) }
            }

            AnchoredButton(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = Spacing.MD)
                    .width(cardWidth),
                onClick = onRemove,
            )
        },
    )

    // Total reveal width is cardWidth times the button count: 120.dp × 1 = 120.dp.
    val draggableState = rememberAnchoredDraggableState(
        elementWidth = cardWidth * buttonsList.size,
    )

    // Runs again only when mode or needResetDraggable changes. Entering edit mode or a reset
    // request snaps the row back. The reset runs in the composition scope, so a key change does
    // not cancel it.
    LaunchedEffect(state.mode, state.needResetDraggable) {
        if (state.mode == WishlistMode.EDIT || state.needResetDraggable) {
            scope.launch {
                resetDraggableState(draggableState, model)
            }
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedVisibility(visible = state.mode == WishlistMode.EDIT) {
            val onCheckedChange = remember(model, promise) {
                {
                    // The checked value is ignored; the view model toggles the selection for this
                    // promise.
                    it: Boolean -> model.updateProductSelection(promise)
                }
            }

            DSCheckBox(
                isChecked = isSelected,
                onCheckedChange = onCheckedChange,
            )
        }

        // Swiping is disabled in edit mode, where the checkbox handles selection.
        AnchoredDraggableBox(
            modifier = Modifier
                .fillMaxWidth(),
            enabled = state.mode != WishlistMode.EDIT,
            content = { productItemContent(promise, model) },
            buttons = buttonsList,
            elementWidth = cardWidth,
            draggableState = draggableState,
        )
    }
}
