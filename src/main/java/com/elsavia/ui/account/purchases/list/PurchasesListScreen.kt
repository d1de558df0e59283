/*
 * Shows the user's purchases in two tabs, pending and completed, all driven by state from
 * PurchasesListViewModel. The screen starts the view model once, reads its uiState in a
 * lifecycle-aware way, and converts activeTab into the segmented control's index and back.
 * PurchasesList then picks what to draw from apiState: a shimmer while loading, an error view with
 * retry, or, when idle, either an empty-state panel or a lazy list that asks for more orders as
 * the user nears its end. The completed tab also adds a year chip filter. Every user action goes
 * to the view model, and the composables keep no state of their own.
 */
package com.elsavia.ui.account.purchases.list

import com.elsavia.core.ui.compose.CircularLoader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.ShimmerColumn
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSSegmentedControl
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleLiteScreen
import com.elsavia.core.ui.compose.designsystem.combo1.chip.DSChipGroupOutlined
import com.elsavia.core.ui.compose.designsystem.combo1.order.OrderItem
import com.elsavia.data.models.bff.sales.Order
import com.elsavia.data.models.graphql.type.FilterPurchaseStatus

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * onBack runs only from the top bar's navigation icon. The view model comes from Koin unless a
 * caller passes one in.
 */
@Composable
fun PurchasesListScreen(
    modifier: Modifier = Modifier,
    viewModel: PurchasesListViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    StatusBarEffect(false, true)

    // Because the key is Unit, init runs once each time the screen enters composition and is not
    // repeated on recomposition. The error view's retry also calls init.
    LaunchedEffect(Unit) {
        viewModel.init()
    }

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // uiState updates only reach the screen while it is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.purchases_list_title),
                navigationIcon = {
                    Back(onClick = { onBack() })
                }
            )
        }
    ) { innerPadding ->
        Box(modifier = Modifier.padding(top = innerPadding.calculateTopPadding())) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.dsColorsV2.purple.purple100)
            ) {
                Spacer(Modifier.size(Spacing.XL))
                // Option 0 is pending and option 1 is completed. Any activeTab other than PENDING
                // selects index 1, and any index other than 0 maps to COMPLETED. The order of the
                // options list must therefore match both mappings.
                DSSegmentedControl(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.XL),
                    options = listOf(
                        stringResource(R.string.purchases_list_tab_pending),
                        stringResource(R.string.purchases_list_tab_done)
                    ),
                    backgroundColor = MaterialTheme.dsColorsV2.white,
                    selectedOptionIndex = if (uiState.activeTab == FilterPurchaseStatus.PENDING) 0 else 1,
                    onSelectionChange = { index ->
                        viewModel.selectTab(
                            if (index == 0) FilterPurchaseStatus.PENDING else FilterPurchaseStatus.COMPLETED
                        )
                    }
                )

                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(top = Spacing.XL))
                {
                    // The whole view model is passed so the list can forward clicks and paging
                    // requests. All other arguments come from the same uiState snapshot.
                    PurchasesList(
                        viewModel,
                        uiState.apiState,
                        uiState.activeTab,
                        uiState.orders,
                        uiState.selectedYear,
                        uiState.yearsList,
                        uiState.hasMoreContent,
                    )
                    Spacer(Modifier.height(Spacing.XL))
                }
            }
        }
    }
}

/**
 * Empty-state panel. The caller picks the label, while the button text is fixed. Tapping the
 * button only calls onRedirectCatalog.
 */
@Composable
private fun NoPurchaseScreen(
    label: String,
    onRedirectCatalog: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        BackgroundCircleLiteScreen(iconId = R.drawable.ic_purchase) {
            Spacer(Modifier.height(Spacing.MD))
            Text(
                text = label,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_SM,
                fontWeight = FontWeight.W800,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_SM
            )
            Spacer(Modifier.height(Spacing.XL_5))
            ButtonPrimary(
                text = stringResource(R.string.purchases_pending_empty_action),
                textSize = FontSize.TEXT_SM,
                onClick = { onRedirectCatalog() }
            )
        }
    }
}

