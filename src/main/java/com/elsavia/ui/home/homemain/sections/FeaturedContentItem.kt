/*
 * Renders the home screen's featured block: a brand-colored panel with rounded bottom corners that
 * holds either a paged carousel of featured items or a shimmer placeholder, followed by an
 * optional dismissible announcement card. FeaturedContentItem chooses between the carousel and the
 * placeholder from the API state and the widget, and passes each page's item to FeaturedContent.
 * FeaturedContent draws a cropped cover image with an optional colored title and button.
 * Redirects, announcement taps and announcement closes all go out through caller-supplied
 * callbacks, so these functions keep no state of their own.
 */
package com.elsavia.ui.home.homemain.sections

import android.graphics.Color.parseColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import elsavia.network.models.home.BLGHomeFeaturedContentWidget
import elsavia.network.models.home.BLGHomeFeaturedContentWidgetItem
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.core.ui.compose.ViewPagerWithIndicator
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.utils.toComposeHex
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The announcement is drawn independently of the loading state, so it can appear under the shimmer
 * as well as under the carousel.
 */
@Composable
internal fun FeaturedContentItem(
    apiState: ApiState,
    featuredContent: BLGHomeFeaturedContentWidget?,
    announcement: String?,
    onRedirectUrl:(String) -> Unit,
    onClickAnnouncement: () -> Unit,
    onCloseAnnouncement: () -> Unit,

) {
    val design = MaterialTheme.dsColorsV2
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = design.backgroundPrimaryOnBrand,
                shape = RoundedCornerShape(
                    bottomStart = Radius.XL_4,
                    bottomEnd = Radius.XL_4
                )
            )
            .padding(
                top = Spacing.XL
            )
    ) {
        // The carousel appears only when the state is IDLE and the widget is non-null. Every other
        // combination falls to the shimmer, including a null widget while IDLE.
        when {
            apiState == ApiState.IDLE && featuredContent != null -> {
                // The carousel, the shimmer and each page share the 0.69 aspect ratio, so the
                // block's height stays the same when it switches between them. For example, a
                // 360dp-wide block is about 522dp tall (360 / 0.69).
                ViewPagerWithIndicator(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.69f),
                    itemCount = featuredContent.items.size,
                    contentPadding = PaddingValues(
                        horizontal = Spacing.XL
                    ),
                    pageSpacing = Spacing.XL,
                    indicatorPadding = Spacing.XL,
                    space = 7.dp
                ) { page ->
                    FeaturedContent(
                        content = featuredContent.items[page],
                        onRedirectUrl = onRedirectUrl
                    )
                }
            }

            else -> {
                // The padding comes after aspectRatio, so the shimmer is inset by Spacing.XL
                // inside a box of the same height as the carousel, rather than shrinking that box.
                ShimmerView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.69f)
                        .padding(Spacing.XL),
                    radius = 100.dp,
                    animSpeed = 1000
                )
            }
        }

        // Any non-null value shows the card, including an empty string. Hiding it after a close
        // depends on the caller passing null.
        if (announcement != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Spacing.XL,
                        vertical = Spacing.XL
                    )
            ) {
                // The top and end padding come before the background. This leaves a gap between
                // the card's edge and the Box corner, so the close icon aligned TopEnd overlaps
                // the card's corner. The clip before clickable keeps the ripple inside the rounded
                // shape. The final padding comes after clickable, so the whole card, including its
                // inner spacing, is tappable.
                Text(
                    text = announcement,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Spacing.SM,
                            end = Spacing.SM
                        )
                        .background(
                            color = design.backgroundTertiary,
                            shape = RoundedCornerShape(Radius.XL_2)
                        )
                        .clip(RoundedCornerShape(Radius.XL_2))
                        .clickable(
                            onClick = {
                                onClickAnnouncement()
                            }
                        )
                        .padding(Spacing.XL_3),
                    color = design.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.SemiBold
                )

                // The close icon is a sibling drawn after the Text, so it sits on top and receives
                // taps at the corner instead of the card.
                Image(
                    painter = painterResource(R.drawable.picto_close_circle),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable(onClick = {
                            onCloseAnnouncement()
                        })
                )
            }
        }
    }
}

/**
 * Draws one carousel page. The image fills the rounded box, and the optional title and button are
 * stacked at its bottom center.
 */
@Composable
fun FeaturedContent(
    content: BLGHomeFeaturedContentWidgetItem,
    onRedirectUrl: (String) -> Unit
) {
    val design = MaterialTheme.dsColorsV2

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.69f)
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(design.gray.gray100)
    ) {

        // The image is clickable only when redirectUrl and its raw value are both non-null.
        // Otherwise it is only a display.
        AsyncImage(
            model = content.coverImageUrl.raw,
            contentDescription = content.coverAccessibilityLabel,
            modifier = if (content.redirectUrl?.raw != null) {
                Modifier
                    .fillMaxSize()
                    .clickable(
                        onClick = {
                            onRedirectUrl(content.redirectUrl!!.raw)
                        }
                    )
            } else {
                Modifier.fillMaxSize()

            },
            contentScale = ContentScale.Crop
        )

        // The two padding calls add up: Spacing.XL_5 below, then Spacing.XL_3 on each side.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    bottom = Spacing.XL_5
                )
                .padding(horizontal = Spacing.XL_3),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The title's hex color goes through toComposeHex before parseColor. With no hex, it
            // falls back to the theme's primary text color.
            content.coloredTitle?.let {
                val color = it.textHexColor?.let { hexColor ->
                    Color(parseColor(hexColor.toComposeHex()))
                } ?: design.textPrimary

                Text(
                    text = it.text,
                    color = color,
                    fontSize = FontSize.DISPLAY_XS,
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.size(Spacing.XL_3))
            }


            // Missing button colors fall back to primary text on white. A button with no
            // redirectUrl still renders, but tapping it does nothing.
            content.coloredButton?.let {
                ButtonPrimary(
                    text = it.text,
                    textColor = it.textHexColor?.let { color ->
                        Color(parseColor(color.toComposeHex()))
                    } ?: design.textPrimary,
                    backgroundColor = it.backgroundHexColor?.let { color ->
                        Color(parseColor(color.toComposeHex()))
                    } ?: design.white,
                    size = CTASize.MD,
                    onClick = {
                        content.redirectUrl?.let {
                            onRedirectUrl(it.raw)
                        }
                    }
                )
            } ?: Spacer(modifier = Modifier.size(44.dp))
        }
    }
}
