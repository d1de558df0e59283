/*
 * Renders the presentation block at the top of a product sheet as a Jetpack Compose column: bundle
 * type and tags with rating, brand and reference, gallery with overlaid energy tag and
 * wishlist/share buttons, price and loyalty gain, seller and legal warranty, multi-payment,
 * refurbished condition and other offers. Data comes from the Product and ProductSheetUiState
 * passed in, while user actions either go to ProductSheetViewModel methods or are handed back to
 * the caller through the lambda parameters. BundleType and InstoreStock are small helpers used by
 * ProductSectionPresentation. Several blocks appear only when their data is present and non-empty.
 */
package com.elsavia.ui.article.productsheet.home.sections

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.nav.ProductSheetMode
import com.elsavia.core.ui.formatMonthesOrYears
import com.elsavia.core.ui.openHtmlAssetFile
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonTertiary
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBarEmpty
import com.elsavia.core.ui.compose.designsystem.combo1.form.review.RatingBarPlus
import com.elsavia.core.utils.Clipboard
import com.elsavia.core.utils.isBundle
import com.elsavia.core.utils.isBundleEco
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.Stock
import com.elsavia.data.models.media.MediaItem
import com.elsavia.ui.article.productsheet.ProductSheetUiState
import com.elsavia.ui.article.productsheet.ProductSheetViewModel
import com.elsavia.ui.article.productsheet.common.ProductDescriptionLabel
import com.elsavia.ui.article.productsheet.common.ProductGallery
import com.elsavia.ui.article.productsheet.common.ProductMultiPayment
import com.elsavia.ui.article.productsheet.common.ProductPriceItem
import com.elsavia.ui.article.productsheet.common.ProductSimulatedLoyaltyGain
import com.elsavia.ui.article.productsheet.common.ProductSpecialMentions
import com.elsavia.ui.article.productsheet.common.ProductStateAndSeller
import com.elsavia.ui.article.productsheet.common.ProductTags
import com.elsavia.ui.article.productsheet.common.OtherOffersItem
import com.elsavia.ui.article.productsheet.energytag.EnergyTag
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionButton

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Lays the sections out top to bottom and holds no state of its own. Favourite state, payment
 * simulations and marketplace promises are read from state, and viewModel answers the pro, club,
 * merchant and warranty checks. Each section is spaced by Spacing.XL. Most blocks use the shared
 * horizontal padding, but the gallery Box spans the full width so the images reach both edges.
 */
