/*
 * Renders a side-by-side product comparison: a header row of product cards sits above collapsible
 * sections for ratings, technical properties and delivery promises, with one column per product.
 * The whole surface scrolls both horizontally and vertically. Data comes from
 * ComparatorDetailUiState and every user action is forwarded to ComparatorDetailViewModel. The
 * screen itself keeps only the two scroll states and an isScrolled flag, which swaps the full
 * cards for compact ones. Offsets derived from the scroll states pin the card header vertically
 * and the section titles horizontally, and the three smaller composables supply dividers,
 * collapsible cards and the compact card.
 */
package com.elsavia.ui.search.comparator

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.AutoResizableText
import com.elsavia.core.ui.compose.BottomSheetCart
import com.elsavia.core.ui.compose.PromiseEstimationExplanationBottomSheet
import com.elsavia.core.ui.compose.PromiseHomeItem
import com.elsavia.core.ui.compose.PromiseStoreItem
import com.elsavia.core.ui.compose.designsystem.DSSwitchV2
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBarPlus
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.ProductCardItem
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.ProductItemMode
import com.elsavia.core.ui.compose.designsystem.combo1.product.description.ProductLabelItem
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.ProductComparison
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.data.utils.pxToDp
import androidx.compose.ui.unit.times
import fr.elsavia.designsystem.size.FontSize.Companion.TEXT_MD
import fr.elsavia.designsystem.size.FontSize.Companion.TEXT_SM
import fr.elsavia.designsystem.size.FontSize.Companion.TEXT_XL
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing.Companion.DP_12
import fr.elsavia.designsystem.size.Spacing.Companion.DP_56
import fr.elsavia.designsystem.size.Spacing.Companion.LG
import fr.elsavia.designsystem.size.Spacing.Companion.MD
import fr.elsavia.designsystem.size.Spacing.Companion.SM
import fr.elsavia.designsystem.size.Spacing.Companion.XL
import fr.elsavia.designsystem.size.Spacing.Companion.XL_2
import fr.elsavia.designsystem.size.Spacing.Companion.XL_3
import fr.elsavia.designsystem.size.Stroke.Companion.SMALL
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Draws everything from state. When productsComparison is null, the header and the rating and
 * technical sections render empty, but the promise rows still follow productComparisonUiList.
 */
