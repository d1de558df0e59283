/*
 * Builds the product reviews screen in Compose, driven entirely by the ProductReviewsUiState that
 * ProductReviewsViewModel exposes as uiState. The entry composable initializes the view model with
 * the product, starts the first load, and then chooses between the review list, a skeleton
 * placeholder and an error view based on apiState. The header, sort dropdown, rules bottom sheet
 * and list rows do not change state themselves: each interaction calls a view model method, and
 * the screen redraws when the next state is emitted. Pagination is triggered from the list's
 * scroll position through a derived state and an effect keyed on it.
 */
package com.elsavia.ui.article.productsheet.review.consult

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DropDownListSegmented
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBarPlus
import com.elsavia.core.ui.openHtmlAssetFile
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.data.models.user.PerformancePaymentEventType
import com.elsavia.data.utils.orZero
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

/**
 * Root of the screen. The product is optional and is forwarded to the view model only when
 * non-null. onBack is wired to the top bar's navigation icon, and the view model defaults to the
 * Koin-provided instance.
 */
@Composable
fun ProductReviewsScreen(
    modifier: Modifier = Modifier,
    product: ProductBase?,
    viewModel: ProductReviewsViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    // Keyed on Unit, so initialize runs once while this composable stays in the composition, not
    // on each recomposition.
    LaunchedEffect(Unit) { product?.let { viewModel.initialize(it) } }
    StatusBarEffect(true, true)
    // Each emission of uiState recomposes the screen, and collection pauses below the lifecycle's
    // started state.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    // Also keyed on Unit, so this initial load is not repeated when state changes. Later loads
    // come from the error view's retry and from list pagination.
    LaunchedEffect(Unit) { viewModel.loadReviews(state.pimId, state.sort) }

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.reviews_toolbar_title),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                titleColor = MaterialTheme.dsColorsV2.white,
                navigationIcon = { Back(MaterialTheme.dsColorsV2.deepBlue.deepBlue800, onBack) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.white)
                .padding(padding)
        ) {
            // The sheet stays composed while this flag is true. Its dismiss callback sets the flag
            // back through showReviewsRules(false).
            if (state.showReviewsRules) {
                ReviewsRulesBottomSheet(model = viewModel) { title, description ->
                    viewModel.openAdditionInfo(title, description)
                }
            }
            // Weight 1f gives this column all height left over after the publish button, so the
            // button stays pinned to the bottom.
            Column(modifier = Modifier.weight(1f)) {
                // The toast is drawn above the header only while toastData is non-null, and its
                // click action does nothing.
                state.toastData?.let { DSToast(modifier = Modifier.padding(top = Spacing.XL), it) {} }
                ReviewSummaryHeader(state, viewModel)
                // IDLE shows the list and LOADING shows the skeleton. Any other value shows the
                // error view, whose retry reloads with the current pimId and sort and whose
                // display callback tracks the screen view with true.
                when (state.apiState) {
                    ApiState.IDLE -> {
                        ProductReviewsContent(
                            state = state,
                            model = viewModel
                        ) { review, modalPic ->
                            viewModel.openGallery(review, modalPic)
                        }
                    }
                    ApiState.LOADING -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            SkeletonLoader()
                        }
                    }
                    else -> ErrorView(onErrorViewDisplay = {
                        viewModel.trackScreenView(true)
                    }) { viewModel.loadReviews(state.pimId, state.sort) }
                }
            }
            // The spinner inside the button comes from showPublishReviewLoader, and the click is
            // handed to goToReview.
            ButtonPrimary(modifier = Modifier.fillMaxWidth().padding(Spacing.XL), CTASize.Large,
                isLoading = state.showPublishReviewLoader,
                onClick = { viewModel.goToReview() },
                text = stringResource(R.string.purchases_product_opinion))
        }
    }
}

/**
 * Header card holding the rating summary, the link to the review rules and the sort control. It
 * reads state for display and reports every tap to the view model.
 */
@Composable
private fun ReviewSummaryHeader(state: ProductReviewsUiState, model: ProductReviewsViewModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.dsColorsV2.orange.orange100,
                    shape = RoundedCornerShape(Radius.XL_4)
                )
                .padding(Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no product, the rating falls back to 0f and the count to orZero. Its click
                // action is empty.
                RatingBarPlus(
                    rating = state.product?.rating ?: 0f,
                    reviewNumber = state.product?.reviews.orZero(),
                    starSize = 20.dp,
                    textSize = FontSize.TEXT_MD,
                ) { }
                Spacer(modifier = Modifier.weight(1f))
                // Shows the same review count as reviewNumber, formatted through a string resource
                // with that count as its argument.
                Text(
                    text = stringResource(R.string.product_reviews_count, state.product?.reviews.orZero()),
                    fontSize = FontSize.TEXT_SM
                )
            }
            // The whole row is the tap target, with no ripple because indication is null. It sets
            // the flag that makes ProductReviewsScreen show ReviewsRulesBottomSheet.
            Row(
                modifier = Modifier.fillMaxWidth().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { model.showReviewsRules(true) },
                horizontalArrangement = Arrangement.spacedBy(Spacing.SM),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted spacer pushes the label and icon to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(R.string.reviews_rules_text),
                    fontSize = FontSize.TEXT_XS
                )
                Icon(
                    painter = painterResource(R.drawable.information_circle),
                    contentDescription = "info",
                    modifier = Modifier
                        .size(16.dp)
                )
            }

            // The spacer aligns the sort control to the trailing edge.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                Spacer(modifier = Modifier.weight(1f))
                // Opening the dropdown first records the filters tracking event, then sets
                // showSortView. A picked entry reaches onSortUpdated as its display label, not as
                // a SortType.
                RefineButton(
                    state = state,
                    onSortClick = {
                        model.trackPerformancePaymentEvent(PerformancePaymentEventType.CUSTOMER_REVIEWS_FILTERS)
                        model.showSortView(true)
                    },
                    onItemSelected = { model.onSortUpdated(it) },
                    onDismiss = { model.showSortView(false) })
            }
        }
    }
}

