package com.elsavia.ui.account.purchases.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elsavia.network.models.purchase.BLGFilterPurchaseStatus
import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import fr.elsavia.designsystem.size.Spacing

@Composable
fun PurchaseDetailsScreen(
    modifier: Modifier = Modifier,
    purchaseId: String?,
    isParent: Boolean?,
    status: BLGFilterPurchaseStatus?,
    viewModel: PurchaseDetailsViewModel = koinFragmentActivityViewModel(),
    onBack: () -> Unit
) {
    val density = LocalDensity.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // This width in pixels must match the width given to the image below, so the height derived
    // from it keeps the 21:9 ratio.
    val imageWidthPx = with(density) { (screenWidth - Spacing.XL).roundToPx() }
    // Image keeps a 21:9 ratio
    val imageHeightPx = imageWidthPx * 9 / 21

    // The Unit key runs init once while this screen stays in composition. A new purchaseId,
    // isParent or status passed on recomposition does not re-run it.
    LaunchedEffect(Unit) { viewModel.init(purchaseId, isParent, status) }
    // This requests an opaque status bar with light content for this screen.
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.purchase_details_title),
                actions = {
                    Back(onClick = { onBack() })
                }
            )
        }

    ) { contentPadding ->
        Column(
            modifier = Modifier
                .padding(top = contentPadding.calculateTopPadding())
                .fillMaxSize()
        ) {
            // weight(1f) makes this column take the remaining height, which keeps the track button
            // at the bottom of the screen.
            Column(
                modifier = Modifier
                    .padding(
                        top = Spacing.M,
                        start = Spacing.M,
                        end = Spacing.M,
                    )
                    .weight(1f)
                    .fillMaxSize(),
            ) {
                val shapes = DSTheme.shapes
                DsCard(
                    shape = shapes.veryLarge,
                    colors = CardDefaults.cardColors(
                        containerColor = DSTheme.colors.backgroundPrimary,
                    ),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 1.dp,
                    ),
                    modifier = Modifier
                        .padding(bottom = Spacing.L)
                        .fillMaxWidth()
                        .aspectRatio(21 / 9f)
                ) {
                    // The local val lets each branch use the narrowed state type.
                    when (val done = uiState) {
                        is PurchaseDetailsUiState.Data -> {
                            Column(
                                modifier = Modifier
                                    .padding(
                                        start = Spacing.M,
                                        end = Spacing.M,
                                        top = Spacing.M
                                    )
                                    .weight(1f)
                                    .fillMaxSize()
                            ) {
                                Text(
                                    text = done.pickup.prettyName(),
                                    style = DSTheme.typography.h400Bold,
                                    color = DSTheme.colors.content.secondary
                                )

                                Column(
                                    modifier = Modifier.padding(top = Spacing.XXS),
                                ) {
                                    val textMod = Modifier.fillMaxWidth()
                                    // Address lines that are null are skipped rather than shown as
                                    // blank rows.
                                    done.pickup.adress.adress?.let {
                                        Text(
                                            text = it,
                                            modifier = textMod,
                                        )
                                    }
                                    // The city is printed only when a postal code is present. With
                                    // no postal code, both are omitted.
                                    done.pickup.adress.postalCode?.let {
                                        Text(
                                            text = "$it ${done.pickup.adress.city}",
                                            modifier = textMod,
                                        )
                                    }
                                }
                            } // column pickup
                        }

                        is PurchaseDetailsUiState.Error -> {
                            // A throwable without a message is shown as "Error: null".
                            val message = done.throwable.message
                            Text(text = "Error: $message")
                        }

                        PurchaseDetailsUiState.Loading -> {
                            Text(
                                text = "Loading...",
                                modifier = Modifier
                                    .padding(
                                        start = Spacing.M,
                                        end = Spacing.M,
                                        top = Spacing.M
                                    )
                                    .weight(1f)
                                    .fillMaxSize()
                            )
                        }
                    }
                }
                if (uiState is PurchaseDetailsUiState.Data) {
                    Column(
                        modifier = Modifier,
                    ) {
                        // uiState is a delegated property, so the check above cannot smart-cast it
                        // and an explicit cast is needed here.
                        val done = uiState as PurchaseDetailsUiState.Data
                        // For SAV purchases a fixed sentence replaces the product names.
                        val isSAV = done.status == BLGFilterPurchaseStatus.SAV
                        val text = if (isSAV) {
                            "Un produit SAV a été acheté ici"
                        } else {
                            // An empty names list yields an empty title.
                            done.names.joinToString(separator = ", ") { it }
                        }
                        Text(
                            text = text,
                            style = DSTheme.typography.h400Bold,
                            color = DSTheme.colors.content.secondary,
                        )

                        // This is the same width used to compute imageHeightPx.
                        val size = screenWidth - Spacing.XL
                        BLGImage(
                            url = done.urlImage,
                            modifier = Modifier
                                .padding(top = Spacing.XXS)
                                .aspectRatio(21 / 9f)
                                .size(
                                    width = size,
                                    height = with(LocalDensity.current) {
                                        // The height is rounded to whole pixels first and then
                                        // converted back to dp, so it can differ slightly from an
                                        // exact 9/21 of the width.
                                        imageHeightPx.toDp()
                                    }
                                )
                                .mediumBackground(
                                    color = DSTheme.colors.interactive.strokeDisable
                                )
                        )
                    }
                }
            } // column

            // The track button is hidden while loading and on error.
            if (uiState !is PurchaseDetailsUiState.Loading
                && uiState !is PurchaseDetailsUiState.Error
            ) {
                DsButton(
                    onClick = { viewModel.openTrackPurchase() },
                    modifier = Modifier
                        .padding(bottom = Spacing.M)
                        .padding(horizontal = Spacing.MedL)
                        .fillMaxWidth(),
                    content = { Text(text = stringResource(id = R.string.track_purchase_button)) }
                )
            }
        } // column
    }
}
