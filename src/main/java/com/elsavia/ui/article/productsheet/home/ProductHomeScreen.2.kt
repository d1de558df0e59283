package com.elsavia.ui.article.productsheet.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.data.models.catalog.Product
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

// Body of the product home screen: wishlist toast, status bar effect and the content for each API state.
// The callbacks are forwarded as they are to ProductHomeContent.
@Composable
fun ProductHomeLayout(
    state: ProductSheetUiState,
    model: ProductSheetViewModel,
    callback1: (Any?) -> Unit,
    callback2: (Any?, Any?) -> Unit,
    callback3: (Any?) -> Unit,
    callback4: (Any?) -> Unit,
    callback5: () -> Unit,
    callback6: (Any?) -> Unit,
    callback7: (Any?) -> Unit,
    callback8: () -> Unit,
    callback9: (Any?, Any?) -> Unit,
    callback10: (Any?, Any?, Any?) -> Unit,
    callback11: (Any?, Any?, Any?) -> Unit,
    callback12: (Any?) -> Unit,
    callback13: (Any?, Any?, Any?) -> Unit,
    callback14: () -> Unit,
    callback15: () -> Unit,
    callback16: () -> Unit,
    callback17: () -> Unit,
    callback18: () -> Unit,
    callback19: (Any?) -> Unit,
    callback20: () -> Unit,
    callback21: (Any?, Any?) -> Unit,
    callback22: () -> Unit,
    callback23: () -> Unit,
    onBundleClick: (Product) -> Unit,
    contentPadding: PaddingValues,
) {
    // Only the top of contentPadding is applied; the start, end and bottom insets are ignored.
    Box(
        modifier = Modifier
            .background(MaterialTheme.dsColorsV2.white)
            .fillMaxSize()
            .padding(top = contentPadding.calculateTopPadding()),
        contentAlignment = Alignment.TopStart,
    ) {

        // Display Toaster on Top of the screen
        state.toastContent?.let {
            // The toast stays composed as long as state.toastContent is non-null. A click tracks
            // true before running the action, while a dismissal tracks false and passes null to
            // changeToastContent.
            DSToast(
                modifier = Modifier
                    .statusBarsPadding()
                    .zIndex(1f),
                toastData = ToastData(
                    type = ToastType.Success,
                    duration = ToastDuration.Short,
                    message = it.message,
                    link = it.link,
                    onClick = {
                        model.trackWishlistClick(true)
                        it.action.invoke()
                    },
                ),
                onClose = {
                    model.trackWishlistClick(false)
                    model.changeToastContent(null)
                },
            )
        }

        // force status bar update on product screen
        if (state.updateStatusBarColor) {
            StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)
            // The effect is emitted only while state.updateStatusBarColor is true, and false is
            // handed back to the model right after it.
            model.updateStatusBarColor(false)
        }

        // Only LOADING and IDLE get their own views; every other ApiState value falls through to
        // the error view.
        when (state.apiState) {
            ApiState.LOADING -> {
                Box(
                    Modifier
                        .fillMaxSize(),
                ) {
                    SkeletonLoader()
                }

            }

            ApiState.IDLE -> {
                // Arguments are positional, so the buy-back lambda must stay between callback12
                // and callback13 to keep the parameter order.
                ProductHomeContent(
                    model,
                    state,
                    callback1,
                    callback2,
                    callback3,
                    callback4,
                    callback5,
                    callback6,
                    callback7,
                    callback8,
                    callback9,
                    callback10,
                    callback11,
                    callback12,
                    {
                        // The flag picks the tracking action: true sends "modifier", false sends
                        // "estimer". Tracking runs even when state.product is null, in which case
                        // no webview is loaded.
                        model.trackNavigation(
                            eventId = "card-estimation-rachat",
                            action = if (it) "modifier" else "estimer",
                        )
                        state.product?.let { product -> model.loadBuyBackWebview(product) }
                    },
                    callback13,
                    callback14,
                    callback15,
                    callback16,
                    callback17,
                    callback18,
                    callback19,
                    callback20,
                    callback21,
                    callback22,
                    callback23,
                    { bundle -> onBundleClick(bundle) },
                )
            }

            else -> {
                // Back only tracks a screen view here, and retry asks the model to load the
                // product again.
                ErrorView(
                    onBackClick = {
                        model.trackScreenView(true)
                    },
                    onRetry = {
                        model.loadProduct()
                    },
                )
            }
        }
    }

}
