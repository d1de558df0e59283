// Stand-in for Compose Material's navigation bottom sheets (androidx.compose.material:material-navigation
// is not served): a navigator whose destinations open in a modal bottom sheet, shown while an entry
// is on its back stack and popped when the user dismisses the sheet. The sheet's content is drawn by
// the tree's SheetContentHost.
package androidx.compose.material.navigation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.MutableStateFlow

@Navigator.Name("bottomSheet")
class BottomSheetNavigator(val sheetState: ModalBottomSheetState) : Navigator<BottomSheetNavigator.Destination>() {

    private var attached by mutableStateOf(false)

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        attached = true
    }

    val sheetContent: @Composable ColumnScope.() -> Unit = {
        val saveableStateHolder = rememberSaveableStateHolder()
        val entries by remember(attached) { if (attached) state.backStack else MutableStateFlow(emptyList()) }.collectAsState()
        val latest = entries.lastOrNull()
        LaunchedEffect(latest) {
            if (latest != null) sheetState.show() else if (sheetState.isVisible) sheetState.hide()
        }
        SheetContentHost(
            backStackEntry = latest,
            sheetState = sheetState,
            saveableStateHolder = saveableStateHolder,
            onSheetShown = { },
            onSheetDismissed = { entry -> if (entry in state.backStack.value) state.pop(entry, false) }
        )
    }

    override fun createDestination() = Destination(this) { }

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        // Pushes each entry without a transition, unlike the library's navigator, which pushes
        // with a transition and marks it complete once the sheet is shown; here onSheetShown does
        // nothing.
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // Pops without a transition, where the library's navigator pops with one.
        state.pop(popUpTo, savedState)
    }

    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: BottomSheetNavigator,
        val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
    ) : NavDestination(navigator), FloatingWindow
}

@Composable
fun rememberBottomSheetNavigator(animationSpec: AnimationSpec<Float> = SpringSpec()): BottomSheetNavigator {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, animationSpec)
    return remember(sheetState) { BottomSheetNavigator(sheetState) }
}

@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = androidx.compose.material.ModalBottomSheetLayout(
    sheetContent = bottomSheetNavigator.sheetContent,
    modifier = modifier,
    sheetState = bottomSheetNavigator.sheetState,
    content = content
)