@Composable
fun ComparatorDetailScreen(
    context: Context,
    viewModel: ComparatorDetailViewModel,
    state: ComparatorDetailUiState,
    onBackPressed: () -> Unit
) {
    val productComparatorList = state.productsComparison
    val productList = productComparatorList?.map { it.product }
    // Section titles, and the order of properties inside each section, come from the first
    // product's comparators only. A comparator label that only other products carry gets no
    // section, and an empty or null comparison list yields no technical sections.
    val labelList = productComparatorList?.firstOrNull()?.comparators ?: emptyList()

    val horizontalScrollState = rememberScrollState()
    val verticalScrollState = rememberScrollState()

    // IntrinsicSize.Max makes each row as tall as its tallest cell. This lets the fillMaxHeight
    // cells and the dividers in the row stretch to that full height.
    val rowModifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Max)

    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    val halfScreenWidth = screenWidth / 2f

    // With exactly two products, each column gets half the screen width minus twice XL and twice
    // the MD+SMALL gap, so both fit without scrolling. The result never drops below 125dp on
    // narrow screens. Any other product count uses a fixed 175dp and relies on horizontal
    // scrolling.
    val productWidth =
        if (productComparatorList?.size == 2)
            max(halfScreenWidth - (2f * XL) - (2f * (MD + SMALL)), 125.dp)
        else 175.dp

    val shadowMargin = 2f * XL
    val shadowSpace = (MD + SMALL) / 2f
    // Header cards are wider than the data columns by the 2*XL shadow margin, minus half of the
    // MD+SMALL gap between cards.
    val cardWidth = shadowMargin + productWidth - shadowSpace
    val modifierForProductRow = Modifier
        .fillMaxHeight()
        .width(productWidth)

    // Offsets follow the pixel value of each scroll state, converted to dp. They are applied to
    // the card header and to the section titles.
    val modifierForVerticalScroll = Modifier.offset(y = context.pxToDp(verticalScrollState.value).dp)
    // Both offsets sit inside the scrolled content and move by exactly the scrolled amount, which
    // cancels the scroll. The header row therefore stays at the top while sections pass beneath
    // it, and titles stay at the left edge while the columns slide sideways.
    val modifierForHorizontalScroll = Modifier.offset(x = context.pxToDp(horizontalScrollState.value).dp)

    // Chooses between compact and full header cards. Both the nested-scroll callbacks below and
    // the LaunchedEffect on the vertical scroll value write it, so whichever runs last wins.
    var isScrolled by remember { mutableStateOf(false) }
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Runs before the inner scroller consumes the delta. Any gesture with available y
             * below -5 px switches to compact cards immediately, even before the scroll value has
             * changed.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (available.y < -5) {
                    isScrolled = true
                }
                // Returning zero leaves the whole delta to the inner vertical scroller, so
                // observing the gesture never alters the scroll.
                return Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // Positive leftover y after the child has scrolled means a pull toward the top
                // that the scroller could not use, which happens when it is already at the top, so
                // the full cards come back.
                if (available.y > 0) {
                    isScrolled = false
                }
                return Offset.Zero
            }
        }
    }

    // nestedScroll here lets the Box observe the deltas passing through the inner verticalScroll
    // without taking any of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
        ) {

            // Overlays
            if (state.showCartBottomSheet) {
                // Only visibility changes and going to the cart are wired here; the
                // recommendation, product and webview callbacks are empty lambdas.
                BottomSheetCart(
                    cartBottomSheetState = state.cartBottomSheetState,
                    recommendedPushs = null,
                    errorMessageStringId = state.errorMessageStringId,
                    changeCartBottomSheetVisibility = { viewModel.changeCartBottomSheetVisibility(it) },
                    goToCart = { viewModel.goToCart() },
                    openProduct = {},
                    addItemProductRecoToCart = {},
                    loadWebview = {}
                )
            }
            if (state.showPromiseEstimationExplanation) {
                // Closing the sheet writes false back through the view model, which is how the
                // flag returns to hidden.
                PromiseEstimationExplanationBottomSheet { viewModel.changeShowPromiseEstimationExplanationState(false) }
            }

            // Button
            val isToggleShown = viewModel.isToggleEnabled()
            // Without the toggle, Arrangement.End pushes the delete text to the right. With the
            // toggle, the switch's weight(1f) fills the remaining width and pushes the text right
            // instead.
            Row(
                modifier = Modifier
                    .padding(XL)
                    .fillMaxWidth(),
                horizontalArrangement = if (isToggleShown) Arrangement.Start else Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (isToggleShown) {
                    // The checked value mirrors state.showOnlyDifferences. updateHighlightState
                    // receives the new value, and that flag then drives the hiding of identical
                    // sections and rows further down.
                    DSSwitchV2(
                        modifier = Modifier.weight(1f),
                        isChecked = state.showOnlyDifferences,
                        text = stringResource(R.string.product_comparator_switch_highlight),
                        fontSize = TEXT_SM,
                        fontWeight = FontWeight.W600,
                        onCheckedChange = viewModel::updateHighlightState
                    )
                }
                Text(
                    modifier = Modifier.clickable {
                        // The comparator is cleared first, and only then is the back navigation
                        // invoked.
                        viewModel.clearComparator()
                        onBackPressed.invoke()
                    },
                    text = stringResource(R.string.comparator_delete),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = TEXT_SM,
                    fontWeight = FontWeight.W400,
                    lineHeight = TEXT_XL
                )
            }
            // Comparator summary
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(horizontalScrollState)
                    .padding(horizontal = XL),
            ) {
                // Keyed on the scroll value, so this reruns on every scroll change and applies
                // hysteresis. While full cards show, the flag switches on only beyond 10 px. While
                // compact cards show, it switches off only at exactly 0. For example, 0 to 8 stays
                // full, 11 goes compact, back to 5 stays compact, and 0 returns to full.
                LaunchedEffect(verticalScrollState.value) {
                    isScrolled = if (isScrolled) {
                        verticalScrollState.value != 0
                    } else {
                        verticalScrollState.value > 10
                    }
                }
                // IntrinsicSize.Max sizes this column to its widest child, usually the header row,
                // so every fillMaxWidth section spans all product columns. Scrolling vertically
                // here inside the horizontally scrolled Row gives two-axis scrolling.
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .verticalScroll(verticalScrollState),
                ) {
                    // zIndex(1f) plus an opaque background let the pinned header draw over
                    // sections scrolling beneath it. The MD bottom padding keeps a gap above the
                    // first section.
                    Row(
                        modifier = modifierForVerticalScroll
                            .zIndex(1f)
                            .fillMaxWidth()
                            .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                            .padding(bottom = MD),
                        horizontalArrangement = Arrangement.spacedBy(MD + SMALL),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both card variants receive this same modifier, so the width, rounded
                        // clip, white background and tap-to-open-product stay identical when the
                        // cards swap.
                        productComparatorList?.forEach { comparison ->
                            val modifier = Modifier
                                .width(cardWidth)
                                .clip(RoundedCornerShape(Radius.MD))
                                .clickable { viewModel.goToProduct(comparison.product) }
                                .background(MaterialTheme.dsColorsV2.white)

                            // When isScrolled flips, the incoming card fades in over 1000 ms while
                            // sliding up from a quarter of its height below. At the same time the
                            // outgoing card fades out and slides up by a quarter of its height.
                            AnimatedContent(
                                targetState = isScrolled,
                                transitionSpec = {
                                    (fadeIn(
                                        animationSpec = tween(
                                            durationMillis = 1000,
                                            easing = FastOutSlowInEasing
                                        )
                                    ) +
                                            slideInVertically { height -> height / 4 }).togetherWith(
                                        fadeOut(
                                            animationSpec = tween(
                                                durationMillis = 1000,
                                                easing = FastOutSlowInEasing
                                            )
                                        ) +
                                                slideOutVertically { height -> -height / 4 }
                                    )
                                },
                                label = "AnimationProductCardOnScroll"
                            ) { targetState ->
                                if (targetState) {
                                    // The compact card receives every product in the comparison,
                                    // passed to its label as productRowList.
                                    ProductCardCompact(modifier, comparison, productComparatorList.map { it.product })
                                } else {
                                    // The full card uses cross mode, so its action removes this
                                    // product from the comparator. Sticker taps open a PDF through
                                    // the view model, the price-type dialog callback does nothing,
                                    // and add-to-cart goes straight to addItemToCart.
                                    ProductCardItem(
                                        context,
                                        modifier,
                                        product = comparison.product,
                                        productRowList = productComparatorList.map { it.product },
                                        isVertical = true,
                                        productItemMode = ProductItemMode.Cross { viewModel.removeProductFromComparator(comparison) },
                                        showAddToCart = true,
                                        onShowPriceTypeDialog = { _, _ -> },
                                        isInsideSponsored = false,
                                        onProductClick = { viewModel.goToProduct(comparison.product) },
                                        onStickerClick = { viewModel.showPdf(it) },
                                        onClickAddToCart = { viewModel.addItemToCart(comparison.product) }
                                    )
                                }
                            }
                        }
                    }

                    // Sections are spaced by MD and share the horizontal counter-offset for their
                    // titles.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(MD)
                    ) {
                        // Customer opinion
                        ExpandableItem(
                            title = stringResource(R.string.customer_opinion),
                            modifier = modifierForHorizontalScroll
                        ) {
                            Row(modifier = rowModifier) {
                                // Produces one cell per product, with a divider only between cells
                                // (index below lastIndex), so n products get n-1 dividers. A null
                                // rating is shown as 0.
                                productList?.forEachIndexed { index, it ->
                                    Box(modifier = modifierForProductRow) {
                                        RatingBarPlus(it.rating ?: 0f, it.reviews)
                                    }
                                    if (index < productList.lastIndex) {
                                        ComparatorVerticalDivider(index)
                                    }
                                }
                            }
                        }

                        // Technical data
                        val labels = labelList
                        // Builds one section per label of the first product. properties gathers,
                        // from every product, the properties filed under a comparator with the
                        // same label.
                        labels.forEach { label ->
                            val properties = productComparatorList
                                ?.flatMap { it.comparators.orEmpty() }
                                ?.filter { it.label == label.label }
                                ?.flatMap { it.properties.orEmpty() }

                            // For each property of the section, this holds true when all products
                            // that carry it show the same value.
                            val differenceList = mutableListOf<Boolean>()
                            label.properties?.forEach { highlightedLabel ->
                                val differentProperties = properties?.filter { it?.label == highlightedLabel?.label }?.map {
                                    it?.displayValue.orEmpty()
                                }.orEmpty()

                                // Values "8 GB", "8 GB", "8 GB" give one distinct value, so the
                                // result is true. Values "8 GB", "16 GB" give two, so it is false.
                                val isDifferentProperty =
                                    differentProperties.distinct().size <= 1
                                differenceList.add(isDifferentProperty)
                            }

                            // In highlight mode, a section is dropped when every property is
                            // identical. all() on an empty list is true, so a section whose
                            // first-product comparator has no properties is also dropped in that
                            // mode.
                            if (!(state.showOnlyDifferences && differenceList.all {it })) {
                                // A section is drawn only if at least one product has a non-blank
                                // value in it. Otherwise a block of empty cells would show.
                                if (properties != null && properties.any { !it?.displayValue.isNullOrBlank() }) {
                                    ExpandableItem(
                                        title = label.label,
                                        modifier = modifierForHorizontalScroll
                                    ) {
                                        // Row order inside a section follows the first product's
                                        // property list.
                                        label.properties?.forEach { highlightedLabel ->
                                            val highlightedProperties =
                                                properties.filter { it?.label == highlightedLabel?.label }

                                            // In highlight mode, a row is hidden when its non-null
                                            // values collapse to at most one distinct value. Nulls
                                            // are dropped before counting here. For example, "8
                                            // GB" and "16 GB" leave two values, so the row stays.
                                            val isDifferenceAlone = state.showOnlyDifferences &&
                                                    highlightedProperties
                                                        .mapNotNull { property -> property?.displayValue }
                                                        .distinct().size <= 1

                                            // Rows whose values are all blank or null are never
                                            // drawn, whether or not highlight mode is on.
                                            if (!isDifferenceAlone && highlightedProperties.any {!it?.displayValue.isNullOrBlank()}) {
                                                Column(
                                                    verticalArrangement = Arrangement.spacedBy(XL)
                                                ) {
                                                    Text(
                                                        modifier = modifierForHorizontalScroll,
                                                        text = highlightedLabel?.label ?: "",
                                                        color = (MaterialTheme.dsColorsV2.textSecondary),
                                                        fontSize = TEXT_SM,
                                                        fontWeight = FontWeight.SemiBold
                                                    )

                                                    Row(modifier = rowModifier) {
                                                        // Each column looks up its value by comparator label
                                                        // and property label rather than by index. This
                                                        // keeps a product's value in its own column even
                                                        // when products list properties in different orders.
                                                        productComparatorList?.forEachIndexed { index, productComparison ->
                                                            val comparator =
                                                                productComparison.comparators?.firstOrNull { it.label == label.label }
                                                            val property = comparator?.properties?.firstOrNull { it?.label == highlightedLabel?.label }
                                                            Text(
                                                                modifier = modifierForProductRow,
                                                                text = property?.displayValue ?: "",
                                                                color = (MaterialTheme.dsColorsV2.textSecondary),
                                                                fontSize = TEXT_SM
                                                            )
                                                            if (index < productComparatorList.lastIndex) {
                                                                ComparatorVerticalDivider(index)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Promises
                        ExpandableItem(
                            title = stringResource(R.string.comparator_promises),
                            modifier = modifierForHorizontalScroll
                        ) {
                            // Promise rows iterate state.productComparisonUiList, a separate list
                            // from productsComparison, so their column order follows that list.
                            Column {
                                Row(modifier = rowModifier) {
                                    // The store promise row gets SM bottom padding to separate it
                                    // from the home delivery row below.
                                    state.productComparisonUiList?.forEachIndexed { index, productComparison ->
                                        PromiseStoreItem(
                                            rowModifier = modifierForProductRow
                                                .padding(bottom = SM),
                                            promiseData = productComparison.promiseData,
                                            isMarketPlace =
                                            productComparison.productComparison.product.leadOffer.isMarketPlace,
                                            onIconClick = {}
                                        )
                                        // Uses the same between-cells rule as the other rows: no
                                        // divider after the last column.
                                        if (index < state.productComparisonUiList.lastIndex) {
                                            ComparatorVerticalDivider(index)
                                        }
                                    }
                                }

                                Row(modifier = rowModifier) {
                                    // The home delivery row has the same structure as the store
                                    // row above. Both read the marketplace flag from the product's
                                    // lead offer, and both icon clicks do nothing.
                                    state.productComparisonUiList?.forEachIndexed { index, productComparison ->
                                        PromiseHomeItem(
                                            rowModifier = modifierForProductRow,
                                            promiseData = productComparison.promiseData,
                                            isMarketPlace =
                                            productComparison.productComparison.product.leadOffer.isMarketPlace,
                                            onIconClick = {}
                                        )
                                        if (index < state.productComparisonUiList.lastIndex) {
                                            ComparatorVerticalDivider(index)
                                        }
                                    }
                                }
                            }
                        }
                    // Leaves XL of space below the last section so it does not end flush against
                    // the bottom edge.
                    Spacer(Modifier.size(XL))
                    }
                }
            }
        }
    }
}

/**
 * fillMaxHeight only spans the row because callers use rowModifier with intrinsic height. The
 * first divider (index 0) gets XL start padding and later ones 20 dp; all get XL end padding.
 */
@Composable
fun ComparatorVerticalDivider(index: Int) {
    VerticalDivider(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = if (index == 0) XL else 20.dp, end = XL),
        thickness = SMALL,
        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100
    )
}

/**
 * A white rounded card whose header toggles the body. The modifier argument applies only to the
 * header row, so the horizontal counter-offset moves the title while the card background still
 * spans the full width.
 */
@Composable
fun ExpandableItem(
    title: String,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Sections start expanded. The flag lives in remember, so it is tied to this call's position
    // in composition and is not kept across recreation of the screen.
    var isExpanded by remember { mutableStateOf(true) }

    // Vertical padding switches between XL when expanded and XL_2 when collapsed.
    // animateContentSize with a non-bouncy, low-stiffness spring eases the height change whenever
    // the body appears or disappears.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(MD))
            .background(MaterialTheme.dsColorsV2.white)
            .clickable { isExpanded = !isExpanded }
            .padding(
                horizontal = XL,
                vertical = if (isExpanded) XL else XL_2
            )
            .animateContentSize(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioNoBouncy,
                    stiffness = Spring.StiffnessLow
                )
            )
    ) {
        Row(modifier = modifier.fillMaxWidth()) {
            Text(
                text = title,
                color = (MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
                fontSize = TEXT_SM,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.size(MD))
            // The chevron points down when the section is open and is rotated 180 degrees when it
            // is closed.
            Icon(
                painterResource(R.drawable.chevron_down),
                "",
                modifier = Modifier
                    .rotate(if (isExpanded) 0f else 180f)
            )
        }
        // The body is composed only while expanded, so collapsing removes its children entirely
        // rather than hiding them.
        if (isExpanded) {
            Spacer(modifier = Modifier.size(XL_3))
            Column(
                verticalArrangement = Arrangement.spacedBy(XL_3)
            ) {
                content()
            }
        }
    }
}

/**
 * A condensed header card showing a thumbnail, a product label and a price. It is drawn with the
 * caller's modifier so it keeps the full card's width, shape, background and tap action.
 */
@Composable
fun ProductCardCompact(
    modifier: Modifier,
    productComparison: ProductComparison,
    productRowList: List<ProductBase>
) {
    val product = productComparison.product
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .padding(LG),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(DP_12)
        ) {
            // The 56 dp image uses ContentScale.Fit, so thumbnails of any aspect ratio are shown
            // whole inside the square.
            AsyncImage(
                model = product.thumbnail,
                contentDescription = "",
                modifier = Modifier.size(DP_56),
                contentScale = ContentScale.Fit
            )
            Column(
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Receives every product in the comparison as productRowList, the same list the
                // full card receives.
                ProductLabelItem(
                    context = LocalContext.current,
                    product = product,
                    productRowList = productRowList,
                )

                // Shows the formatted newPrice when one exists and otherwise falls back to the
                // formatted current price. AutoResizableText shrinks the text to fit the narrow
                // card.
                AutoResizableText(
                    text = (
                              productComparison.product.price?.newPrice?.format() ?:
                                      productComparison.product.price?.current?.format()
                            ).toString() ,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = TEXT_MD,
                    fontWeight = FontWeight.W700,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
