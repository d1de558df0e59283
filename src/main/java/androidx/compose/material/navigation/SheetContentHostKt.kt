/*
 * Renders the sheet content for one back stack entry and reports when the sheet later becomes
 * shown or hidden. A coroutine watches the sheet's visibility and calls the matching callback with
 * the entry. The content runs inside the entry's owners, so its saved state is kept through the
 * given holder. With a null entry nothing is drawn or watched.
 */
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

@Composable
public fun ColumnScope.SheetContentHost(
    backStackEntry: NavBackStackEntry?,
    sheetState: ModalBottomSheetState,
    saveableStateHolder: SaveableStateHolder,
    onSheetShown: (entry: NavBackStackEntry) -> Unit,
    onSheetDismissed: (entry: NavBackStackEntry) -> Unit
) {
    if (backStackEntry != null) {
        // Reading the callbacks through updated state lets a recomposition swap them in without
        // restarting the visibility watcher.
        val currentOnSheetShown by rememberUpdatedState(onSheetShown)
        val currentOnSheetDismissed by rememberUpdatedState(onSheetDismissed)
        // Keyed on both sheet state and entry, so a new entry restarts the watch and again skips
        // the first value.
        LaunchedEffect(sheetState, backStackEntry) {
            // Skip the current visibility and react only to later changes
            snapshotFlow { sheetState.isVisible }
                .distinctUntilChanged()
                .drop(1)
                .collect { sheetVisible ->
                    if (sheetVisible) {
                        currentOnSheetShown(backStackEntry)
                    } else {
                        currentOnSheetDismissed(backStackEntry)
                    }
                }
        }

        backStackEntry.LocalOwnersProvider(saveableStateHolder) {
            // The cast throws if the entry's destination is of another type.
            val destination = backStackEntry.destination as BottomSheetNavigator.Destination
            destination.content(this, backStackEntry)
        }
    }
}
