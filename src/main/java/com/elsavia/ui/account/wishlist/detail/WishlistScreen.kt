package com.elsavia.ui.account.wishlist.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R as BLGR
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun WishlistScreen(
    modifier: Modifier = Modifier,
    wishlistId: Long,
    viewModel: WishlistViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    // Keyed on Unit, so init runs once each time this screen enters composition; a later change of
    // wishlistId alone does not call init again.
    LaunchedEffect(Unit) { viewModel.init(wishlistId) }
    // A separate effect, so appEvent runs alongside init rather than after it returns.
    LaunchedEffect(Unit) { viewModel.appEvent() }
    StatusBarEffect(false, true)
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value

    BLGScaffold(
        modifier = modifier,
        topBar = {
            val title = state.wishlist?.wishlist?.name ?: stringResource(BLGR.string.wishlist_default_title)
            DSTopBar.Main(
                title = title,
                navigationIcon = { Back { onBack() } },
                actions = listOf {
                    // Flips the value read at the last recomposition, so each tap toggles the
                    // options sheet.
                    Edit { viewModel.changeBottomSheetOptionsVisibility(!state.showWishlistOptions) }
                }
            )
        },
        containerColor = MaterialTheme.dsColorsV2.backgroundTertiary
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddings.calculateTopPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            when (state.apiState) {
                ApiState.IDLE -> WishlistContent(viewModel, state, onBack)

                ApiState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Spacing.XL),
                        contentAlignment = Alignment.TopStart
                    ) { SkeletonLoader() }
                }

                // Retries the last failed action rather than calling init again.
                ApiState.ERROR -> ErrorView { viewModel.retryLastFailedAction() }
            }
        }
    }
}
