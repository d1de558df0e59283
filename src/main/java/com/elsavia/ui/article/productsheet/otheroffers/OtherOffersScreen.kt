/*
 * Builds the Compose screen that lists a product's other merchant offers, driven by the view
 * model's uiState. OtherOffersScreen collects that state and draws nothing in its body until a
 * product is present. It then shows the price dialog, cart sheet and estimation sheet when their
 * state flags are set, and a LazyColumn with a product header followed by one card per offer that
 * has promise data. Each card, OtherOfferProductItem, stacks condition, merchant, optional
 * compliance and warranty sections (through TextWithExpandableDescription), delivery promises
 * (through OtherOfferPromise and OtherOfferPromiseItem), then price and an add-to-cart button.
 * Clicks go back either to the view model, which updates the state flags that reopen or close
 * overlays, or to the caller's callbacks.
 */
package com.elsavia.ui.article.productsheet.otheroffers

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.BottomSheetCart
import com.elsavia.core.ui.compose.PriceTypeDialog
import com.elsavia.core.ui.compose.PromiseEstimationExplanationBottomSheet
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.openHtmlAssetFile
import com.elsavia.core.ui.formatMonthesOrYears
import com.elsavia.core.utils.refAndRefurb
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.PromiseData
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.ui.article.productsheet.common.MerchantItem
import com.elsavia.ui.article.productsheet.common.ProductPriceItem
import com.elsavia.ui.article.productsheet.common.PromiseItemType
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Top-level screen; the callbacks handle navigation that leaves this screen, while dialog and
 * sheet visibility is read from and written back to the view model.
 */
