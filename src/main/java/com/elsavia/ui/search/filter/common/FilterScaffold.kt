/*
 * Builds a filter screen layout on the design-system scaffold: a one-line toolbar, a bottom bar
 * with the action buttons, and a body that wraps the caller's content. The ApiState passed in
 * decides the overlays: LOADING shows a centred loader and blocks touches on the content, and
 * ERROR shows an error toast. The caller owns that state and must clear it from onErrorClosed.
 * gesturesDisabled is the helper that blocks input while loading.
 */
package com.elsavia.ui.search.filter.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.CircularLoaderSize
import com.elsavia.core.ui.compose.FullToolbar
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSScaffold

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

/**
 * The validate button is always shown. The reset button appears only when a reset callback is
 * given, and backIcon falls back to the core back drawable.
 */
@Composable
fun FilterScaffold(
    title: String,
    apiState: ApiState,
    @DrawableRes backIcon: Int = com.elsavia.core.R.drawable.ic_back,
    onBackPressed: () -> Unit,
    validateText: String,
    onValidateClick: () -> Unit,
    resetText: String? = null,
    onResetFilter: (() -> Unit)? = null,
    onErrorClosed: () -> Unit,
    content: @Composable () -> Unit
) =
    DSScaffold(
        topBar = {
            FullToolbar(
                title = title,
                maxLines = 1,
                backIcon = backIcon,
                backAction = { onBackPressed() }
            )
        },
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = Spacing.XL),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Only a non-null onResetFilter adds the reset button. resetText is passed through
                // as given, even when it is null.
                onResetFilter?.let { onReset ->
                    ButtonOutline(
                        modifier = Modifier.weight(1f),
                        size = CTASize.XLarge,
                        text = resetText,
                        onClick = { onReset() },
                        textSize = FontSize.TEXT_SM
                    )
                    // This spacer is inside the let block, so the gap appears only when two
                    // buttons share the row.
                    Spacer(modifier = Modifier.size(Spacing.MD))
                }
                // Each button has weight 1f. With the reset button they split the row evenly;
                // without it, this button takes the full width.
                ButtonPrimary(
                    modifier = Modifier.weight(1f),
                    size = CTASize.XLarge,
                    text = validateText,
                    onClick = { onValidateClick() },
                    textSize = FontSize.TEXT_SM
                )
            }
        },
        contentWindowInsets = WindowInsets(
            left = 0.dp
        )
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
        ) {
            // The loader Box is declared before the content Column, so it would normally be drawn
            // underneath it. zIndex(1f) lifts it above the content.
            if (apiState == ApiState.LOADING) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .zIndex(1f),
                    contentAlignment = Alignment.Center
                ) {
                    CircularLoader(
                        size = CircularLoaderSize.LARGE
                    )
                }
            } else if (apiState == ApiState.ERROR) {
                // The error state is reset only when the toast is closed.
                DSToast(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(top = Spacing.XL),
                    toastData = ToastData(
                        type = ToastType.Error,
                        duration = ToastDuration.Short,
                        messageId = R.string.error_happened
                    ),
                    onClose = { onErrorClosed() },
                )
            }

            // Input is blocked only while LOADING. In the ERROR state the content stays
            // interactive while the toast is shown.
            Column(
                modifier = Modifier.gesturesDisabled(apiState == ApiState.LOADING),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This gives a fixed gap below the scaffold padding before the caller's content.
                Spacer(modifier = Modifier.height(Spacing.MD))
                content()
            }
        }
    }

/**
 * The helper returns a new modifier chain and does not change the receiver. The disabled parameter
 * defaults to true, so a bare call always blocks input.
 */
fun Modifier.gesturesDisabled(disabled: Boolean = true) =
    if (disabled) {
        // The Unit key keeps the handler from restarting on recomposition. Toggling disabled swaps
        // the whole modifier instead, which starts or cancels this block.
        pointerInput(Unit) {
            awaitPointerEventScope {
                // we should wait for all new pointer events
                while (true) {
                    // The Initial pass reaches this parent before its descendants. Consuming each
                    // change there lets child gesture handlers that check for consumption ignore
                    // the event. The loop ends only when the coroutine is cancelled.
                    awaitPointerEvent(pass = PointerEventPass.Initial)
                        .changes
                        .forEach(PointerInputChange::consume)
                }
            }
        }
    } else {
        // When input is not disabled, the receiver is returned unchanged, so no pointer handler is
        // attached.
        this
    }
