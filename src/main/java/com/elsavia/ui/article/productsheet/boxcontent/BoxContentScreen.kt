/*
 * Shows a product's box contents as a list of label and value rows under a top bar. The view
 * model's UI state is collected with lifecycle awareness, so each new state recomposes the screen.
 * The top bar title comes from the box content section of that state, and its back icon calls
 * onDismissClick, leaving navigation to the caller.
 */
package com.elsavia.ui.article.productsheet.boxcontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun BoxContentScreen(
    viewModel: BoxContentViewModel,
    onDismissClick: () -> Unit
) {
    // collectAsStateWithLifecycle gathers values only while the lifecycle is at least STARTED, and
    // reading .value here subscribes this composable so it recomposes on every new state.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                title = state.product?.productBoxContentSection?.title.toString(),
                navigationIcon = {
                    Back(onClick = { onDismissClick() })
                }
            )
        },
        containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // LazyColumn composes only the rows currently visible, and its XL padding insets
                // the whole list from the screen edges.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.XL)

                ) {
                    // If product, its section or its items is null, this block is skipped and only
                    // the top bar and an empty list appear. The items call passes a null key, so
                    // rows are tracked by position, and a null content type, so every row shares
                    // one type.
                    state.product?.productBoxContentSection?.items?.let { items ->
                        items(items.size, key = null, contentType = { null }) { position ->
                            val item = items[position]
                            // Vertical MD padding spaces the rows apart, and centering keeps a
                            // one-line value aligned with a label that wraps.
                            Row(
                                modifier = Modifier
                                    .padding(vertical = Spacing.MD),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Both texts take weight 0.5f, so they split the row evenly; in a
                                // 300dp row each gets 150dp, and long text wraps rather than
                                // pushing the other column.
                                Text(
                                    modifier = Modifier.weight(0.5f),
                                    text = "${item.label}",
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.TEXT_SM,
                                    fontWeight = FontWeight.W400,
                                )

                                // The value uses W500 against the label's W400, so it reads
                                // slightly bolder.
                                Text(
                                    modifier = Modifier.weight(0.5f),
                                    text = "${item.value}",
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.TEXT_SM,
                                    fontWeight = FontWeight.W500,
                                )
                            }
                            // A divider is drawn after every row, the last one included.
                            HorizontalDivider(
                                color = MaterialTheme.dsColorsV2.purple.purple200
                            )
                        }
                    }
                }
            }
        }
    )
}
