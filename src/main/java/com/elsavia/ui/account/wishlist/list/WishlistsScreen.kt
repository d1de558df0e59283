/*
 * Shows the user's wishlists screen, with one tab for wishlists and one for inspiration. On first
 * composition it starts the view model, records the page view, asks for fresh wishlists and can
 * jump to the inspiration tab. It reads one uiState from the view model and picks the error view,
 * a skeleton or the content from its apiState. Every tap, toast action and dialog callback goes
 * back to the view model, and the screen redraws when the new uiState arrives.
 */
package com.elsavia.ui.account.wishlist.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.PriceTypeDialog
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSSegmentedControl
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.SkeletonChip
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.data.tracking.Page
import com.elsavia.ui.account.wishlist.common.CreateOrRenameWishlistDialog
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun WishlistsScreen(
    modifier: Modifier = Modifier,
    redirectInspiration: Boolean,
    viewModel: WishlistsViewModel = koinViewModel(),
    onBack: () -> Unit
) {

    // The Unit key runs this block once when the screen enters composition, not on each
    // recomposition. The calls run in order, so init comes before the refresh and the optional tab
    // switch comes last.
    LaunchedEffect(Unit) {
        viewModel.init()
        viewModel.trackScreenView(Page.Wishlist)
        viewModel.refreshWishlists()
        if (redirectInspiration) {
            viewModel.selectTab(WishlistsTab.INSPIRATION.index)
        }
    }

    // A separate effect gives appEvent its own coroutine, so it neither waits for the setup block
    // nor holds it up.
    LaunchedEffect(Unit) {
        viewModel.appEvent()
    }

    StatusBarEffect(false, true)

    // Reading value subscribes this composable, so each new state triggers a recomposition.
    // Collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.title_favoris),
                navigationIcon = {
                    Back(onClick = {
                        onBack()
                    })
                },
                actions = listOf {
                    // The create action shows only on the list tab. On the inspiration tab this
                    // action slot draws nothing.
                    if (uiState.selectedTab == WishlistsTab.LIST) {
                        Add(onClick = {
                            viewModel.changeCreateWishlistDialogVisibility(true)
                        })
                    }
                },
            )
        },
        containerColor = MaterialTheme.dsColorsV2.backgroundTertiary,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding()
                ),
            contentAlignment = Alignment.TopStart
        ) {
            when (uiState.apiState) {
                // Retry calls retryLastFailedAction instead of a full reload.
                ApiState.ERROR -> ErrorView {
                    viewModel.retryLastFailedAction()
                }

                // The skeleton gets its own XL padding inside the outer box, which pads only the
                // top.
                ApiState.LOADING -> Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(Spacing.XL),
                    contentAlignment = Alignment.TopStart
                ) {
                    SkeletonLoader()
                }

                ApiState.IDLE -> WishlistsContent(
                    viewModel = viewModel,
                    state = uiState
                )
            }
        }
    }
}

@Composable
private fun WishlistsContent(
    viewModel: WishlistsViewModel,
    state: WishlistsUiState
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toast shows while toastContent is non-null. A link tap records a click with true and
        // then runs the content's own action, and it does not clear the toast here. Closing clears
        // toastContent and then records a click with false.
        if (state.toastContent != null) {
            DSToast(
                modifier = Modifier.padding(top = 40.dp),
                toastData = ToastData(
                    type = ToastType.Success,
                    duration = ToastDuration.Short,
                    message = state.toastContent.message,
                    linkTextId = state.toastContent.link,
                    onLinkClicked = {
                        viewModel.trackWishlistClick(true)
                        state.toastContent.action()
                    }
                ),
                onClose = {
                    viewModel.changeToastContent(null)
                    viewModel.trackWishlistClick(false)
                }
            )
        }
        // The labels are tied to WishlistsTab.index: the highlighted option comes from
        // selectedTab.index, and a tap sends its position to selectTab. Position 0 is the wishlist
        // label and 1 is inspiration, so reordering the labels without the tab indices would swap
        // the tabs they open.
        DSSegmentedControl(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.XL),
            options = listOf(
                stringResource(id = R.string.wishlist_segment_wishlist),
                stringResource(id = R.string.wishlist_segment_inspiration)
            ),
            backgroundColor = MaterialTheme.dsColorsV2.white,
            selectedOptionIndex = state.selectedTab.index,
            onSelectionChange = {
                viewModel.selectTab(it)
            },
        )
        when (state.selectedTab) {
            // The empty-state button sends the user to the inspiration tab with the same selectTab
            // call as the segmented control.
            WishlistsTab.LIST -> FavoriteView(
                state = state,
                viewModel = viewModel,
                onClickEmptyButton = {
                    viewModel.selectTab(WishlistsTab.INSPIRATION.index)
                }
            )

            WishlistsTab.INSPIRATION -> {
                InspirationView(state = state, viewModel = viewModel)
            }
        }
        // The price type dialog shows for as long as dialogPriceType is non-null. Dismissing it
        // calls showPriceTypeDialog(false).
        state.dialogPriceType?.let { dialogPriceType ->
            PriceTypeDialog(
                priceType = dialogPriceType,
                onDismiss = { viewModel.showPriceTypeDialog(false) }
            )
        }
        // onConfirm does not reset showCreateDialog here, so whether the dialog closes after
        // createWishlist depends on the view model.
        if (state.showCreateDialog) {
            CreateOrRenameWishlistDialog(
                onConfirm = { viewModel.createWishlist(it) },
                onDismiss = { viewModel.changeCreateWishlistDialogVisibility(false) }
            )
        }
    }
}

/**
 * Placeholder shown while loading: two chips in a centred row stand for the segmented control,
 * then blocks stand for the list.
 */
@Composable
private fun SkeletonLoader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            SkeletonChip()
            Spacer(Modifier.size(Spacing.XXS))
            SkeletonChip()
        }
        Spacer(Modifier.size(Spacing.XS))
        // Five large rectangles, each followed by an MD gap, stand for the list rows.
        repeat(5) {
            SkeletonRectangle(SkeletonHeight.LARGE)
            Spacer(Modifier.size(Spacing.MD))
        }
    }

}
