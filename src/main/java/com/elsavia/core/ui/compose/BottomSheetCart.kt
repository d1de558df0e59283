/*
 * Shows the bottom sheet that follows an add-to-cart attempt. Its body is chosen by an ApiState: a
 * loader while the request runs, a success header with a horizontal row of recommendations and two
 * buttons on IDLE, and an error header with a single continue button on ERROR. Recommendations are
 * matched by runtime type to product, link and promo cards, and product cards embed
 * AddToCartButton, whose look follows that item's CartState. Every action goes back to the caller
 * as a callback: hiding the sheet, going to the cart, opening a product, adding a recommendation
 * and loading a URL. Cart and visibility state therefore live with the caller, which recomposes
 * this sheet with new values.
 */
package com.elsavia.core.ui.compose

import android.os.Build
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.repeatCount
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.models.CartState
import com.elsavia.core.models.RecommendedLinkUi
import com.elsavia.core.models.RecommendedProductUi
import com.elsavia.core.models.RecommendedPromoUi
import com.elsavia.core.models.RecommendedPush
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.combo1.product.description.ProductLabelItem
import com.elsavia.core.ui.compose.designsystem.combo1.product.price.PriceItem
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.catalog.thumbnail
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The caller drives the sheet by passing a new cartBottomSheetState. recommendedPushs is read only
 * in the IDLE branch and errorMessageStringId only in the ERROR branch, so each can hold stale
 * values in the other states without effect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetCart(
    cartBottomSheetState: ApiState,
    recommendedPushs: List<RecommendedPush>?,
    errorMessageStringId: Int?,
    showRecommendedAddToCart: Boolean = true,
    changeCartBottomSheetVisibility: (Boolean) -> Unit,
    goToCart: () -> Unit,
    openProduct: (productPublicRef: String) -> Unit,
    addItemProductRecoToCart: (product: RecommendedProductsSummary) -> Unit,
    loadWebview: (url: String) -> Unit
) {
    // The bottom sheet stays cancellable so that, in the Error state, it can be dismissed
    // either with the continue button or by dismissing the bottom sheet.
    DSBottomSheet(
        disableGesture = false,
        onDismissRequest = { changeCartBottomSheetVisibility(false) },
    ) {
        // A white column wraps every state, so the sheet background stays the same while the body
        // below is swapped.
        Column(
            Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.dsColorsV2.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each ApiState handled here replaces the whole body. The surrounding sheet and its
            // onDismissRequest stay the same in every state, so a swipe or outside tap always ends
            // in changeCartBottomSheetVisibility(false).
            when (cartBottomSheetState) {
                // The loading body has no buttons. While the request runs, the only way to close
                // the sheet is its own dismiss gesture.
                ApiState.LOADING -> {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(Spacing.XL),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularLoader()
                            Text(
                                text = stringResource(id = R.string.product_adding_to_cart_loading),
                                color = MaterialTheme.dsColorsV2.textPrimary,
                                fontSize = FontSize.TEXT_MD,
                            )
                        }
                    }
                }

                // IDLE is shown as the success result. This column has only vertical padding so
                // the LazyRow can scroll edge to edge; the header, the row's outer items and the
                // footer each add their own horizontal margin.
                ApiState.IDLE -> {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = Spacing.XL),
                        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Needs its own horizontal padding because the parent column deliberately
                        // has none.
                        BottomSheetCartHeader(
                            modifier = Modifier
                                .padding(horizontal = Spacing.XL),
                            isInError = false,
                            messageStringId = R.string.feedback_added
                        )
                        // A null list hides both the title and the row. An empty but non-null list
                        // still shows the title above an empty row.
                        recommendedPushs?.let {
                            Text(
                                text = stringResource(id = R.string.product_adding_to_cart_recommended_title),
                                fontSize = FontSize.TEXT_LG,
                                fontWeight = FontWeight.Bold
                            )
                            LazyRow(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(Spacing.MD)
                            ) {
                                // With three items, index 0 gets start XL and index 2 gets end XL,
                                // while index 1 gets no padding. A single item gets both margins,
                                // because index 0 is also lastIndex 0.
                                itemsIndexed(recommendedPushs) { index, recommendedPush ->
                                    // Outer items get the sheet's horizontal margin
                                    val itemModifier = Modifier.padding(
                                        start = if (index == 0) Spacing.XL else 0.dp,
                                        end = if (index == recommendedPushs.lastIndex) Spacing.XL else 0.dp
                                    )
                                    // Any RecommendedPush subtype not listed here renders nothing.
                                    // For products, the add button is removed by passing null when
                                    // showRecommendedAddToCart is false.
                                    when (recommendedPush) {
                                        is RecommendedProductUi -> ProductRecommendationItem(
                                            modifier = itemModifier,
                                            productReco = recommendedPush,
                                            onProductClick = { openProduct(it.id) },
                                            onAddToCart = if (showRecommendedAddToCart) addItemProductRecoToCart else null
                                        )

                                        is RecommendedLinkUi -> LinkRecommendationItem(
                                            modifier = itemModifier,
                                            linkReco = recommendedPush,
                                            onItemClick = loadWebview
                                        )

                                        is RecommendedPromoUi -> PromoRecommendationItem(
                                            modifier = itemModifier,
                                            promoReco = recommendedPush
                                        )

                                        else -> {}
                                    }
                                }
                            }
                        }
                        // On success both buttons are shown: go to the cart, or continue shopping,
                        // which only hides the sheet.
                        BottomSheetCartFooter(
                            showGoToCart = true,
                            changeCartBottomSheetVisibility = changeCartBottomSheetVisibility,
                            goToCart = goToCart
                        )
                    }
                }

                // The error body has padding on all sides because it has no edge-to-edge row to
                // make room for.
                ApiState.ERROR -> {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(Spacing.XL),
                        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null errorMessageStringId leaves the header with only its alert icon
                        // (see the null check in BottomSheetCartHeader).
                        BottomSheetCartHeader(
                            isInError = true,
                            messageStringId = errorMessageStringId
                        )

                        // goToCart is left at its empty default here; it is never used because
                        // showGoToCart is false, so the only button is continue.
                        BottomSheetCartFooter(
                            showGoToCart = false,
                            changeCartBottomSheetVisibility = changeCartBottomSheetVisibility
                        )
                    }
                }
            }
        }
    }
}

