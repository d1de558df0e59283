/*
 * Animates a draggable item back to its Start anchor, then passes false to the view model's
 * changeNeedResetDraggable.
 */
package com.elsavia.ui.account.wishlist.detail

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo

import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.DragAnchors

suspend fun animateToStartAndReset(
    draggableState: AnchoredDraggableState<DragAnchors>,
    viewModel: WishlistViewModel
) {
    draggableState.animateTo(DragAnchors.Start)
    // Reached only after the animation completes, because animateTo suspends; if the animation is
    // cancelled, this line is skipped.
    viewModel.changeNeedResetDraggable(false)
}