@Composable
fun OtherOffersScreen(
    viewModel: OtherOffersViewModel,
    onDismissClick: () -> Unit,
    onShowConditionDescriptionClick: () -> Unit,
    onWarrantyClick: (title: String, htmlFilePath: String) -> Unit,
    onPromiseInfoClick: (shouldGoToStore: Boolean) -> Unit
) {
    // Dark status and navigation bar icons are requested to suit the white top bar and body drawn
    // below.
    StatusBarEffect(darkStatusBarIcons = true, darkNavigationBarIcons = true)

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new uiState emission recomposes everything below that reads state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The top bar title is formatted with state.offersCount, so it comes from the state and not
    // from how many cards the list ends up drawing.
    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                navigationIcon = {
                    Back(
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = onDismissClick
                    )
                },
                title = stringResource(
                    R.string.product_mkp_title_with_number,
                    state.offersCount
                ),
                titleColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                backgroundColor = MaterialTheme.dsColorsV2.white
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .background(color = MaterialTheme.dsColorsV2.white)
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            // While state.product is null the white box stays empty, and none of the dialogs or
            // sheets below are composed either, even if their flags are set.
            state.product?.let { product ->

                if (state.showPriceDialog && state.priceDialogType != null) {
                    PriceTypeDialog(
                        priceType = state.priceDialogType!!,
                        onDismiss = {
                            viewModel.changeShowPriceDialogState(false)
                        }
                    )
                }
                // The sheet's visibility belongs to the view model: the sheet reports show or hide
                // through changeCartBottomSheetVisibility, and errorMessageStringId comes from the
                // same state.
                if (state.showCartBottomSheet) {
                    BottomSheetCart(
                        cartBottomSheetState = state.cartBottomSheetState,
                        null,
                        errorMessageStringId = state.errorMessageStringId,
                        changeCartBottomSheetVisibility = { show ->
                            viewModel.changeShowCartBottomSheetState(show)
                        },
                        goToCart = {
                            viewModel.goToCart()
                        },
                        openProduct = {
                        },
                        addItemProductRecoToCart = {
                        },
                        loadWebview = {}
                    )
                }

                // Opened by onExplanationClick from any offer card, and closed by writing false
                // back through the view model.
                if (state.showPromiseEstimationExplanation) {
                    PromiseEstimationExplanationBottomSheet(
                        onClose = {
                            viewModel.changeShowPromiseEstimationExplanationState(false)
                        }
                    )
                }

                // The outer padding and the XL spacing between items apply to the header and to
                // every offer card alike.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.XL),
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL)
                ) {
                    // The product header is always the first list item, above the offers.
                    item {
                        ProductHeaderItem(product = product)
                    }
                    // Items are keyed by index into product.otherOffers, so each slot reads its
                    // offer again whenever it recomposes.
                    items(product.otherOffers.size) { index ->
                        val offer = product.otherOffers[index]
                        // getProductMarketPlacePromise runs during composition; when it returns
                        // null the slot draws no card, so fewer cards than offers can appear. The
                        // localized brand string is resolved here and passed to isMerchantElsavia,
                        // and the price click sends this offer's price type so the dialog explains
                        // the right one.
                        viewModel.getProductMarketPlacePromise(offer)?.let { promiseData ->
                            OtherOfferProductItem(
                                offer = offer,
                                offerPromise = promiseData,
                                isBuyable = viewModel.isProductBuyable(promiseData),
                                isMerchantElsavia = viewModel.isMerchantElsavia(
                                    offer,
                                    stringResource(id = R.string.elsavia)
                                ),
                                onPriceInfoClick = {
                                    viewModel.changeShowPriceDialogState(
                                        show = true,
                                        priceType = offer.price.priceType
                                    )
                                },
                                onAddToCartClick = { viewModel.addItemToCart(product, offer) },
                                onMerchantClick = { context, offer ->
                                    viewModel.loadMerchantPage(context, offer)
                                },
                                onPromiseInfoClick = { shouldGoToStorePromise ->
                                    onPromiseInfoClick(shouldGoToStorePromise)
                                },
                                onShowConditionDescriptionClick = onShowConditionDescriptionClick,
                                onWarrantyClick = onWarrantyClick,
                                onExplanationClick = {
                                    viewModel.changeShowPromiseEstimationExplanationState(
                                        show = true
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stateless offer card: buyability, merchant identity and promise data are all worked out by the
 * caller, and every interaction is reported through the callbacks.
 */
@Composable
fun OtherOfferProductItem(
    offer: MerchantOffer,
    offerPromise: PromiseData,
    isBuyable: Boolean,
    isMerchantElsavia: Boolean,
    onPriceInfoClick: () -> Unit,
    onAddToCartClick: (offer: MerchantOffer) -> Unit,
    onMerchantClick: (context: Context, offer: MerchantOffer) -> Unit,
    onPromiseInfoClick: (shouldGoToStorePromise: Boolean) -> Unit,
    onShowConditionDescriptionClick: () -> Unit,
    onWarrantyClick: (title: String, htmlFileName: String) -> Unit,
    onExplanationClick: () -> Unit
) {
    // Copying the property into a local value lets the null check below smart-cast it, which a
    // property declared in another module does not allow.
    val itemCompliance = offer.compliance

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = Stroke.MEDIUM,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                shape = RoundedCornerShape(Radius.XL)
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Condition title
        val interactionSource = remember { MutableInteractionSource() }
        // The condition label is clickable without a ripple (indication = null) and opens the
        // condition description; a null condition shows an empty label that is still clickable.
        Text(
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                onShowConditionDescriptionClick()
            },
            text = offer.condition?.label ?: "",
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.Bold
        )
        // MD spacing separates the condition label from the merchant row.
        Spacer(modifier = Modifier.height(Spacing.MD))

        // The lambda passes the context and offer straight through, so the merchant page is opened
        // by whoever handles onMerchantClick.
        MerchantItem(
            offer = offer,
            isMerchantElsavia = isMerchantElsavia,
            onMerchantClick = { context, merchantOffer ->
                onMerchantClick(context, merchantOffer)
            }
        )

        // Compliance details
        if (itemCompliance != null) {
            // The spacer sits inside the null check, so no gap remains when there is no compliance
            // section.
            Spacer(modifier = Modifier.height(Spacing.MD))
            // Compliance title, subtitle and value map onto the expandable block, which hides any
            // blank part.
            TextWithExpandableDescription(
                title = itemCompliance.title,
                subtitle = itemCompliance.subtitle,
                message = itemCompliance.value
            )
        }

        // Condition description and warranty
        offer.condition?.let { condition ->
            Spacer(modifier = Modifier.height(Spacing.MD))

            // message is empty, so the expandable block skips it and shows only the condition
            // description plus the warranty row.
            TextWithExpandableDescription(
                title = stringResource(id = R.string.product_state_garantee_title),
                subtitle = condition.description.orEmpty(),
                message = "",
                additionalContent = {
                    offer.warranty?.let { value ->
                        val context = LocalContext.current
                        // This read happens only while the section is expanded, because
                        // additionalContent is composed inside AnimatedVisibility; it repeats on
                        // each recomposition of that content.
                        val htmlContent = context.openHtmlAssetFile("product_warranty_popin.html"
                        )
                        // The title is resolved here, during composition, because the click lambda
                        // below cannot call stringResource.
                        val titleValue =
                            stringResource(id = R.string.product_guarantee_title)

                        // The whole row, label and info icon together, is one click target that
                        // hands the title and the value returned by openHtmlAssetFile to
                        // onWarrantyClick.
                        Row(
                            modifier = Modifier.clickable(
                                onClick = {
                                    onWarrantyClick(
                                        titleValue,
                                        htmlContent
                                    )
                                }),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // buildAnnotatedString runs its block inline during composition, which
                            // is why stringResource and LocalContext can be read inside it; the
                            // result is the label, a space, then the duration in the secondary
                            // colour.
                            val warrantyStringSb = buildAnnotatedString {
                                append(stringResource(id = R.string.product_legal_warranty))
                                append(" ")
                                withStyle(
                                    style = SpanStyle(
                                        color = MaterialTheme.dsColorsV2.textSecondary
                                    )
                                ) {
                                    // The warranty value is turned into text by
                                    // formatMonthesOrYears using the current context.
                                    append(LocalContext.current.formatMonthesOrYears(value))
                                }
                            }
                            Text(
                                text = warrantyStringSb,
                                color = MaterialTheme.dsColorsV2.textPrimary,
                                fontSize = FontSize.TEXT_XS
                            )
                            // MD spacing separates the warranty text from its info icon.
                            Spacer(modifier = Modifier.size(Spacing.MD))
                            Icon(
                                painter = painterResource(id = R.drawable.information_circle),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue500
                            )
                        }
                    }
                }
            )
        }

        // XL spacing separates the condition sections from the delivery promises.
        Spacer(modifier = Modifier.height(Spacing.XL))

        // Offer promise item
        OtherOfferPromise(
            offer = offer,
            promiseData = offerPromise,
            onMoreInfoClick = onPromiseInfoClick,
            onExplanationClick = onExplanationClick
        )

        // XL spacing separates the promises from the price and button row.
        Spacer(modifier = Modifier.height(Spacing.XL))

        // Bottom alignment lines up the button with the bottom of the price block when the price
        // is taller.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
            verticalAlignment = Alignment.Bottom
        ) {
            // Equal 0.5 weights split the row width evenly between price and button, after the XL
            // gap between them.
            ProductPriceItem(
                modifier = Modifier.weight(0.5f),
                offer = offer,
                null,
                true,
                true,
                onPriceInfoClick
            )

            // The button stays visible but disabled when isBuyable is false; its click sends this
            // card's offer.
            ButtonPrimary(
                modifier = Modifier.weight(0.5f),
                size = CTASize.SM,
                enabled = isBuyable,
                text = stringResource(R.string.add_to_cart),
                onClick = { onAddToCartClick(offer) }
            )
        }
    }
}

/**
 * Draws up to two promise rows, home first and then store, each only when that part of promiseData
 * is non-null; a null promiseData gives an empty column.
 */
@Composable
fun OtherOfferPromise(
    offer: MerchantOffer,
    promiseData: PromiseData?,
    onMoreInfoClick: (goToPromiseStore: Boolean) -> Unit = {},
    onExplanationClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start
    ) {
        // The non-null promiseHome checked here is what the HOME branch of OtherOfferPromiseItem
        // relies on when it dereferences promiseHome with !!.
        promiseData?.promiseHome?.let {
            // offer.isMarketPlace is passed so the row can hide the home delivery cost for
            // marketplace offers.
            OtherOfferPromiseItem(
                promiseData, offer.isMarketPlace, promiseItemType = PromiseItemType.HOME,
                onMoreInfoClick, onExplanationClick
            )
        }
        // The store row is added only when promiseStore is present, so an offer can show home,
        // store, both or neither.
        promiseData?.promiseStore?.let {
            OtherOfferPromiseItem(
                promiseData, offer.isMarketPlace, promiseItemType = PromiseItemType.STORE,
                onMoreInfoClick, onExplanationClick
            )
        }
    }
}

/**
 * One tappable promise row: a type icon, a title, the promise text with an optional cost, an
 * optional estimated-date link, and an arrow.
 */
@Composable
fun OtherOfferPromiseItem(
    promiseData: PromiseData,
    isMarketPlace: Boolean,
    promiseItemType: PromiseItemType,
    onMoreInfoClick: (goToStorePromise: Boolean) -> Unit,
    onExplanationClick: () -> Unit
) {
    // Sent to onMoreInfoClick on tap, so the caller can tell store rows from the others.
    val goToStorePromise = promiseItemType == PromiseItemType.STORE
    // STORE and HOME count as available when they have no unavailabilityMessage; any other type
    // reads promiseEmail.isAvailable. HOME needs a non-null promiseHome and the other types a
    // non-null promiseEmail, or the !! throws.
    val isAvailable = when (promiseItemType) {
        PromiseItemType.STORE -> promiseData.promiseStore?.unavailabilityMessage == null
        PromiseItemType.HOME -> promiseData.promiseHome!!.unavailabilityMessage == null
        else -> promiseData.promiseEmail!!.isAvailable
    }
    // The estimated-date flag is taken from the whole PromiseData, not from the single promise
    // type of this row.
    val isEstimatedDate = promiseData.isEstimatedDate

    // Clipping comes before clickable and background, so both the press ripple and the tertiary
    // background follow the rounded XL corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL))
            .clickable(
                onClick = {
                    onMoreInfoClick(goToStorePromise)
                }
            )
            .background(color = MaterialTheme.dsColorsV2.backgroundTertiary)
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Promise type icon
        Icon(
            modifier = Modifier.size(Spacing.XL_3),
            painter = painterResource(
                id = when (promiseItemType) {
                    // Only STORE gets the store icon; HOME and every other type use the delivery
                    // icon.
                    PromiseItemType.STORE -> R.drawable.ic_store
                    else -> R.drawable.ic_promise_delivery
                }
            ),
            contentDescription = null,
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue500
        )
        // Delivery details
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.XS),
            horizontalAlignment = Alignment.Start
        ) {
            // Each of the three types has its own title string, with the email title used for
            // anything that is not STORE or HOME.
            Text(
                text = stringResource(
                    id = when (promiseItemType) {
                        PromiseItemType.STORE -> R.string.promise_store_title
                        PromiseItemType.HOME -> R.string.promise_home_title
                        else -> R.string.promise_email
                    }
                ),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold
            )
            // STORE and HOME texts come from PromiseData helpers, given a format resource for
            // location or joining; any other type shows a fixed availability string.
            val promiseText = when (promiseItemType) {
                PromiseItemType.STORE -> promiseData.getPromiseStoreText(
                    LocalContext.current,
                    R.string.promise_store_location
                )
                PromiseItemType.HOME -> promiseData.getPromiseHomeText(
                    LocalContext.current,
                    R.string.promise_and
                )
                else -> stringResource(R.string.promise_available)
            }
            // All text uses the primary colour; the cost, when added, goes after a single space.
            val annotatedString = buildAnnotatedString {
                withStyle(style = SpanStyle(color = MaterialTheme.dsColorsV2.textPrimary)) {
                    append(promiseText)
                }
                // Home delivery cost is only shown for available, non-marketplace offers
                if (promiseItemType == PromiseItemType.HOME && isAvailable) {
                    // Reached only for HOME rows, where the caller has already checked that
                    // promiseHome is non-null.
                    val cost = promiseData.promiseHome!!.cost
                    if (!cost.isNullOrEmpty() && !isMarketPlace) {
                        withStyle(style = SpanStyle(color = MaterialTheme.dsColorsV2.textPrimary)) {
                            append(" ")
                            append(
                                stringResource(
                                    com.elsavia.data.R.string.promise_home_cost,
                                    cost
                                )
                            )
                        }
                    }
                }
            }
            // The combined promise text is drawn in SM size below the title.
            Text(
                text = annotatedString,
                fontSize = FontSize.TEXT_SM
            )
            // The label has its own clickable, which takes the press, so tapping it opens the
            // estimation explanation instead of the row's more-info action.
            if (isEstimatedDate) {
                Spacer(modifier = Modifier.height(Spacing.SM))
                // A remembered interaction source with no indication keeps the label free of any
                // ripple.
                val interactionSource = remember { MutableInteractionSource() }

                Text(
                    modifier = Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        onExplanationClick()
                    },
                    text = stringResource(com.elsavia.data.R.string.promise_estimation_date_label),
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
                    fontSize = FontSize.TEXT_XXS,
                    textDecoration = TextDecoration.Underline
                )
            }
        }
        // Next action
        Icon(
            modifier = Modifier.size(Spacing.XL),
            painter = painterResource(id = R.drawable.right_arrow),
            contentDescription = null,
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue500
        )
    }
}

