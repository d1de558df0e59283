/*
 * Shows the user's scanned-product history as a tappable list, with all data coming from
 * ScannerHistoryViewModel. The screen asks the view model to load and track once, then collects
 * its uiState and picks what to draw from apiState: the list when IDLE, a centred loader when
 * LOADING, and an error view with retry when ERROR. The list and its row composables hold no state
 * of their own. They only read the ScannerHistoryUiState they are given and pass a tapped
 * product's id back up through onOpenProduct to viewModel.openProduct.
 */
package com.elsavia.ui.article.scanner.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.network.kmm.format
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ScannerHistoryScreen(
    modifier: Modifier = Modifier,
    viewModel: ScannerHistoryViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Keyed on Unit, so the load and the tracking call run once when the screen enters
    // composition, not on every recomposition caused by a new uiState. Calling loadHistory
    // straight from the composable body would fire again on each emission.
    LaunchedEffect(Unit) {
        viewModel.loadHistory()
        viewModel.trackScreen()
    }
    StatusBarEffect(false, true)
    // Collection follows the lifecycle, so updates stop while the screen is below the started
    // state. Each new value read through the delegate recomposes the scaffold content.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Only the scaffold's top padding is applied to the content below, so the list is offset under
    // the top bar but not inset at the bottom.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.scanner_history_title),
                navigationIcon = { Back(onClick = { onBack() }) },
                )
        },
        content = { padding ->
            Box(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.dsColorsV2.backgroundPrimary)
                    .padding(top = padding.calculateTopPadding()),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // Each apiState replaces the whole content area, so the list is not shown while a
                // reload is LOADING or after an ERROR.
                when (state.apiState) {
                    ApiState.IDLE -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // White panel drawn over the backgroundPrimary box so the list sits on
                        // white.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .background(MaterialTheme.dsColorsV2.white),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            // The lambda forwards the productId string that ScannedProductItem
                            // reports on tap.
                            ScannerHistoryContent(onOpenProduct = { viewModel.openProduct(it) }, state = state)
                        }
                    }

                    ApiState.LOADING -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularLoader()
                        }
                    }
                    // onErrorViewDisplay reports a screen view with the flag set to true. The
                    // trailing lambda is the retry action, and it reuses loadHistory, the same
                    // entry point as the first load.
                    ApiState.ERROR -> ErrorView(onErrorViewDisplay = { viewModel.trackScreenView(true) }) {
                        viewModel.loadHistory()
                    }
                }
            }
        },
    )
}

@Composable
private fun ScannerHistoryContent(
    state: ScannerHistoryUiState,
    onOpenProduct: (String) -> Unit,
) {
    // A null product list returns early and leaves the white panel blank. An empty, non-null list
    // still builds a LazyColumn with no rows.
    val products = state.scannedProducts ?: return
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.XL),
    ) {
        // One row per product, in the order the list holds them.
        items(products) { product ->
            ScannedProductItem(product = product, onOpenProduct = onOpenProduct)
        }
    }
}

@Composable
private fun ScannedProductItem(
    product: ScannedProduct,
    onOpenProduct: (String) -> Unit,
) {
    // The click sits on the outer column, so a tap anywhere on the row, including the image and
    // the arrow, opens the product.
    Column(
        modifier = Modifier.fillMaxWidth().clickable { onOpenProduct(product.productId) },
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.XL),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL_3),
        ) {
            // The icon gets a fixed Spacing.XL_7 box, and ContentScale.Fit scales it to fit inside
            // that box without cropping.
            AsyncImage(
                model = product.icon,
                contentDescription = "",
                modifier = Modifier.size(Spacing.XL_7),
                contentScale = ContentScale.Fit,
            )

            // Fixed-width text column. The weighted Spacer after it pushes the arrow to the end of
            // the row.
            Column(modifier = Modifier.width(214.dp)) {
                // A null brand becomes an empty Text, which still takes one line of height, so
                // names line up across rows.
                Text(
                    text = product.brand ?: "",
                    color = MaterialTheme.dsColorsV2.textSecondary,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start,
                    lineHeight = FontSize.TEXT_LG,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The product name may wrap to a second line before it is cut off with an
                // ellipsis.
                Text(
                    text = product.name,
                    color = MaterialTheme.dsColorsV2.black,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start,
                    lineHeight = FontSize.TEXT_LG,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                Row(
                    Modifier.width(224.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // If price, current or the result of format() is null, the safe-call chain
                    // falls back to an empty string, so the price slot stays in the layout but
                    // shows nothing.
                    Text(
                        text = product.price?.current?.format()?.toString() ?: "",
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.LARGE_1,
                        fontWeight = FontWeight.W700,
                        textAlign = TextAlign.Start,
                        lineHeight = FontSize.SMALL_3,
                    )

                    // Struck-out former price and discount badge, only when both are known
                    if (product.price?.discount?.rate != null && product.price?.discount?.strikeout?.value != null) {
                        Row(modifier = Modifier.height(20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            // The struck-out value is shown with plain toString, while the current
                            // price above goes through format() first. Both values are already
                            // checked as non-null by the surrounding if, so this never prints
                            // "null".
                            Text(
                                text = product.price?.discount?.strikeout?.value.toString(),
                                color = MaterialTheme.dsColorsV2.black,
                                fontSize = FontSize.TEXT_XS,
                                fontWeight = FontWeight.W400,
                                textDecoration = TextDecoration.LineThrough,
                                textAlign = TextAlign.Start,
                                lineHeight = FontSize.TEXT_LG,
                                overflow = TextOverflow.Ellipsis,
                            )

                            // Gap of Spacing.MD between the old price and the discount badge.
                            Spacer(Modifier.width(Spacing.MD))

                            Box(
                                modifier = Modifier
                                    .background(MaterialTheme.dsColorsV2.orange.orange800, RoundedCornerShape(4.dp)),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // The rate is printed as-is with a percent sign, so a rate of 20
                                // shows "20%". Any sign or rounding comes from the value itself.
                                Text(
                                    text = "${product.price?.discount?.rate}%",
                                    modifier = Modifier.padding(horizontal = Spacing.XXS),
                                    color = MaterialTheme.dsColorsV2.white,
                                    fontSize = FontSize.SMALL_3,
                                    fontWeight = FontWeight.W400,
                                    textAlign = TextAlign.Start,
                                    lineHeight = FontSize.SMALL_3,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                }
            }

            // Takes whatever width is left in the row, so the arrow icon always sits at the
            // trailing edge.
            Spacer(Modifier.weight(1f))

            // The arrow is decorative; a null contentDescription leaves it out of accessibility
            // services, and the tap is handled by the clickable column.
            Icon(painterResource(R.drawable.right_arrow), contentDescription = null, tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
        }
    }
}