/**
 * A recommendation card for one product. Tapping the card calls onProductClick, and the nested add
 * button has its own clickable. A tap on the button is taken by the button, so it adds the product
 * to the cart without also opening it.
 */
@Composable
fun ProductRecommendationItem(
    modifier: Modifier,
    productReco: RecommendedProductUi,
    onProductClick: (product: RecommendedProductsSummary) -> Unit,
    onAddToCart: ((product: RecommendedProductsSummary) -> Unit)? = null,
) {
    // The same summary object feeds the click callbacks, the images, the label and the price.
    val product = productReco.product
    // Modifier order matters here. The border is drawn, then clip rounds the ripple of the
    // following clickable, then padding sits inside it, so the whole card including its margin is
    // tappable.
    Row(
        modifier = modifier
            .background(color = MaterialTheme.dsColorsV2.white)
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.purple.purple200,
                shape = RoundedCornerShape(Radius.MD)
            )
            .clip(RoundedCornerShape(Radius.MD))
            .clickable { onProductClick(product) }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.Top,
    ) {
        // The left column holds the images, stacked from the top.
        Column(
            Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The energetic arrow image appears above the thumbnail only when the product has one.
            // Otherwise the thumbnail starts at the top.
            if (product.media.energeticArrow != null) {
                AsyncImage(
                    model = product.media.energeticArrow,
                    contentDescription = null,
                )
            }
            // The width is fixed at 64dp and ContentScale.Fit keeps the aspect ratio, so
            // thumbnails of any shape line up in the same column width.
            AsyncImage(
                model = product.thumbnail,
                contentDescription = null,
                modifier = Modifier
                    .width(64.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // The right column holds the label and, beneath it, the row with the price and the
        // optional add button.
        Column(
            Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val context = LocalContext.current
            // weight(1f) makes the label take the column's spare height, which pushes the price
            // row down to the bottom of the card.
            ProductLabelItem(
                modifier = Modifier.weight(1f),
                context,
                product,
                null
            )
            // Bottom alignment keeps the price baseline and the 40dp button level at the foot of
            // the card.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // weight(1f) gives the price all the width not used by the button, so the button
                // stays at the right end; the trailing lambda is intentionally empty.
                PriceItem(
                    modifier = Modifier.weight(1f),
                    price = product.price,
                    null
                ) {
                }

                // The button appears only when a callback is given, which BottomSheetCart does
                // only when showRecommendedAddToCart is true.
                if (onAddToCart != null) {
                    AddToCartButton(productReco = productReco, modifier = Modifier, onAddToCart = onAddToCart)
                }
            }
        }
    }
}

/**
 * A card showing one image; tapping anywhere on it passes linkReco.linkUrl to onItemClick, which
 * BottomSheetCart wires to loadWebview.
 */
@Composable
fun LinkRecommendationItem(
    modifier: Modifier,
    linkReco: RecommendedLinkUi,
    onItemClick: (url: String) -> Unit,
) {

    // The card uses the same border, clip, clickable and padding order as the product card, so the
    // ripple stays inside the rounded shape.
    Column(
        modifier = modifier
            .background(color = MaterialTheme.dsColorsV2.white)
            .border(
                width = 1.dp,
                color = MaterialTheme.dsColorsV2.purple.purple200,
                shape = RoundedCornerShape(Radius.MD)
            )
            .clip(RoundedCornerShape(Radius.MD))
            .clickable { onItemClick(linkReco.linkUrl) }
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // The loader needs a decoder for animated images. ImageDecoderDecoder is used on API 28
        // (P) and later, and GifDecoder on older versions.
        val imageLoader = ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        // In Coil, repeatCount(0) plays an animated image once without looping. Crossfade fades
        // the image in once it loads.
        val painter = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(data = linkReco.imageUrl)
                .apply(block = { crossfade(true) })
                .repeatCount(0)
                .build(), imageLoader
        )
        // The image fills the card's available space and is given the services string as its
        // accessibility description.
        Image(
            painter = painter,
            contentDescription = stringResource(id = R.string.services),
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * A card that shows a promo image; tapping it copies promoReco.promoCode to the clipboard and
 * shows a confirmation toast.
 */
@Composable
fun PromoRecommendationItem(
    modifier: Modifier,
    promoReco: RecommendedPromoUi,
) {
    // The clipboard, the string and the context are read here during composition. The click lambda
    // is not composable, so it cannot read CompositionLocals or call stringResource itself.
    val clipboardManager = LocalClipboardManager.current
    val copyToClipboardSuccess = stringResource(id = R.string.copy_to_clipboard)
    val toastContext = LocalContext.current

    Column(
        modifier = modifier
            .background(color = MaterialTheme.dsColorsV2.white)
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.purple.purple200,
                shape = RoundedCornerShape(Radius.MD)
            )
            .clip(RoundedCornerShape(Radius.MD))
            .clickable {
                // The clipboard API takes an AnnotatedString, so the plain code is wrapped in one
                // with no styling.
                clipboardManager.setText(
                    AnnotatedString.Builder()
                        .apply { append(promoReco.promoCode) }
                        .toAnnotatedString()
                )
                // The toast is shown right after the clipboard call with the text resolved
                // earlier, so it follows every tap.
                Toast.makeText(
                    toastContext,
                    copyToClipboardSuccess,
                    Toast.LENGTH_SHORT
                ).show()
            }
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The promo image spans the card width and has no content description.
        AsyncImage(
            model = promoReco.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth(),
        )
    }
}

/**
 * A 40dp slot whose content depends on productReco.productState. It changes only when the caller
 * recomposes with a new state, because this composable never sets the state itself.
 */
@Composable
fun AddToCartButton(
    productReco: RecommendedProductUi,
    modifier: Modifier,
    onAddToCart: (product: RecommendedProductsSummary) -> Unit,
) {
    // isBuyable affects only the IDLE look: the colour of the cart icon and whether it can be
    // tapped.
    val product = productReco.product
    val isProductBuyable = productReco.isBuyable
    Box(
        modifier = modifier
            .size(40.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Is the product added to the cart or in error?
        when (productReco.productState) {
            // A buyable product shows a deep blue, tappable circle. A non-buyable one shows a gray
            // circle with no clickable, so taps do nothing.
            CartState.IDLE -> {
                Icon(
                    painter = painterResource(id = R.drawable.picto_nav_cart),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .background(
                            color = when (isProductBuyable) {
                                true -> MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                                false -> MaterialTheme.dsColorsV2.gray.gray300
                            },
                            shape = CircleShape,
                        )
                        .clip(CircleShape)
                        .then(
                            when (isProductBuyable) {
                                // The clickable comes after the background and the circular clip,
                                // so the ripple is round and covers the full 40dp. The padding
                                // added afterwards only shrinks the icon inside the circle.
                                true -> {
                                    Modifier.clickable {
                                        onAddToCart(product)
                                    }
                                }

                                false -> Modifier
                            }
                        )
                        .padding(Spacing.MD),
                    tint = MaterialTheme.dsColorsV2.white,
                )
            }

            // No clickable is attached while loading, so taps on the slot have no effect until the
            // caller changes the state again.
            CartState.LOADING ->
                CircularLoader()

            // Color.Unspecified keeps the drawable's own colours instead of tinting it. The added
            // state is shown without a click target.
            CartState.PRODUCT_ADDED ->
                Icon(
                    painter = painterResource(id = R.drawable.picto_check_valid),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = Color.Unspecified,
                )

            // The error state also has no click target, so retrying depends on the caller moving
            // the item back to IDLE.
            CartState.ERROR ->
                Icon(
                    painter = painterResource(id = R.drawable.picto_alert_color),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = Color.Unspecified,
                )
        }
    }
}

/**
 * A rounded banner whose background, border and icon are the error variants when isInError is true
 * and the success variants otherwise.
 */
@Composable
fun BottomSheetCartHeader(
    modifier: Modifier = Modifier,
    isInError: Boolean,
    @StringRes messageStringId: Int?
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = if (isInError) {
                    MaterialTheme.dsColorsV2.error.error050
                } else {
                    MaterialTheme.dsColorsV2.success.success050
                },
                shape = RoundedCornerShape(Radius.XL_2)
            )
            .border(
                width = Stroke.EXTRA_SMALL,
                color = if (isInError) {
                    MaterialTheme.dsColorsV2.error.error600
                } else {
                    MaterialTheme.dsColorsV2.success.success600
                },
                shape = RoundedCornerShape(Radius.XL_2)
            )
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon keeps its drawable colours (Color.Unspecified), so the alert and check images
        // show as designed on either background.
        Icon(
            painter = painterResource(
                id = if (isInError) {
                    R.drawable.picto_alert_color
                } else {
                    R.drawable.picto_check_valid
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
        )
        // A null message id shows only the icon, so callers may pass null on purpose.
        messageStringId?.let {
            Text(
                text = stringResource(id = it),
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * The footer is a full-width column of buttons with the sheet's horizontal margin.
 */
@Composable
fun BottomSheetCartFooter(
    showGoToCart: Boolean,
    changeCartBottomSheetVisibility: (Boolean) -> Unit,
    goToCart: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start
    ) {
        // The primary go-to-cart button is shown only when asked, which BottomSheetCart does on
        // success but not on error.
        if (showGoToCart) {
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                size = CTASize.Large,
                text = stringResource(id = R.string.feedback_go_cart),
                onClick = goToCart
            )
        }
        // The continue button appears in both success and error footers and only asks the caller
        // to hide the sheet.
        ButtonOutline(
            modifier = Modifier.fillMaxWidth(),
            size = CTASize.Large,
            text = stringResource(id = R.string.continue_my_purchase),
            onClick = {
                changeCartBottomSheetVisibility(false)
            }
        )
    }
}
