/*
 * Renders product cards and an inspiration image tile with Jetpack Compose. ProductItemView stacks
 * a bordered, clickable card from top to bottom: an optional sticker, a picture area, the name,
 * the review, then the price and AddToCartCTA, which a weighted spacer pushes to the bottom.
 * Nullable parameters decide which parts appear. A null hasSticker or isFavorite omits the sticker
 * area or the wishlist button, and a null onAddToCart omits the cart button. Every callback
 * receives the product the card was given. InspirationContentItem loads its image through a Coil
 * ImageLoader it builds with GIF-capable decoders.
 */
package com.elsavia.core.ui.compose

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.repeatCount
import com.elsavia.core.R
import com.elsavia.core.utils.refAndRefurb
import com.elsavia.core.utils.toAnnotatedString
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.product.reco.ContentPush
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Card for one product whose height can grow: the weighted spacer only spreads space when the
 * caller gives the card a bounded height, for example through a grid cell.
 */
@Composable
fun ProductItemView(
    modifier: Modifier = Modifier,
    product: ProductBase,
    isBuyable: Boolean? = null,
    isFavorite: Boolean? = null,
    hasSticker: Boolean? = null,
    usePictureCarousel: Boolean = true,
    onProductClick: (ProductBase) -> Unit,
    onWishListClick: ((ProductBase) -> Unit)? = null,
    onProductReviewClick: ((ProductBase) -> Unit)? = null,
    onAddToCart: ((ProductBase) -> Unit)? = null,
) {
    // Modifier order matters here. The border is drawn before the clip and the background after
    // it, so the background follows the rounded corners. Clickable comes before padding, so the
    // padded edge is tappable too.
    Column(
        modifier
            .border(1.dp, MaterialTheme.dsColorsV2.deepBlue.deepBlue200, RoundedCornerShape(Radius.DP_8))
            .clip(RoundedCornerShape(Radius.DP_8))
            .background(MaterialTheme.dsColorsV2.white)
            .clickable { onProductClick.invoke(product) }
            .padding(Spacing.MD),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null hasSticker renders nothing and adds no spacer. True renders the first sticker as
        // HTML. False renders a blank two-line text, so the picture starts lower, as it does on
        // cards with a sticker.
        hasSticker?.let { sticker ->
            if (sticker) {
                val currentSticker = product.stickers
                // Only the first sticker is read, and its lines are joined with "<br>". For
                // example, lines ["A", "B"] become "A<br>B", which shows as two centred lines. If
                // there are no stickers, or the lines are null, no text is drawn but the spacer
                // below is still added.
                currentSticker.firstOrNull()?.lines?.joinToString("<br>")
                    ?.let { unescapedSticker ->
                        Text(
                            text = HtmlCompat.fromHtml(
                                unescapedSticker,
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            ).toAnnotatedString(),
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.SMALL_2,
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            minLines = 2,
                        )
                    }
            }else {
                // Two lines of spaces reserve vertical room without showing anything; it uses the
                // default font size, not FontSize.SMALL_2.
                Text(
                    text = " \n ",
                    maxLines = 2,
                )
            }

            // Space under Sticker
            Spacer(Modifier.height(Spacing.MD))
        }

        // Picture Product
        Box (modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)){
            // The carousel shows every image. The single-image branch uses getOrNull(0), so an
            // empty image list passes a null model instead of throwing.
            if (usePictureCarousel)
                ProductItemCarousel(product)
            else
                AsyncImage(
                    model = product.media.images.getOrNull(0),
                    modifier = Modifier
                        .height(150.dp)
                        .fillMaxWidth()
                        .padding(Spacing.XS),
                    placeholder = painterResource(id = R.drawable.ic_placeholder_home),
                    contentScale = ContentScale.Fit,
                    contentDescription = null,
                )

            // Declared after the image inside the Box, so the button is drawn over the picture at
            // the top-end corner. If onWishListClick is null, tapping it does nothing.
            isFavorite?.let {favorite ->
                // Wishlist button
                ProductWishlistButton(
                    modifier = Modifier
                        .padding(Spacing.MD)
                        .size(Spacing.XL_3)
                        .align(Alignment.TopEnd),
                    isProductFavorite = favorite,
                    onClick = {
                        onWishListClick?.invoke(product)
                    })
            }

        }

        // Space under Image
        Spacer(Modifier.height(Spacing.MD))

        // Name of the Product
        val context = LocalContext.current
        // Builds the title in a fixed order: pseudoCategory on its own line (skipped when null or
        // blank), the brand in bold, a separating space only when the brand is not blank, then the
        // refAndRefurb text. For example, category "C" with brand "B" gives "C\nB " followed by
        // the reference.
        val productName = buildAnnotatedString {
            product.pseudoCategory?.takeIf { it.isNotBlank() }?.let {
                append(product.pseudoCategory + "\n")
            }
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold,
                )
            ) {
                append(product.brand)
            }
            if (product.brand.isNotBlank()) {
                append(" ")
            }
            append(product.refAndRefurb(context))
        }

        // With maxLines = 2, a pseudoCategory line uses one of the two lines, so the brand and
        // reference share the remaining line before the ellipsis.
        Text(
            text = productName,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.SMALL_2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // Space under ProductName
        Spacer(Modifier.height(Spacing.XS))

        // Avis
        ProductReview(
            product = product,
            onProductReviewClick = {
                onProductReviewClick?.invoke(product)
            }
        )

        // Space under Avis
        Spacer(Modifier.height(Spacing.MD))

        // Space to put All On Bottom
        Spacer(Modifier.weight(1f))

        // Price & Ajouter au panier
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Price is omitted when the product has none. The cart button then still sits at the
            // end because of SpaceBetween.
            product.price?.let {
                Price(price = it)
            }
            // The cart button appears only when onAddToCart is non-null. A null isBuyable is
            // treated as false, which shows the button greyed and not clickable.
            onAddToCart.let {
                it?.let {
                    AddToCartCTA(
                        product = product,
                        isBuyable = isBuyable ?: false,
                        addItemToCart = { addProduct ->
                            it.invoke(addProduct)
                        }
                    )
                }

            }
        }
    }
}

