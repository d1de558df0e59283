/*
 * Shows the device detail screen: it collects the view model's state and, for each of the three
 * states, writes a top bar into the shared top bar slot and shows the matching pane. The view
 * model comes from Koin, built with the three identifiers. Support-case actions navigate by the
 * device's folder id, while other actions, webview loads and product clicks go to the view model.
 */
package com.elsavia.feature.durablife.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.feature.durablife.modelui.entities.ActionTypeUi
import com.elsavia.feature.durablife.panes.DeviceDetailLoadingPane
import com.elsavia.feature.durablife.panes.DeviceDetailSuccessPane
import com.elsavia.feature.durablife.panes.ErrorPane
import com.elsavia.navigation.LocalTopBarConfig
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun DeviceDetailScreen(
    productReference: String?,
    saleId: String?,
    supportCaseId: String?,
    onBackClick: () -> Unit,
    onSupportCaseClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DeviceDetailViewModel = koinViewModel {
        // All three values are nullable strings, so Koin can only tell them apart by position, and
        // this order must match what the view model expects.
        parametersOf(productReference, saleId, supportCaseId)
    },
) {
    // Collection pauses while the lifecycle is below started, and each new state triggers
    // recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Binding the delegated value to a local is what allows the smart casts to Success below.
    when (val state = uiState) {
        is DeviceDetailUiState.Loading -> {
            // The slot is overwritten on every composition of this branch, so the top bar always
            // follows the current state; while loading it has only the back button.
            LocalTopBarConfig.current.topBar.value = {
                Black(
                    title = {},
                    navigationIcon = { Back(onBackClick) },
                )
            }
            DeviceDetailLoadingPane(modifier)
        }

        is DeviceDetailUiState.Success -> {
            // The title is the device name, kept to one ellipsized line.
            LocalTopBarConfig.current.topBar.value = {
                Black(
                    title = {
                        Text(
                            text = state.deviceDetail.content.name,
                            color = MaterialTheme.dsColorsV2.white,
                            fontSize = FontSize.TEXT_MD,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.Center,
                            lineHeight = FontSize.DISPLAY_XS,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    },
                    navigationIcon = { Back(onBackClick) },
                )
            }
            DeviceDetailSuccessPane(
                deviceDetail = state.deviceDetail,
                recommendations = state.recommendations,
                onActionClick = { gaPosition, title, url, action ->
                    if (action == ActionTypeUi.DURABLIFE_SUPPORT_CASE_DETAIL) {
                        // With a null folder id the click does nothing.
                        state.deviceDetail.folderId?.let {
                            onSupportCaseClick(it)
                        }
                    } else {
                        // Along with the pane's values, this passes the screen's own references
                        // and the loaded detail's sale line item id and buying date.
                        viewModel.onActionClick(
                            label = gaPosition,
                            downloadTitle = title,
                            link = url,
                            type = action,
                            productReference = productReference,
                            saleId = saleId,
                            saleLineItemId = state.deviceDetail.saleLineItemId,
                            buyingDate = state.deviceDetail.buyingDate,
                        )
                    }
                },
                onLoadWebview = { viewModel.loadWebview(it) },
                onProductClick = { viewModel.onProductClick(it) },
                onSupportCaseClick = onSupportCaseClick,
                modifier = modifier,
            )
        }

        // Error is matched by equality rather than with is, so it is a single object.
        DeviceDetailUiState.Error -> {
            LocalTopBarConfig.current.topBar.value = {
                Black(
                    title = {},
                    navigationIcon = { Back(onBackClick) },
                )
            }
            // Retry asks the view model to load again.
            ErrorPane(onRetry = { viewModel.reload() })
        }
    }
}