@Composable
fun ProductSectionPresentation(
    modifier: Modifier = Modifier,
    isTopCornerRounded: Boolean = false,
    product: Product,
    viewModel: ProductSheetViewModel,
    state: ProductSheetUiState,
    isAllOffersRefurbished: Boolean,
    isDescriptionLabelClickable:Boolean = false,
    onProductReviewClick: (ProductBase) -> Unit,
    onPrivateCopyClick: () -> Unit,
    openGallery: (Int) -> Unit,
    onWarrantyInfoClicked: (title: String, description: String) -> Unit,
    onOtherOffersClick: () -> Unit,
    onShareClick: (Product) -> Unit,
    onRefurbishedInfoClick: () -> Unit,
    onBrandClick: (String) -> Unit,
    onDescriptionLabelClick: (ProductBase) -> Unit = {},
    redirectToClub: () -> Unit,
) {
    // The same Spacing.XL is reused as side padding, section spacing, the gap beside the rating
    // and the bottom padding, so changing it changes all of them together.
    val leftRightPadding = Spacing.XL
    // Only the top corners depend on isTopCornerRounded; the bottom corners are always rounded
    // with Radius.XL_4. With the flag false the top is square, so the block can join a section
    // above it.
    val cornerRadius = if (isTopCornerRounded) Radius.XL_4 else 0.dp
    // Built once and shared by the title row, multi-payment and refurbished blocks so their widths
    // and side padding stay in line.
    val contentModifier = Modifier.fillMaxWidth().padding(horizontal = leftRightPadding)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.dsColorsV2.white,
                shape = RoundedCornerShape(
                    topStart = cornerRadius,
                    topEnd = cornerRadius,
                    bottomEnd = Radius.XL_4,
                    bottomStart = Radius.XL_4
                )
            )
            .padding(top = Spacing.XL_3, bottom = leftRightPadding)
    ) {

        // Product Title, reference, description, tags, avis
        Column(
            verticalArrangement = Arrangement.spacedBy(leftRightPadding)
        ) {
            Row(
                modifier = contentModifier
            ) {
                // weight(1f) gives this column all the width left after the spacer and rating bar,
                // so the rating always sits at the row's end and long tag lists wrap instead of
                // pushing it out.
                Column(modifier = Modifier.weight(1f)) {
                    // Bundles get the pack label above the tags; other products show only the
                    // tags.
                    if (product.isBundle()) {
                        BundleType(product)
                    }
                    ProductTags(product = product, viewModel = viewModel)
                }
                Spacer(Modifier.size(leftRightPadding))

                // Avis
                val rating = product.rating ?: 0f
                // A null rating is treated as 0, so products with no rating and products rated
                // exactly 0 both get the empty bar, with 18dp stars. Any other value shows the
                // filled bar with the review count and 20dp stars. Both bars send the product to
                // onProductReviewClick.
                if (rating == 0f) {
                    RatingBarEmpty(
                        starSize = 18.dp,
                        textSize = FontSize.TEXT_MD,
                        onClick = { onProductReviewClick(product) },
                    )
                } else {
                    RatingBarPlus(
                        rating = rating,
                        reviewNumber = product.reviews,
                        starSize = 20.dp,
                        textSize = FontSize.TEXT_MD,
                        onClick = { onProductReviewClick(product) },
                    )
                }
            }

            // Brand & Reference
            Column(
                modifier = Modifier.padding(horizontal = leftRightPadding),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD)
            ) {
                // Read here in composable scope because the long-click lambda below is not
                // composable and cannot read LocalContext itself.
                val context = LocalContext.current
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Bundles hide the brand entirely. indication = null removes the ripple, and a
                    // blank brand is never forwarded to onBrandClick even though the text is still
                    // tappable.
                    if (!product.isBundle()) {
                        val interactionSourceBrand = remember { MutableInteractionSource() }
                        Text(
                            text = product.brand,
                            modifier = Modifier.clickable(
                                interactionSource = interactionSourceBrand,
                                indication = null,
                                onClick = {
                                    if (product.brand.isNotBlank()) onBrandClick.invoke(product.brand)
                                },
                            ),
                            color = MaterialTheme.dsColorsV2.textSecondary,
                            fontSize = FontSize.TEXT_MD,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }

                    // The weighted spacer pushes the reference to the row's end, and it still does
                    // so for bundles, where the brand text is absent.
                    Spacer(Modifier.weight(1f))

                    // The empty onClick makes a short tap do nothing; only a long press copies
                    // shortRef to the clipboard, under the "ref" label, and shows the copied
                    // toast.
                    Text(
                        text = stringResource(R.string.product_ref, product.shortRef),
                        modifier = Modifier.combinedClickable(
                            onClick = {},
                            onLongClick = {
                                Clipboard.copyThenToast(
                                    context,
                                    "ref",
                                    product.shortRef,
                                    context.getString(R.string.copied_clipboard)
                                )
                            },
                        ),
                        color = MaterialTheme.dsColorsV2.textTertiary,
                        fontSize = FontSize.TEXT_XS,
                    )
                }

                // Clickability is decided by the caller through isDescriptionLabelClickable; by
                // default it is off and the click lambda does nothing.
                ProductDescriptionLabel(
                    modifier = Modifier.fillMaxWidth(),
                    product = product,
                    onDescriptionLabelClick = onDescriptionLabelClick,
                    isDescriptionLabelClickable = isDescriptionLabelClickable
                )
            }

            // Product gallery & energy tag
            Box(modifier = Modifier.fillMaxWidth()) {
                // Children of the Box are drawn in order, so the energy tag and the button column
                // added after the gallery are painted over the images. The gallery reports the
                // tapped index through openGallery.
                ProductGallery(
                    medias = MediaItem.getMediasFromProduct(product),
                    openGallery = openGallery
                )

                // Pinned to the bottom-end corner, with extra bottom padding that lifts it off the
                // gallery's lower edge.
                EnergyTag(
                    modifier = Modifier
                        .padding(horizontal = leftRightPadding)
                        .padding(bottom = Spacing.XL_3)
                        .align(Alignment.BottomEnd),
                    energyTag = product.media.energeticArrow
                )

                // Holds the wishlist and share buttons stacked in the top-end corner above the
                // images.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(horizontal = Spacing.XL, vertical = Spacing.XL_3),
                    verticalArrangement = Arrangement.spacedBy(Spacing.SM)
                ) {
                    // Both the icon and its accessibility description switch on
                    // state.isProductFavorite, so after a tap they change only once the view model
                    // updates that state.
                    ButtonTertiary(
                        size = CTASize.SM,
                        iconStart = if (state.isProductFavorite) R.drawable.ic_heart_solid else R.drawable.picto_wishlist_add,
                        iconColor = MaterialTheme.dsColorsV2.textPrimary,
                        iconStartContentDescription = stringResource(
                            if(state.isProductFavorite) R.string.product_remove_from_wishlist
                            else R.string.product_add_to_wishlist
                        ),
                        iconSize = 20.dp,
                    ) { viewModel.changeFavoriteState() }
                    // Passes the whole product to the caller, which handles sharing.
                    ButtonTertiary(
                        size = CTASize.SM,
                        iconStart = R.drawable.picto_share,
                        iconStartContentDescription = stringResource(R.string.share)
                    ) { onShareClick(product) }
                }
            }

            // Price
            Column(
                modifier = Modifier.padding(horizontal = Spacing.XL),
                verticalArrangement = Arrangement.spacedBy(Spacing.LG)
            ) {
                // Special mentions
                product.specialMentions?.let { ProductSpecialMentions(specialMentions = it, Spacing.XS) }

                // The in-store stock card appears only when both availability and its stock are
                // non-null.
                product.availability?.stock?.let { stock ->
                    InstoreStock(stock)
                }

                // Offer price & simulated loyalty gain
                ProductPriceItem(
                    offer = product.leadOffer,
                    taxes = product.taxes,
                    onPriceRefClick = { viewModel.changePriceDialogState(true) },
                    onPrivateCopyClick = onPrivateCopyClick,
                    isBundleEco = product.isBundleEco()
                )

                // Pro users never see the loyalty gain. Other users see it only when
                // simulatedLoyaltyGain is present, and the club or infinity flag decides how
                // ProductSimulatedLoyaltyGain presents it.
                if(!viewModel.isPro()) {
                    product.simulatedLoyaltyGain?.let { simulatedLoyaltyGainData ->
                        ProductSimulatedLoyaltyGain(
                            isClubOrInfinity = viewModel.isClubOrInfinity(),
                            simulatedLoyaltyGain = simulatedLoyaltyGainData,
                            redirectToClub = redirectToClub,
                        )
                    }
                }
            }

            // Product state & seller
            Column(
                modifier = Modifier.padding(horizontal = Spacing.XL),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD)
            ) {
                // The merchant check compares the lead offer against the string resource value of
                // the current locale. The Context argument of onMerchantClick is ignored and only
                // the offer is forwarded.
                ProductStateAndSeller(
                    product = product,
                    mode = ProductSheetMode.CLASSIC,
                    isMerchantElsavia = viewModel.isMerchantElsavia(
                        offer = product.leadOffer,
                        elsaviaName = stringResource(R.string.elsavia)
                    ),
                    onMerchantClick = {
                            _: Context, offer: MerchantOffer -> viewModel.loadMerchantPage(offer)
                    },
                )

                // Guarantee title
                val services = viewModel.sortServices(product.services?.categories)
                // Services are sorted first, and the sorted list is what the warranty duration is
                // worked out from, together with the lead offer.
                val legalWarranty = viewModel.getLegalWarrantyDuration(
                    serviceCategories = services,
                    offer = product.leadOffer
                )
                // A null or non-positive duration hides the whole warranty row. The HTML popin
                // body is read from the assets only when the row is shown.
                if (legalWarranty != null && legalWarranty > 0) {
                    val context = LocalContext.current
                    val htmlDescriptionWarranty = context.openHtmlAssetFile("product_warranty_popin.html")
                    val warrantyPopinTitle = stringResource(R.string.product_guarantee_title)
                    // Tapping anywhere on the row hands the localized title and the HTML asset
                    // text to onWarrantyInfoClicked, which displays the popin.
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable {
                            onWarrantyInfoClicked.invoke(warrantyPopinTitle, htmlDescriptionWarranty)
                        },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Reads as the legal warranty label, a space, and then the formatted
                        // duration in the secondary colour, all within one Text.
                        Text(
                            text = buildAnnotatedString {
                                append(stringResource(R.string.product_legal_warranty))
                                append(" ")
                                withStyle(
                                    style = SpanStyle(
                                        color = MaterialTheme.dsColorsV2.textSecondary,
                                    )
                                ) {
                                    append(LocalContext.current.formatMonthesOrYears(legalWarranty))
                                }
                            },
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_XS,
                        )
                        // Gap between the text and the info icon. The icon has no content
                        // description because the row's text already explains the tap target.
                        Spacer(Modifier.size(Spacing.MD))
                        Image(
                            painter = painterResource(R.drawable.picto_informations_circle),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue500),
                        )
                    }
                }
            }

            // Multi payment
            if (
                    state.leadPromise != null && !state.leadPromise.isntAvailableOnDeliveries &&
                    (state.paymentPay3x != null || state.paymentPay4x != null) &&
                    state.paymentPay4x != null
            ) {
                // Only the 4x installment simulation is rendered. Taken together, the conditions
                // above require a lead promise that is available for delivery and a non-null
                // paymentPay4x.
                ProductMultiPayment(
                    modifier = contentModifier,
                    paymentSimulationInstallment = state.paymentPay4x,
                    onClick = { viewModel.loadMultiPaymentPage() }

                )
            }


            // Refurbished
            val offer = product.leadOffer
            // Read from the lead offer only, so the condition of other offers never affects this
            // block.
            val condition = offer.condition
            // The comparison with true makes a null isRefurbished count as not refurbished. The
            // block also needs a condition, because its label is shown as the title.
            if (product.isRefurbished == true && condition != null) {
                Column(
                    modifier = contentModifier
                        .border(
                            width = Stroke.SMALL,
                            color = MaterialTheme.dsColorsV2.green.green700,
                            shape = RoundedCornerShape(Radius.XL_2)
                        )
                        .padding(leftRightPadding),
                    verticalArrangement = Arrangement.spacedBy(Spacing.MD)
                ) {

                    // The condition label is the bold title of the green-bordered card.
                    Text(
                        text = condition.label,
                        fontSize = FontSize.TEXT_MD,
                        fontWeight = FontWeight.Bold
                    )
                    // The description is skipped when it is null, and also when it is empty or
                    // whitespace only.
                    condition.description?.let { description ->
                        if(description.isNotBlank()) {
                            Text(
                                text = description,
                                fontSize = FontSize.TEXT_SM,
                            )
                        }
                    }
                    // Always present once the card is shown; the caller decides what "know more"
                    // opens.
                    ProductSectionButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.know_more),
                        onClick = onRefurbishedInfoClick,
                    )
                }
            }


            // Autres offres
            val marketPlacePromisesValue = state.marketPlacePromises
            // All three checks must hold: at least one other offer, and marketplace promises that
            // are loaded (non-null) and non-empty. An empty promise list hides the link even when
            // other offers exist.
            if (
                product.otherOffers.isNotEmpty() &&
                marketPlacePromisesValue != null &&
                marketPlacePromisesValue.isNotEmpty()
            ) {
                OtherOffersItem(
                    product = product,
                    isAllOffersRefurbished = isAllOffersRefurbished,
                    onLinkClick = onOtherOffersClick
                )
            }
        }

    }
}

