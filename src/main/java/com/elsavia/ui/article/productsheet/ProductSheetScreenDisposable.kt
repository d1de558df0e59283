/*
 * Returned from a Compose DisposableEffect. On dispose it removes the destination listener from
 * the controller, so the listener is no longer called after the effect leaves composition.
 */
package com.elsavia.ui.article.productsheet

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import androidx.navigation.NavHostController

class ProductSheetScreenDisposable(
    private val navigationController: NavHostController,
    private val listener: NavController.OnDestinationChangedListener
) : DisposableEffectResult {
    override fun dispose() {
        navigationController.removeOnDestinationChangedListener(listener)
    }
}