/**
 * Review list with index-based expansion state and infinite scroll. onImageClick receives the
 * review and the picture index so the caller can open the gallery.
 */
@Composable
private fun ProductReviewsContent(
    state: ProductReviewsUiState,
    model: ProductReviewsViewModel,
    onImageClick: (ProductReview, Int) -> Unit
) {

    // Remembered here so the scroll position survives recomposition and the pagination check below
    // can read its layout info.
    val listState = rememberLazyListState()
    val reviews = state.reviews

    when {
        // A null list and an empty list both show the empty view. The message depends on whether
        // the view model reports a type filter.
        reviews.isNullOrEmpty() -> {
            ReviewsEmpty(model.isTypeFilter())
        }
        else -> {
            LazyColumn(state = listState) {
                // Rows are addressed by position because the view model tracks expanded text and
                // responses by index.
                items(reviews.size) { index ->
                    val item = reviews[index]
                    // Each toggle passes its own index to the matching update method. Evaluation
                    // forwards review id, user id and feedback unchanged, together with the shared
                    // reviewSuccessfullyRating value.
                    ProductReviewItem(
                        modifier = Modifier.fillMaxWidth(),
                        review = item,
                        productPimId = state.pimId.orEmpty(),
                        isFullScreen = false,
                        isTextExpanded = model.isReviewTextExpanded(index),
                        isResponseExpanded = model.isReviewResponseExpanded(index),
                        onTextExpandClick = { model.updateReviewTextExpandedIndexes(index) },
                        onResponseExpandClick = { model.updateReviewResponseExpandedIndexes(index) },
                        onImageClick = onImageClick,
                        evaluateClick = { reviewId, forUserId, feedback ->
                            model.evaluateReview(reviewId, forUserId, feedback)
                        },
                        state.reviewSuccessfullyRating
                    )
                    // One divider follows each review, including the last.
                    HorizontalDivider(
                        modifier = Modifier.padding(horizontal = Spacing.XL),
                        thickness = Stroke.SMALL,
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200
                    )
                }

                // While the next page loads, a spinner is added as an extra last item. For
                // example, with 20 reviews the list then has 21 items.
                if (state.listState == ApiState.LOADING) {
                    item {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }

    // Remembered without keys and wrapped in derivedStateOf, so the flag is recomputed when the
    // layout info it reads changes, not on every frame. With 20 reviews and no spinner, showing
    // index 19 gives 19 >= 20 - 1, so the flag is true. When no item is visible, the index falls
    // back to 0; with zero items 0 >= -1 also holds. When canPaginate returns false for the sort,
    // the flag stays false.
    val shouldStartPaginate by remember {
        derivedStateOf {
            if (model.canPaginate(state.sort)) {
                val lastVisibleItem =
                    listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                lastVisibleItem >= listState.layoutInfo.totalItemsCount - 1
            } else {
                false
            }
        }
    }
    // Keyed on the boolean, so loading starts only when the flag changes to true. Staying at the
    // bottom does not reload again until the flag has gone false and back.
    LaunchedEffect(shouldStartPaginate) {
        if (shouldStartPaginate) {
            model.loadReviews(state.pimId, state.sort)
        }
    }
}

/**
 * Full-size centered placeholder shown when there are no reviews. The flag chooses between the
 * filtered message and the general one.
 */
@Composable
private fun ReviewsEmpty(isTypeFilter: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Empty content description, with a fixed 96 by 240 dp box for the illustration.
        Image(
            painter = painterResource(R.drawable.ic_review_list_empty),
            contentDescription = "",
            modifier = Modifier
                .width(96.dp)
                .height(240.dp)
        )
        Text(
            text = if (isTypeFilter) stringResource(R.string.opinion_empty_for_filter)
            else stringResource(R.string.opinion_empty),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Spacing.XL_3),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.MEDIUM_1,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

    }
}

/**
 * Sort selector. The button shows the label of the current sort, and the dropdown shows the labels
 * of every SortType entry. Opening, choosing and closing are all reported through the callbacks.
 */
@Composable
private fun RefineButton(
    state: ProductReviewsUiState,
    onSortClick: () -> Unit,
    onItemSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {

    Column {
        Row(
            modifier = Modifier.clickable { onSortClick() },
            horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label comes from the sort's labelResId, so the button always names the active
            // sort.
            Text(
                text = stringResource(state.sort.labelResId),
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold,
            )
            Icon(
                painter = painterResource(R.drawable.picto_arrow_down),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
            )
        }
        // Visibility is controlled only by showSortView, since isExpanded is fixed at true. Items
        // follow SortType.entries order, and onClose routes to onDismiss so the flag can be
        // cleared.
        if (state.showSortView) {
            DropDownListSegmented(
                modifier = Modifier.align(Alignment.End),
                selectedItem = stringResource(state.sort.labelResId),
                items = SortType.entries.map { stringResource(it.labelResId) },
                isExpanded = true,
                "",
                6,
                400.dp,
                onItemSelected = onItemSelected,
                onClose = onDismiss
            )
        }
    }
}

/**
 * Bottom sheet explaining how reviews work. The know-more link opens a web view through the view
 * model. The two logos pass a title and the result of openHtmlAssetFile to
 * onAdditionalInfoClicked, which the screen forwards to openAdditionInfo.
 */
@Composable
private fun ReviewsRulesBottomSheet(model: ProductReviewsViewModel, onAdditionalInfoClicked: (title: String, url: String) -> Unit) {
    val context = LocalContext.current
    val wesharetrust = stringResource(id = R.string.opinion_we_share_trust)
    // The asset HTML is resolved through openHtmlAssetFile on each recomposition of the sheet, and
    // the result is passed as the url argument of the callback.
    val wesharetrustLink = context.openHtmlAssetFile("we_share_trust_popin.html")
    val bazaarvoice = stringResource(id = R.string.opinion_bazaarvoice_title)
    val bazaarvoiceLink = context.openHtmlAssetFile("bazaarvoice_popin.html")
    // Production flavor uses the live page, other flavors the qualification one
    val knowMoreUrl = if ("prod".contains("prod")) {
        "https://m.retailer.example/evenement/avis-produit"
    } else {
        "https://qlf.apps-webview.retailer.example/evenement/avis-produit"
    }
    // Dragging or tapping outside clears the rules flag, which removes this sheet on the next
    // state emission.
    DSBottomSheet(
        dragHandle = true,
        onDismissRequest = { model.showReviewsRules(false) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.XL, end = Spacing.XL, bottom = Spacing.XL),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                Text(
                    text = stringResource(R.string.reviews_rules_text),
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL)
                ) {
                    Text(
                        text = stringResource(R.string.opinion_legal_notice_explanation),
                        fontSize = FontSize.TEXT_SM
                    )
                    // Tapping records a tracking label first, then opens the know-more page
                    // through loadWebView.
                    Text(
                        text = stringResource(R.string.know_more),
                        fontSize = FontSize.TEXT_SM,
                        textDecoration = TextDecoration.Underline,
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) {
                            model.trackCSQScreen("Page produit - avis - fonctionnement des avis - en savoir plus")
                            model.loadWebView(knowMoreUrl)
                        }
                    )
                }
                // The logo column sits beside the weighted text column, so the text takes the
                // remaining width.
                Column(
                    modifier = Modifier.padding(top = Spacing.XS),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(Spacing.LG)
                ) {
                    // Color.Unspecified keeps the drawable's own colors. Each tap records its own
                    // tracking label before passing the matching title and asset result.
                    Icon(
                        painter = painterResource(R.drawable.ic_we_share_trust),
                        contentDescription = null,
                        modifier = Modifier
                            .height(16.dp)
                            .clickable {
                                model.trackCSQScreen("Page produit - avis - fonctionnement des avis - en savoir plus - wesharetrust")
                                onAdditionalInfoClicked(wesharetrust, wesharetrustLink)
                            },
                        tint = Color.Unspecified
                    )
                    // Same pattern as the first logo, at 40 dp tall with its own title and asset.
                    Icon(
                        painter = painterResource(R.drawable.ic_bazaar_voice),
                        contentDescription = null,
                        modifier = Modifier
                            .height(40.dp)
                            .clickable {
                                model.trackCSQScreen("Page produit - avis - fonctionnement des avis - en savoir plus - bazaarvoice")
                                onAdditionalInfoClicked(bazaarvoice, bazaarvoiceLink)
                            },
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * Loading placeholder made of ten rows of a medium skeleton bar and a divider, with XS spacing
 * around each divider. It scrolls vertically in case the rows do not fit.
 */
@Composable
private fun SkeletonLoader() {
    Column(
        modifier = Modifier
            .padding(Spacing.XL)
            .verticalScroll(rememberScrollState())
    ) {
        // The count is fixed at ten and does not depend on any expected page size.
        repeat(10) {
            SkeletonRectangle(SkeletonHeight.MEDIUM)
            Spacer(Modifier.size(Spacing.XS))
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = Spacing.XL),
                thickness = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200
            )
            Spacer(Modifier.size(Spacing.XS))
        }
    }
}