/**
 * Collapsible block: a title with an arrow that toggles a hidden area holding the subtitle, the
 * message and any extra content.
 */
@Composable
fun TextWithExpandableDescription(
    title: String,
    subtitle: String,
    message: String,
    additionalContent: @Composable () -> Unit = {}
) {
    // remember keeps the expanded flag across recompositions; it starts collapsed, and it is reset
    // whenever the block leaves composition.
    val expanded = remember { mutableStateOf(false) }
    // extraPadding is a rotation in degrees: 180 while collapsed and 0 when expanded, so the up
    // arrow points down until the block opens, with the turn animated.
    val extraPadding by animateFloatAsState(
        targetValue = if (expanded.value) 0f else 180f, label = ""
    )

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A blank title is left out, leaving only the arrow in the row.
            if (title.isNotBlank()) {
                Text(
                    text = title,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS
                )
            }
            // Only the arrow toggles the block; the title text is not clickable. The end padding
            // is applied before clickable, so the tap area excludes that padding.
            Icon(
                modifier = Modifier
                    .padding(end = Spacing.XL)
                    .rotate(extraPadding)
                    .clickable(
                        onClick = {
                            expanded.value = !expanded.value
                        }
                    ),
                painter = painterResource(id = R.drawable.up_arrow),
                contentDescription = null,
                tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
            )
        }
        // The hidden area fades and expands in or out with AnimatedVisibility's default
        // transitions.
        AnimatedVisibility(
            visible = expanded.value
        ) {
            Column {
                // A blank subtitle is skipped.
                if (subtitle.isNotBlank()) {
                    Text(
                        text = subtitle,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_XS
                    )
                }
                // A blank message is skipped, which is how callers passing "" show only the other
                // parts.
                if (message.isNotBlank()) {
                    Text(
                        text = message,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_XS
                    )
                }
                // Extra content is composed only while the block is expanded.
                additionalContent()
            }
        }
    }
}

