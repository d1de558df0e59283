/*
 * Renders a product sheet card built from up to four pieces of the Product: a video, an advantage
 * text, a scrolling row of key point tiles and a durability or repairability score image. The
 * public composable extracts these pieces and hides the whole card when none is present. It hands
 * the advantage and the tiles to the private composables below. Taps are not handled here but
 * forwarded through the three callbacks. Each optional block places its own spacer before it, so a
 * missing block also removes its gap.
 */
package com.elsavia.ui.article.productsheet.home.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.VideoPlayer
import com.elsavia.data.models.catalog.Product
import com.elsavia.data.models.media.MediaItem
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionButton
import com.elsavia.ui.article.productsheet.home.sections.composables.ProductSectionHeader
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ProductSectionKeyPoints(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.dsColorsV2.backgroundTertiary,
    product: Product,
    showSectionCharacteristicsButton: Boolean = true,
    onCharacteristicsClick: () -> Unit,
    onVideoClick: (MediaItem) -> Unit,
    onDurabilityClick: () -> Unit,
) {
    // Only the first video item among the product's media is used. When there is none, video is
    // null and the whole video block is skipped.
    val video = MediaItem.getMediasFromProduct(product).firstOrNull { it is MediaItem.VideoItem }
    // orEmpty turns a missing keyPoint into an empty string and an empty list, so the checks below
    // only need isNotEmpty.
    val advantage = product.keyPoint?.advantage.orEmpty()
    val keyPoints = product.keyPoint?.keyPoints.orEmpty()
    // Durability score image, falling back to the repairability one
    val durabilityImage = product.media.durability?.image ?: product.media.repairability?.image

    // Empty values are mapped to null so that all four pieces are tested the same way. For
    // example, a product with no video, an empty advantage, no key points and no score image
    // renders nothing, not even the characteristics button.
    if (listOf(video, advantage.ifEmpty { null }, keyPoints.ifEmpty { null }, durabilityImage).any { it != null })
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(backgroundColor, shape = RoundedCornerShape(Radius.XL_4))
                .padding(bottom = Spacing.XL),
        ) {

            // The lambda parameter shadows the outer val with its non-null value, and that same
            // item is passed to onVideoClick.
            video?.also { video ->
                Spacer(Modifier.size(Spacing.XL_3))
                ProductSectionHeader(R.drawable.picto_play_square, R.string.product_key_points_video_title, Spacing.XL)
                Spacer(Modifier.size(Spacing.XL))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.XL)
                        .clip(RoundedCornerShape(Radius.XL))
                ) {
                    // The icon is declared before the player, but zIndex(1f) draws it above the
                    // video. The clip comes before clickable, so the touch feedback stays inside
                    // the 36.dp circle.
                    Icon(
                        painter = painterResource(R.drawable.picto_expand),
                        contentDescription = "Expand",
                        modifier = Modifier.padding(top = Spacing.XL, end = Spacing.XL)
                            .clip(RoundedCornerShape(Radius.FULL))
                            .clickable { onVideoClick(video) }
                            .background(MaterialTheme.dsColorsV2.white)
                            .size(36.dp)
                            .padding(Spacing.MD)
                            .zIndex(1f)
                            .align(Alignment.TopEnd)
                    )
                    // The aspect ratio is fixed at 16f / 9 (about 1.78). The remaining flags and
                    // the 0 are passed by position, so their order must match VideoPlayer's
                    // parameter list.
                    VideoPlayer(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(Radius.XL)),
                        video.url,
                        16f / 9,
                        true,
                        false,
                        true,
                        0
                    )
                }
            }

            if (advantage.isNotEmpty()) {
                Spacer(Modifier.size(Spacing.XL))
                Advantage(advantage)
            }

            if (keyPoints.isNotEmpty()) {
                Spacer(Modifier.size(Spacing.XL_3))
                ProductSectionHeader(R.drawable.picto_key_points, R.string.product_key_points_title, Spacing.XL)
                Spacer(Modifier.size(Spacing.XL))

                KeyPointsList(this, keyPoints)
            }

            // This spacer is always emitted, so the gap appears even when no score image or button
            // follows.
            Spacer(Modifier.size(Spacing.XL_3))

            // The image is centered at a fixed 64.dp height with Fit scaling, so its width follows
            // the image's own proportions. Tapping it calls onDurabilityClick without passing the
            // image.
            durabilityImage?.also {
                Box(Modifier.fillMaxWidth()) {
                    AsyncImage(
                        model = it,
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .height(64.dp)
                            .clickable { onDurabilityClick() },
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // The flag controls only this button. Whether the card itself appears is decided by
            // the content check above.
            if (showSectionCharacteristicsButton)
                ProductSectionButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.product_key_points_show_all),
                    onClick = { onCharacteristicsClick() }
                )
        }
}

@Composable
private fun Advantage(advantage: String) {
    // The first padding comes before clip and background, which insets the purple panel from the
    // card edges by Spacing.XL. The second padding then spaces the text inside the panel, so
    // reordering these modifiers changes both the panel's size and its position.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = Spacing.XL)
            .clip(RoundedCornerShape(Radius.XL_2))
            .background(MaterialTheme.dsColorsV2.purple.purple500)
            .padding(horizontal = Spacing.XL_3, vertical = Spacing.XL)
    ) {
        Text(
            text = stringResource(R.string.product_key_points_we_love),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_LG,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.size(Spacing.MD))
        Text(
            text = advantage,
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
        )
    }
}

@Composable
private fun KeyPointsList(scope: ColumnScope, keyPoints: List<String>) {
    // The Min intrinsic height, together with fillMaxHeight on each tile, gives all tiles the
    // height of the tallest one. Because each tile is capped at three lines, that height stays
    // bounded.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        verticalAlignment = Alignment.Top
    ) {
        // The width of 160.dp is set before the padding, so the padding is taken out of the tile.
        // For three key points, tile 0 gets start XL, tiles 1 and 2 get start XS on top of the MD
        // gap, and tile 2 also gets end XL. A single key point is both first and last, so it gets
        // XL on both sides.
        keyPoints.forEachIndexed { index, keyPoint ->
            KeyPoint(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(160.dp)
                    .padding(
                        start = if (index == 0) Spacing.XL else Spacing.XS,
                        end = if (index == keyPoints.lastIndex) Spacing.XL else 0.dp
                    ),
                keyPoint
            )
        }
    }
}

@Composable
private fun KeyPoint(modifier: Modifier, text: String) {
    // The caller's padding is already applied, so this background fills only the area inside it.
    // Spacing.XL then pads the text, which is cut off with an ellipsis after three lines.
    Text(
        text = text,
        modifier = modifier
            .background(
                color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                shape = RoundedCornerShape(Radius.XL_2)
            )
            .padding(Spacing.XL),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3
    )
}
