/*
 * Shows one product review in full-screen form, driven by a view model rather than by the review
 * passed in. On first composition the given review and product id are handed to the view model.
 * The screen then renders whatever its uiState holds. Image taps and usefulness votes go back to
 * the view model, and the top bar's back icon calls onBack.
 */
package com.elsavia.ui.article.productsheet.review.consult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

/**
 * If review is null, initialize is skipped, so the column shows only what uiState already holds.
 */
@Composable
fun ProductReviewScreen(
    review: ProductReview?,
    pimId: String?,
    viewModel: ProductReviewViewModel = koinViewModel(),
    onBack: () -> Unit,
) {

    // Initialization effect to load review data
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition, so a later change to review or
        // pimId does not reinitialize the view model.
        if (review != null) viewModel.initialize(review, pimId)
    }

    // Status bar configuration
    StatusBarEffect(
        darkStatusBarIcons = true,
        darkNavigationBarIcons = true
    )

    // UI State collection
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Top bar configuration
    val topBar: @Composable () -> Unit = {
        DSTopBar.Main(
            title = stringResource(id = R.string.reviews_toolbar_title),
            titleColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            backgroundColor = MaterialTheme.dsColorsV2.white,
            navigationIcon = {
                Back(MaterialTheme.dsColorsV2.deepBlue.deepBlue800, { onBack() })
            }
        )
    }

    // Main screen layout
    BLGScaffold(
        topBar = topBar,
    ) {
        // Background is applied before the scaffold padding, so white fills the whole area while
        // the content starts below the top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.white)
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Review item display
            state.review?.let {
                // The lambdas are remembered per view model so recompositions reuse the same
                // instances. The image callback drops its first argument and passes only the
                // index. A null pimId becomes an empty string.
                ProductReviewItem(
                    review = it,
                    productPimId = state.productPimId ?: "",
                    isTextExpanded = true,
                    isResponseExpanded = true,
                    isFullScreen = true,
                    onImageClick = remember(viewModel) { { _, index -> viewModel.openGallery(index) } },
                    evaluateClick = remember(viewModel) {
                        { reviewId, isUseful, feedback -> viewModel.evaluateReview(reviewId, isUseful, feedback) }
                    },
                    reviewSuccessfullyRating = state.reviewSuccessfullyRating
                )
            }
        }
    }
}