/**
 * ordersCount and the items count below both come from the same orders list, so the paging check
 * compares indices against the number of rows actually shown.
 */
@Composable
private fun PurchasesList(
    viewModel: PurchasesListViewModel,
    state: ApiState,
    activeTab: FilterPurchaseStatus,
    orders: List<Order>,
    selectedYear: String,
    yearsList: List<String>,
    hasMoreContent: Boolean,
) {
    val ordersCount = orders.size
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // the filter panel
        if (activeTab == FilterPurchaseStatus.COMPLETED) {
            // The year chips appear only on the completed tab. The chosen year string goes to
            // selectFilter, and the view model is expected to reload orders for it.
            DSChipGroupOutlined(
                modifier = Modifier.fillMaxWidth(),
                optionList = yearsList,
                selectedOption = selectedYear,
                onSelectedOption = { viewModel.selectFilter(it) }
            )
            Spacer(Modifier.height(Spacing.XL))
        }

        // The chip group sits outside this when block, so it stays visible during loading, error
        // and idle states.
        when (state) {
            ApiState.LOADING -> {
                // Placeholder rows shown while orders are loading.
                ShimmerColumn(3, 190.dp)
            }
            ApiState.ERROR -> {
                // The display callback reports a screen view to the view model. Retry restarts the
                // same flow that runs on first entry.
                ErrorView(
                    onErrorViewDisplay = { viewModel.trackScreenView(true) },
                    onRetry = { viewModel.init() }
                )
            }
            ApiState.IDLE -> {
                // An empty list in the idle state means the current tab, and for completed the
                // selected year, has no orders. In that case the empty-state panel replaces the
                // list.
                if (orders.isEmpty()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Any tab other than COMPLETED gets the pending text. The completed tab
                        // gets the year-specific text.
                        val noPurchaseLabel = if (activeTab != FilterPurchaseStatus.COMPLETED) {
                            stringResource(R.string.purchases_list_no_purchase_pending)
                        } else {
                            stringResource(R.string.purchases_list_no_purchase_done_this_year)
                        }
                        NoPurchaseScreen(
                            label = noPurchaseLabel,
                            onRedirectCatalog = { viewModel.redirectToCatalog() }
                        )
                    }
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                        contentPadding = PaddingValues(vertical = Spacing.XL)
                    ) {
                        // A row triggers the next page when it is within offset of the end.
                        // Example: with 10 orders and more content available, rows 7, 8 and 9 meet
                        // 7 + 3 >= 10, so composing any of them requests more. This can happen
                        // once for each such row that is composed.
                        val offset = 3
                        items(orders.size) { index ->
                            // load the next page when nearing the end of the list
                            if (hasMoreContent && index + offset >= ordersCount) {
                                // SideEffect runs after the composition succeeds, so the request
                                // is made outside composition. It is made again each time that row
                                // recomposes while the condition still holds.
                                SideEffect {
                                    viewModel.getMorePurchases()
                                }
                            }
                            // getOrNull skips a row instead of throwing if the index is outside
                            // the list.
                            val order = orders.getOrNull(index)
                            order?.let {
                                OrderItem(
                                    activeTab = activeTab,
                                    order = order,
                                    onClickOrder = { viewModel.redirectToPurchaseDetails(order) },
                                    onClickDeliveryProblem = { viewModel.redirectToDeliveryProblem(order) }
                                )
                            }
                        }

                        // The trailing loader row appears only while hasMoreContent is true, so it
                        // disappears once the last page has arrived.
                        if (hasMoreContent) {
                            item { LoadingDataView() }
                        }
                    }
                }
            }
        }
    }
}

// Loader under the list while the next page loads.
@Composable
private fun LoadingDataView() {
    // Full-width box with padding that centres the spinner below the last order.
    Box(modifier = Modifier.fillMaxWidth().padding(Spacing.XL), contentAlignment = Alignment.Center) {
        CircularLoader()
    }
}
