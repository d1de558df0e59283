/*
 * Lets the user pick a reason for cancelling or returning a purchase and submit it, with
 * `isReturn` choosing which set of view model calls and state fields is used throughout. On
 * entering composition it records a display event and starts loading the reasons.
 * `bottomSheetApiState` then decides whether the body shows placeholders, an error with retry, or
 * (when idle) either the reason list or the success screen. The bottom button sends the selected
 * reason, and its spinner follows a separate per-action state. All state lives in the shared view
 * model, so selection and results persist across this screen and the details screen.
 */
package com.elsavia.ui.account.purchases

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.ShimmerColumn
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.SuccessScreen
import com.elsavia.core.ui.compose.designsystem.BLGRadioButton
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import com.elsavia.ui.account.purchases.details.PurchaseDetailsViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

/**
 * Every branch below reads a return field or a cancellation field depending on `isReturn`, so both
 * flows share one layout.
 */
@Composable
internal fun PurchaseCancelOrReturnReasonsScreen(
    modifier: Modifier = Modifier,
    isReturn: Boolean,
    // Shared with the purchase details screen through the hosting activity's view model store
    viewModel: PurchaseDetailsViewModel = koinViewModel(viewModelStoreOwner = LocalActivity.current as FragmentActivity),
    onBack: () -> Unit
) {
    // Keyed on `Unit`, this runs once each time the screen enters composition, not on
    // recomposition. Tracking and loading therefore fire once per opening, and a retry from the
    // error view reloads without tracking again.
    LaunchedEffect(Unit) {
        if (isReturn) {
            viewModel.trackDisplayReturnPopIn()
            viewModel.loadPurchaseReturnReasons()
        }
        else {
            viewModel.trackDisplayCancelPopIn()
            viewModel.loadPurchaseCancellationReasons()
        }
    }

    StatusBarEffect(true, true)

    // Collection pauses while the lifecycle is below STARTED, so the screen only redraws from view
    // model updates while visible.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // Two states are kept apart: `apiState` follows the reason list load and drives the body,
    // while `apiStateBtn` follows the submit call and only drives the button spinner.
    val apiState = uiState.bottomSheetApiState
    val apiStateBtn = if (isReturn) uiState.onReturnClickApiState else uiState.onCancelClickApiState

    // A missing reasons object or a null `options` becomes an empty list, so an idle state without
    // data shows the prompt text with no radio buttons instead of failing.
    val reasons = (if (isReturn) uiState.purchaseReturnReasons?.options else uiState.purchaseCancellationReasons?.options) ?: listOf()
    val selected = if (isReturn) uiState.returnReasonSelected else uiState.cancellationReasonSelected
    // Comparing to `true` treats a null flag as not yet successful, so the form stays visible
    // until the view model sets the flag explicitly.
    val successReturnOrCancel = if (isReturn) uiState.isReturnSuccess == true else uiState.isCancellationSuccess == true

    BLGScaffold(
        modifier = modifier.navigationBarsPadding(),
        topBar = {
            DSTopBar.Main(
                title = stringResource(if (isReturn) R.string.purchase_return_title else R.string.purchase_cancel_title),
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                backgroundColor = MaterialTheme.dsColorsV2.white,
                actions = listOf<@Composable DSTopBarActions.() -> Unit> {
                    // The selection updater is called with no argument before `onBack`. Because
                    // the view model outlives this screen, the selection it keeps would otherwise
                    // still be in place when the screen is opened again.
                    Close(
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = {
                            if (isReturn) viewModel.updateReturnReasonSelected() else viewModel.updateCancellationReasonSelected()
                            onBack()
                        }
                    )
                },
            )
        },
        bottomBar = {
            // Show the button if we don't have success (first step or error) (depends also if we need to select a reason)
            if (!successReturnOrCancel && apiState != ApiState.LOADING) {
                // This block is skipped once the action succeeds or while reasons load. During
                // submission `apiState` is unchanged, so the button stays and shows its loading
                // state instead.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.dsColorsV2.white)
                        .padding(Spacing.XL_3),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Stays disabled until a reason is chosen. For example, with `selected ==
                    // null` no click reaches `returnPurchase` or `cancelPurchase`.
                    ButtonPrimary(
                        modifier = Modifier.fillMaxWidth(),
                        size = CTASize.LG,
                        enabled = selected != null,
                        text = stringResource(R.string.purchase_cancel_or_return_validate),
                        isLoading = apiStateBtn == ApiState.LOADING,
                        onClick = {
                            if (isReturn) viewModel.returnPurchase() else viewModel.cancelPurchase()
                        }
                    )
                }
            }
        },
        containerColor = MaterialTheme.dsColorsV2.white
    ) { paddingValues ->
        when(apiState) {
            // IDLE covers both the form and the result. The success flag, not the API state,
            // decides which one is shown.
            ApiState.IDLE -> {
                if (successReturnOrCancel) {
                    SuccessScreen(
                        title = stringResource(id = R.string.purchase_cancel_or_return_success),
                        subtitle = stringResource(id = R.string.purchase_cancel_or_return_success_text)
                    )
                } else {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                            .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
                            .padding(horizontal = Spacing.XL_3),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(modifier = Modifier.size(Spacing.XL))
                        Text(
                            text = stringResource(if (isReturn) R.string.purchase_return_text else R.string.purchase_cancel_text),
                            fontSize = FontSize.TEXT_LG,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.size(Spacing.XL_4))
                        reasons.forEach {
                            // Selection is decided by `equals` against the stored reason, so equal
                            // entries in the list would all show as selected. The label is the
                            // reason value itself.
                            BLGRadioButton(isSelected = it == selected, label = it) { reason ->
                                if (isReturn) {
                                    viewModel.updateReturnReasonSelected(reason)
                                } else {
                                    viewModel.updateCancellationReasonSelected(reason)
                                }
                            }
                            Spacer(modifier = Modifier.size(Spacing.MD))
                        }
                    }
                }
            }
            // The three fixed placeholder rows do not depend on how many reasons will load.
            ApiState.LOADING -> {
                ShimmerColumn(itemCount = 3, itemHeight = 200.dp)
            }
            // Retry only repeats the reasons request for the current mode and leaves any previous
            // selection untouched.
            ApiState.ERROR -> {
                ErrorView(
                    onRetry = {
                        if (isReturn) viewModel.loadPurchaseReturnReasons()
                        else viewModel.loadPurchaseCancellationReasons()
                    }
                )
            }
        }
    }
}
