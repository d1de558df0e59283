/*
 * Shows a detail page for a product-sheet entry: a top bar carrying the title and a close action,
 * then an optional orange label and an optional description below it. The description is drawn one
 * of two ways, chosen by isMarkDown: as Markdown text in a scrolling column, or as HTML inside an
 * embedded web view. The caller owns navigation through onBack, and this screen keeps no state of
 * its own beyond the scroll position.
 */
package com.elsavia.ui.article.productsheet.additionalinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView

import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.webview.BlgWebView

import dev.jeziellago.compose.markdowntext.MarkdownText

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Each nullable text input is optional. A null title becomes an empty top-bar title, and a null
 * label or description leaves that block out. isMarkDown is only read when a description is
 * present.
 */
@Composable
fun AdditionalInfoScreen(
    modifier: Modifier = Modifier,
    title: String?,
    label: String?,
    description: String?,
    isMarkDown: Boolean,
    onBack: () -> Unit,
) {
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = title.orEmpty(),
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                backgroundColor = MaterialTheme.dsColorsV2.white,
                actions =
                    listOf(
                        {
                            // The close action is the only way out offered here, and it just
                            // forwards to onBack, so the caller decides what dismissing the screen
                            // means.
                            Close(tint = MaterialTheme.dsColorsV2.black, onClick = { onBack() })
                        },
                    ),
            )
        },
        containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
    ) { paddingValues ->
        Column(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .padding(horizontal = Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        ) {
            // Only null skips the label; an empty string still adds an empty Text and its spacing.
            label?.let {
                Text(
                    text = label,
                    color = MaterialTheme.dsColorsV2.orange.orange900,
                    fontWeight = FontWeight.W700,
                    fontSize = FontSize.TEXT_LG,
                    lineHeight = FontSize.TEXT_LG,
                )
            }
            // When description is null the body holds at most the label; an empty string still
            // enters a branch.
            description?.let { description ->
                if (isMarkDown) {
                    // Scrolling is applied only on the Markdown path, since the outer column does
                    // not scroll, so long Markdown scrolls inside this inner column.
                    Column(
                        modifier =
                            Modifier
                                .padding(horizontal = Spacing.MD)
                                .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        MarkdownText(
                            modifier = Modifier.padding(bottom = Spacing.XL),
                            markdown = description,
                            style =
                                TextStyle(
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.TEXT_XS,
                                ),
                        )
                    }
                } else {
                    // The factory creates the web view once. update loads the description as UTF-8
                    // HTML with no base URL, and it reloads the page when a new description
                    // arrives on recomposition.
                    AndroidView(
                        factory = { BlgWebView(it) },
                        update = { webView ->
                            webView.loadDataWithBaseURL(
                                null,
                                description,
                                "text/html",
                                "UTF-8",
                                null,
                            )
                        },
                        modifier =
                            Modifier
                                .padding(horizontal = Spacing.MD),
                    )
                }
            }
        }
    }
}
