/*
 * Shows a horizontal row of mixed recommendation pushes. Each entry is drawn as a product card, an
 * inspiration tile, a service image or a promo code tile. RecommendationsRow sizes the row and
 * lays out one fixed-width cell per entry, and PushContent picks the view for each cell from its
 * concrete type. Product taps hand the summary back to the caller, and content and service taps
 * hand back a redirect URL. Promo code taps are handled in place: they copy the code to the
 * clipboard and show a toast. The row's own state is limited to the remembered lazy list scroll
 * position.
 */
package com.elsavia.core.ui.compose

import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.repeatCount
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.CTASecondary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.combo1.product.card.SimpleProductCardItem
import com.elsavia.core.ui.compose.designsystem.utils.scaledHeightForFontSize
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.data.models.product.reco.AnyPushRecommendations
import com.elsavia.data.models.product.reco.ContentPush
import com.elsavia.data.models.product.reco.PromoCodePush
import com.elsavia.data.models.product.reco.ServicePush
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Shows a URL-loaded image, possibly animated, that sends redirectionUrl to onPushClickListener
 * when tapped. Clicks are disabled when the URL is null or empty, so the listener never gets an
 * empty string.
 */
@Composable
fun ServiceItem(modifier: Modifier = Modifier, imageUrl: String, redirectionUrl: String?, onPushClickListener: ((String) -> Unit)) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center
    ) {
        // repeatCount(0) makes an animated image play through once without looping; crossfade
        // fades the image in when it finishes loading.
        Image(
            painter = rememberAsyncImagePainter(
                imageLoader = ImageLoader.Builder(LocalContext.current)
                    .components {
                        // Animated images need a platform-specific decoder
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // ImageDecoderDecoder uses the platform ImageDecoder, which exists
                            // from API 28 (P); older devices fall back to GifDecoder, which
                            // handles only GIF animation.
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }.build(),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .repeatCount(0)
                    .build()
            ),
            contentDescription = stringResource(R.string.services),
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = !redirectionUrl.isNullOrEmpty()) {
                    // The safe call is needed because the lambda takes a non-null String; when the
                    // URL is null the click is disabled anyway, so this branch never runs with
                    // null.
                    redirectionUrl?.let { onPushClickListener.invoke(it) }
                }
        )
    }
}

/**
 * Copies promoCode to the clipboard, then shows a short toast with the copy_to_clipboard message.
 * Both the tile tap and the copy button call this, so the two copy paths behave the same.
 */
fun showToastPromoCode(context: Context, promoCode: String, clipboardManager: ClipboardManager) {
    val text = buildAnnotatedString { append(promoCode) }
    val message = context.getString(R.string.copy_to_clipboard)
    // The lambda is built and then invoked right away below, so the clipboard write always happens
    // before the toast.
    val copy = {
        clipboardManager.setText(text)

        Toast.makeText(
            context,
            message,
            Toast.LENGTH_SHORT
        ).show()
    }
    copy()
}

/**
 * Shows the promo image filling the box, with a small "copy code" button laid over its bottom
 * edge; tapping either one copies the code. The context and clipboard are read during composition
 * so the click lambdas can use them later.
 */
@Composable
fun PromoCodeItem(
    modifier: Modifier = Modifier,
    imageUrl: String,
    promoCode: String,
) {
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    val painter = rememberAsyncImagePainter(model = imageUrl)

    Box(
        modifier = modifier
            .clickable(
                onClick = {
                    showToastPromoCode(context, promoCode, clipboardManager)
                }
            )
    ) {
        Image(
            painter = painter,
            contentDescription = promoCode,
            modifier = Modifier.fillMaxSize().align(Alignment.Center),
        )

        // Padding comes before the background, so the white fully rounded pill is inset by
        // Spacing.MD from the tile edges instead of touching them.
        CTASecondary(
            text = stringResource(R.string.copy_code),
            modifier = Modifier
                .padding(Spacing.MD)
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.FULL))
                .fillMaxWidth(),
            onClick = {
                showToastPromoCode(context, promoCode, clipboardManager)
            },
            size = CTASize.XXSmall
        )
    }
}

@Composable
fun RecommendationsRow(
    items: List<AnyPushRecommendations>?,
    onProductClick: (RecommendedProductsSummary) -> Unit,
    onRedirectUrl: (String) -> Unit,
    contentPadding: Dp = Spacing.MD
) {
    // A null list renders nothing at all; an empty list still lays out an empty row of full
    // height.
    items ?: return
    val listState = rememberLazyListState()

    // Only product summaries with at least one sticker count. For example, [ContentPush, product
    // with one sticker] gives 360 dp, and [ServicePush, product with no stickers] gives 320 dp.
    val hasContainSticker = items.firstOrNull { (it as? RecommendedProductsSummary)?.stickers.isNullOrEmpty() == false } != null
    val itemHeight: Dp = if (hasContainSticker) {
        360.dp
    } else {
        320.dp
    }

    // The base height is scaled by the user's font scale, so larger text settings give a taller
    // row; each cell fills this height through fillMaxHeight in PushContent.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                scaledHeightForFontSize(itemHeight, LocalDensity.current.fontScale)
            ),
        contentPadding = PaddingValues(horizontal = contentPadding),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
        state = listState,
        content = {
            items(
                count = items.size,
            ) {
                // Every cell is 190 dp wide whatever its type, and `it` is the index into items.
                PushContent(
                    modifier = Modifier.width(190.dp),
                    recommendation = items[it],
                    onProductClick = onProductClick,
                    onRedirectUrl = onRedirectUrl
                )
            }
        }
    )
}

@Composable
fun PushContent(
    modifier: Modifier = Modifier,
    recommendation: AnyPushRecommendations,
    onProductClick: (RecommendedProductsSummary) -> Unit,
    onRedirectUrl: (String) -> Unit
) {
    // This is shared by the content, service and promo branches. Clip comes before background so
    // the white fill takes the rounded Radius.MD shape.
    val contentModifier = modifier
        .fillMaxHeight()
        .clip(RoundedCornerShape(Radius.MD))
        .background(MaterialTheme.dsColorsV2.white)

    when (recommendation) {
        is RecommendedProductsSummary -> {
            // The product card gets the caller's modifier without the rounded clip or white
            // background used by the other branches. Its last callback is empty, so that action
            // does nothing here.
            SimpleProductCardItem(
                modifier
                    .fillMaxHeight(),
                recommendation,
                recommendation.media.energeticArrow,
                false,
                null,
                {
                    onProductClick(recommendation)
                },
                {
                }
            )
        }
        is ContentPush -> InspirationContentItem(
            modifier = contentModifier,
            contentPush = recommendation
        ) {
            // A content push with a null redirectUrl ignores taps rather than sending anything to
            // onRedirectUrl.
            recommendation.redirectUrl?.run {
                onRedirectUrl(this)
            }
        }
        is ServicePush -> ServiceItem(
            contentModifier,
            recommendation.imageUrl,
            recommendation.redirectUrl,
            onRedirectUrl
        )
        is PromoCodePush -> {
            // No callback is passed, so promo taps never reach the row's listeners; the copy is
            // handled inside PromoCodeItem.
            PromoCodeItem(
                contentModifier,
                recommendation.imageUrl,
                recommendation.code
            )
        }
        else -> { }
    }
}
