package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.coroutines.launch

@Composable
fun DSBottomSheet(
    animateClose: Boolean = false,
    disableGesture: Boolean = false,
    dragHandle: Boolean = false,
    skipPartiallyExpanded: Boolean = true,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Skipping the partial state leaves the sheet only Expanded or Hidden. With disableGesture
    // set, every change toward Hidden is refused, so the user cannot dismiss the sheet; other
    // states are still accepted.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
        confirmValueChange = { disableGesture.not() || it != SheetValue.Hidden },
    )
    val bottomSheetShape = RoundedCornerShape(
        topStart = Radius.DP_16,
        topEnd = Radius.DP_16,
    )
    // Black at 33% opacity dims the screen behind the sheet.
    val bottomSheetScrimColor = MaterialTheme.dsColorsV2.black.copy(alpha = 0.33f)
    val bottomSheetBackgroundColor = MaterialTheme.dsColorsV2.white
    ModalBottomSheet(
        onDismissRequest = { onDismissRequest() },
        sheetState = bottomSheetState,
        shape = bottomSheetShape,
        containerColor = bottomSheetBackgroundColor,
        scrimColor = bottomSheetScrimColor,
        dragHandle = if (dragHandle) {
            { BottomSheetDefaults.DragHandle() }
        } else null,
        contentWindowInsets = {
            BottomSheetDefaults.windowInsets
                .only(
                    WindowInsetsSides.Bottom,
                )
        },
    ) {
        val scope = rememberCoroutineScope()
        // Animates the sheet out, then reports the close once it is no longer visible
        val hideModalBottomSheet: () -> Unit = {
            scope.launch {
                bottomSheetState.hide()
            }.invokeOnCompletion {
                // hide() can finish without hiding, for example when this scope is cancelled
                // because the content left composition, so onDismissRequest is reported only once the
                // sheet is really gone.
                if (bottomSheetState.isVisible.not()) {
                    onDismissRequest.invoke()
                }
            }
        }
        // Switching animateClose to true slides the sheet out before onDismissRequest is called; the
        // effect runs once each time this branch enters composition.
        if (animateClose) {
            LaunchedEffect(Unit) {
                hideModalBottomSheet()
            }
        }
        Column(
            modifier = Modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content,
        )
    }
}