/**
 * Shows a bold, large pack label made of a plain prefix and a blue bundle kind. Callers show it
 * only for products where isBundle() is true, although the function does not check this itself.
 */
@Composable
fun BundleType(product: Product) {
    Text(
        text = buildAnnotatedString {
            // Reads the pack label, a space, then the bundle kind in blue. Eco bundles use
            // pack_eco, all others pack_elsavia.
            append(stringResource(R.string.pack))
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = MaterialTheme.dsColorsV2.blue.blue700
                )
            ) {
                append(
                    if (product.isBundleEco()) stringResource(R.string.pack_eco)
                    else stringResource(R.string.pack_elsavia)
                )
            }
        },
        modifier = Modifier,
        fontWeight = FontWeight.Bold,
        fontSize = FontSize.TEXT_LG
    )
}

/**
 * Shows the stock count of a single store inside a bordered card. A dot gives the stock state next
 * to two lines of text: the bold count with its label, then the site label in the secondary
 * colour.
 */
@Composable
fun InstoreStock(stock: Stock){
    // A missing quantity is shown as 0 and turns the dot red. For example, quantity 3 gives a
    // green dot and the first line "3 " followed by the in-stock and inside-store strings.
    val stockQuantity = stock.quantity ?: 0
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue300,
                shape = RoundedCornerShape(size = Radius.XL_2)
            )
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.spacedBy(Spacing.SM),
        verticalAlignment = Alignment.Top,
    ) {
        // Green when at least one unit is in stock and red for zero, which includes a null
        // quantity; negative values are red as well.
        val circleColor = if(stockQuantity > 0) MaterialTheme.dsColorsV2.success.success500 else MaterialTheme.dsColorsV2.error.error500
        Box(
            modifier = Modifier
                .padding(top = Spacing.SM) // Pour aligner sur la première ligne de texte
                .size(8.dp)
                .background(color = circleColor, shape = CircleShape)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.SM),
        ) {
            val inStoreStockSlug = stringResource(R.string.in_store_stock)
            val insideStoreSlug = stringResource(R.string.in_store_inside_store)
            // A missing site label becomes an empty string, so the second Text is still laid out
            // but shows nothing.
            val siteLabel = stock.siteLabel ?: ""
            Text(
                text = buildAnnotatedString {
                    // Only the count and the stock string are bold. The space and the inside-store
                    // string that follow keep the normal weight.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append("$stockQuantity ")
                        append(inStoreStockSlug)
                    }
                    append(" ")
                    append(insideStoreSlug)
                },
                fontSize = FontSize.TEXT_SM,
            )
            Text(
                text = siteLabel,
                color = MaterialTheme.dsColorsV2.textSecondary,
                fontSize = FontSize.TEXT_SM,
            )
        }
    }
}
