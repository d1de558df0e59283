package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import com.elsavia.ui.account.loyalty.LoyaltyViewModel
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

@Composable
fun LoyaltyMainScreen(
    modifier: Modifier = Modifier,
    isPaymentMethodDeleted: Boolean,
    viewModel: LoyaltyViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // Keyed on Unit, so initialize runs once each time this screen enters composition, not on
    // every recomposition. Leaving and re-entering composition runs it again.
    LaunchedEffect(Unit) {
        viewModel.initialize(isPaymentMethodDeleted)
    }
    StatusBarEffect(false, true)

    // Reading .value here recomposes the screen on each new state; collection pauses while the
    // lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.account_fidelity),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                onReturn = {
                    Back(onClick = { onBack() })
                },
                actions = mutableListOf<@Composable DSTopBarActions.() -> Unit>().apply {
                    // The list is rebuilt on each recomposition. Its single action is the loyalty
                    // card, which asks the view model to show the barcode dialog.
                    add {
                        LoyaltyCard(
                            onClick = {
                                viewModel.showLoyaltyBarcodeDialog()
                            },
                        )
                    }
                },
            )
        },
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = contentPadding.calculateTopPadding())
                .background(color = MaterialTheme.dsColorsV2.backgroundPrimary),
        ) {
            // The toast is shown whenever toastData is non-null, whatever the apiState. Closing it
            // goes through closeToast so the view model clears it.
            uiState.toastData?.let { data ->
                DSToast(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = Spacing.XL),
                    toastData = data,
                    onPositiveClicked = { viewModel.closeToast() },
                )
            }
            when (uiState.apiState) {
                ApiState.LOADING -> {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(color = MaterialTheme.dsColorsV2.backgroundTertiary),
                    ) {
                        SkeletonLoader()
                    }
                }
                // Content appears only once loading has finished without error; redirects are
                // forwarded to the view model.
                ApiState.IDLE -> {
                    LoyaltyContent(
                        state = uiState,
                        model = viewModel,
                        onRedirect = { viewModel.redirectDeletePaymentMethod(it) },
                    )
                }
                ApiState.ERROR -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Retry calls initialize() with no argument, so isPaymentMethodDeleted is
                        // not passed again on a reload.
                        ErrorView(
                            modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.dsColorsV2.white),
                            errorIcon = R.drawable.ic_generic_error,
                            errorTitle = R.string.catalog_error_title,
                            errorDescription = R.string.catalog_error_desc,
                            buttonText = R.string.retry,
                            onRetry = {
                                viewModel.initialize()
                            },
                        )
                    }
                }
            }
        }
    }
}
