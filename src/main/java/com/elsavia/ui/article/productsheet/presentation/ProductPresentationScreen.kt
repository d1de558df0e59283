/*
 * Shows a product's HTML description in a WebView below a top bar whose back icon calls
 * onDismissClick. The screen collects ProductPresentationViewModel's state flow, and each state
 * change reruns the AndroidView update block, which reloads the description with a style block
 * placed in front of it. Nothing is loaded while the product or its description is null, so the
 * page stays empty until the viewmodel has been initialized with a product.
 */
package com.elsavia.ui.article.productsheet.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.webview.BlgWebView

import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ProductPresentationScreen(
    viewModel: ProductPresentationViewModel,
    onDismissClick: () -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, and reading value here makes
    // recomposition follow state changes.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    StatusBarEffect(true, true)
    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.presentation),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                titleColor = MaterialTheme.dsColorsV2.white,
                navigationIcon = {
                    Back(MaterialTheme.dsColorsV2.deepBlue.deepBlue800) { onDismissClick() }
                }
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // The factory builds the BlgWebView once. The update block runs on first composition
            // and again whenever the uiState it reads changes, reloading the whole page each time.
            AndroidView(
                modifier = Modifier.fillMaxSize(), factory = {
                    BlgWebView(it)
                },
                update = {
                    uiState.product?.description?.let { description ->
                        // Keeps embedded images and iframes within the screen width
                        val styles = "<style>img{display: inline;height: auto;max-width: 100%;}iframe{display: inline;height: auto;max-width: 100%;}</style>"
                        // A null base URL and history URL are passed. The style block is joined to
                        // the description as plain text, so it comes before the description's own
                        // markup.
                        it.loadDataWithBaseURL(null, styles + description, "text/html", "UTF-8", null)
                    }

                }
            )
        }
    }
}