/**
 * Round add-to-cart button whose colour and clickability both depend on isBuyable.
 */
@Composable
fun AddToCartCTA(
    product: ProductBase,
    isBuyable: Boolean,
    addItemToCart: (ProductBase) -> Unit,
) {
    Box( modifier = Modifier
        .size(Spacing.XL_5),) {
        // The background is painted with CircleShape before the clip. Padding comes last, so it
        // shrinks the pictogram inside the circle rather than enlarging the button.
        Image(
            painter = painterResource(id = R.drawable.picto_add_to_cart),
            contentDescription = null,
            modifier = Modifier
                .size(Spacing.XL_5)
                .background(
                    color = if(isBuyable) MaterialTheme.dsColorsV2.orange.orange800
                    else MaterialTheme.dsColorsV2.deepBlue.deepBlue200, shape = CircleShape
                )
                .clip(CircleShape)
                .then(
                    if (isBuyable) {
                        // Only added when buyable. Otherwise the empty Modifier leaves the button
                        // with no click handling at all.
                        Modifier.clickable {
                            addItemToCart(product)
                        }
                    } else {
                        Modifier
                    }
                )
                .padding(Spacing.MD)
        )
    }
}

/**
 * Fills the picture Box and pages through all product images with a dot indicator.
 */
@Composable
fun ProductItemCarousel(
    product: ProductBase,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The page count equals the image count, and the pager's page index is used directly to
        // index the images. With more than one image, each image is 130 dp instead of 150 dp,
        // leaving vertical room for the indicator.
        val numberOfImages = product.media.images.size
        ViewPagerWithIndicator(itemCount = numberOfImages, space = Spacing.MD, indicatorPadding = Spacing.XL, indicatorSize = Spacing.XS) { int ->
            AsyncImage(
                model = product.media.images[int],
                modifier = Modifier
                    .height(if (numberOfImages > 1) 130.dp else 150.dp)
                    .fillMaxWidth()
                    .padding(Spacing.XS),
                placeholder = painterResource(id = R.drawable.ic_placeholder_home),
                contentScale = ContentScale.Fit,
                contentDescription = null,
            )
        }
    }
}

/**
 * Clickable promotional image, cropped to the caller's modifier bounds, that can be an animated
 * GIF.
 */
@Composable
fun InspirationContentItem(
    modifier: Modifier = Modifier,
    contentPush: ContentPush,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // API 28 and above decode animated images with the platform ImageDecoder. Older
            // versions fall back to Coil's GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()

    // Crossfade fades the image in over the placeholder state, and repeatCount(0) plays an
    // animation once without looping.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(contentPush.imageUrl)
            .apply {
                crossfade(true)
                repeatCount(0)
            }
            .build(),
        imageLoader = imageLoader
    )

    // Crop scales the image to fill the bounds, cutting off overflow. The whole image area
    // triggers onClick.
    Image(
        modifier = modifier.clickable { onClick() },
        painter = painter,
        contentDescription = "",
        contentScale = ContentScale.Crop
    )

}
