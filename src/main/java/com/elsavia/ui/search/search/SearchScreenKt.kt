package com.elsavia.ui.search.search

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.designsystem.SearchInput
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.core.ui.compose.search.BarcodeRow
import com.elsavia.core.ui.compose.search.ClearHistoryConfirmationDialog
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

// Body of the search screen: query field, barcode row, then suggestions, loader or error state.
@Composable
private fun SearchScreenContent(
    state: ProductSearchUiState,
    model: SearchViewModel,
    scannerContractLauncher: ManagedActivityResultLauncher<*, *>,
    queryState: State<String>,
    contentPadding: PaddingValues,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // The background comes before the padding, so white also fills the top inset; only the top
    // padding is applied here, and bottom, start and end insets are ignored.
    Column(
        modifier = Modifier
            .background(MaterialTheme.dsColorsV2.white)
            .padding(top = contentPadding.calculateTopPadding())
            .dismissKeyboardOnTap(focusManager, keyboardController)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (state.showClearHistoryConfirmationDialog) {
            ClearHistoryConfirmationDialog(
                dismissDialog = remember(model) {
                    { model.changeShowClearHistoryConfirmationDialogState(false) }
                },
                confirmDismiss = remember(model) {
                    {
                        // Confirming both hides the dialog and clears the history, while
                        // dismissing only hides it.
                        model.changeShowClearHistoryConfirmationDialogState(false)
                        model.clearSearchHistory()
                    }
                }
            )
        }
        Column(
            modifier = Modifier.padding(
                start = Spacing.XL,
                end = Spacing.XL,
                bottom = Spacing.XL
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier, horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The field is clipped to a pill shape because the 50 percent corner radius equals
                // half the height.
                SearchInput(
                    modifier = Modifier.clip(RoundedCornerShape(50)),
                    queryContent = searchQuery(queryState),
                    hint = stringResource(com.elsavia.core.R.string.search_product_home_hint),
                    onQueryChanged = remember(model) {
                        { query: String ->
                            model.onQueryChanged(query)
                        }
                    },
                    canEditText = !state.showKeyboard,
                    onFocusTextField = remember(model) {
                        {
                            model.updateShowKeyboard(true)
                        }
                    },
                    onClick = remember(queryState, model) {
                        {
                            onSearchInputClick(model, queryState)
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(Spacing.LG))
            // The launcher is a remember key so the scan callback never keeps a stale launcher.
            BarcodeRow(onClick = remember(scannerContractLauncher, model) {
                {
                    onBarcodeScan(scannerContractLauncher, model)
                }
            })
        }
        // This box fills whatever height is left below the input block.
        Box(
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.white)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The three states are mutually exclusive, so loader, error view and suggestions never
            // show together.
            when (state.apiState) {
                ApiState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Spacing.XL_3),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularLoader()
                    }
                }

                ApiState.ERROR -> {
                    ErrorView(
                        backgroundColor = MaterialTheme.dsColorsV2.white,
                        padding = Spacing.XL,
                        onRetry = remember(model) {
                            {
                                // Reload and click are separate paths: reload re-sends the screen
                                // view with true, while click goes through onErrorRetry with the
                                // current query.
                                model.trackScreenView(true)
                            }
                        },
                        onClick = remember(model, queryState) {
                            {
                                onErrorRetry(model, queryState)
                            }
                        },
                    )
                }

                ApiState.IDLE -> {
                    SuggestionsList(
                        model,
                        state,
                        searchQuery(queryState)
                    )
                }
            }
        }
    }
}