/**
 * Header card: the product image on the left, and brand, name and lead-offer price on the right.
 */
@Composable
fun ProductHeaderItem(product: Product) {
    val context = LocalContext.current

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.Top
    ) {
        // The image takes a third of the row width and is square through aspectRatio(1f); the
        // placeholder is shown until Coil loads the thumbnail.
        AsyncImage(
            modifier = Modifier
                .fillMaxWidth(0.33f)
                .aspectRatio(1f)
                .height(120.dp),
            model = product.thumbnail,
            contentDescription = "thumbnail",
            placeholder = painterResource(R.drawable.ic_placeholder_home),
            contentScale = ContentScale.Fit
        )
        // The text column fills the width left after the image and the XL gap.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            horizontalAlignment = Alignment.Start
        ) {
            // The brand is drawn first, in the secondary colour.
            Text(
                text = product.brand,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.SemiBold
            )
            // Example: pseudoCategory "Laptop" gives "Laptop " followed by the refAndRefurb text;
            // a null or empty pseudoCategory gives only the refAndRefurb text.
            val productNameStringSb = buildAnnotatedString {
                val pseudoCategory = product.pseudoCategory
                if (!pseudoCategory.isNullOrEmpty()) {
                    append(pseudoCategory)
                    append(" ")
                }
                append(product.refAndRefurb(context = context))
            }
            // The name is limited to three lines and ends with an ellipsis when it is longer.
            Text(
                text = productNameStringSb,
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_XS,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            // The price shown here is the product's lead offer, not one of the other offers listed
            // below.
            ProductPriceItem(
                modifier = Modifier.fillMaxWidth(),
                offer = product.leadOffer,
                null,
                true,
                false
            )
        }
    }
}
