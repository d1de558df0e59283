/*
 * Suspends while animating the anchored-draggable state to its Start anchor, so it must be called
 * from a coroutine and returns only once that animation finishes.
 */
package com.elsavia.ui.account.notifications

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.animateTo
import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.DragAnchors

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun animateMessageToStart(
  draggableState: AnchoredDraggableState<DragAnchors>,
) {
  draggableState.animateTo(DragAnchors.Start)
}
