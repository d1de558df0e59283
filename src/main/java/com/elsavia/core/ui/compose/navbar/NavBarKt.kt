/*
 * Keeps the navigation bar's target position in step with the selected item. Callers keep the item
 * positions and the target in shared mutable Compose state holders.
 */
package com.elsavia.core.ui.compose.navbar

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Once initialized, moves the target position to the selected item; other items keep the current target.
private fun syncTargetPosition(
    state: NavBarUiState,
    isInitialized: MutableState<Boolean>,
    itemPosition1: MutableIntState,
    itemPosition2: MutableIntState,
    itemPosition4: MutableIntState,
    itemPosition5: MutableIntState,
    targetPosition: MutableIntState,
) {
    // While this flag is false nothing is written, so the target keeps its earlier value.
    if (isInitialized.value) {
        // AI has no position holder, so it falls to the else branch.
        val position = when (state.selectedItem) {
            NavBarItem.HOME -> itemPosition1.intValue
            NavBarItem.CATALOG -> itemPosition2.intValue
            NavBarItem.ASSIST -> itemPosition4.intValue
            NavBarItem.CART -> itemPosition5.intValue
            else -> targetPosition.intValue
        }
        targetPosition.intValue = position
    }
}
