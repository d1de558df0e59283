/*
 * Renders a home-screen block of commercial services, chosen by ApiState: nothing on error,
 * shimmer placeholders while loading, and the widget's content when idle. ServicesItem picks the
 * branch. ServicesContent draws the heading, the optional subtitle, the items in rows of two and
 * an optional see-more button. ServiceCard draws one item. Clicks go back up through the callbacks
 * with the item's url and its position in widget.items. Every card gets the full list of titles,
 * so all cards can reserve the same number of text lines.
 */
package com.elsavia.ui.home.homemain.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import elsavia.network.models.home.BLGHomeCommercialServicesWidget
import elsavia.network.models.home.BLGHomeCommercialServicesWidgetItem

import coil.compose.AsyncImage

import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ShimmerRow
import com.elsavia.core.ui.compose.ShimmerView
import com.elsavia.core.ui.compose.designsystem.ButtonSecondary
import com.elsavia.core.ui.compose.designsystem.utils.getMaxLineCount

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlin.math.ceil

@Composable
fun ServicesItem(
    apiState: ApiState,
    services: BLGHomeCommercialServicesWidget?,
    onSeeMore: (link: String) -> Unit,
    onServiceClick: (link: String, index: Int) -> Unit
) {
    // The return comes before the Column, so an error hides the whole block, including its
    // background and padding.
    if (apiState == ApiState.ERROR) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.dsColorsV2.backgroundPrimary)
            .padding(horizontal = Spacing.XL)
            .padding(top = Spacing.XL_5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (apiState == ApiState.IDLE) {
            // Column is inline, so this return leaves ServicesItem itself; in the idle state with
            // no data, nothing is drawn inside the column.
            if (services == null) return
            ServicesContent(
                widget = services,
                onSeeMore = onSeeMore,
                onServiceClick = onServiceClick
            )
        } else if (apiState == ApiState.LOADING) {
            // The loading skeleton has a 40dp bar standing in for the heading, then two shimmer
            // rows of two 120dp blocks, which mirror the two-column grid below.
            ShimmerView(modifier = Modifier.fillMaxWidth().height(40.dp))
            Spacer(modifier = Modifier.size(Spacing.XL))
            ShimmerRow(
                itemCount = 2,
                itemHeight = 120.dp,
                horizontalPadding = 0.dp
            )
            Spacer(modifier = Modifier.size(Spacing.XL))
            ShimmerRow(
                itemCount = 2,
                itemHeight = 120.dp,
                horizontalPadding = 0.dp
            )
        }
    }
}

@Composable
private fun ServicesContent(
    widget: BLGHomeCommercialServicesWidget,
    onSeeMore: (link: String) -> Unit,
    onServiceClick: (link: String, index: Int) -> Unit
) {
    // Despite its name, this list holds only item titles; every card receives it for the shared
    // line count.
    val titleAndSubTitleList = widget.items.map { it.title }
    Text(
        text = widget.title,
        color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
        fontSize = FontSize.DISPLAY_MD,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = BLGFonts.workSans
    )
    widget.subtitle?.let {
        Spacer(modifier = Modifier.size(Spacing.XXS))
        Text(
            text = it,
            color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
            fontSize = FontSize.TEXT_SM
        )
    }
    Spacer(modifier = Modifier.size(Spacing.XL))
    // This is the number of two-column rows, rounded up: 5 items gives ceil(2.5) = 3 rows, and 0
    // items gives 0 rows, so no grid is drawn.
    val row = ceil(widget.items.size / 2f).toInt()
    repeat(row) { i ->
        val indexA = i * 2
        val indexB = indexA + 1
        // indexA is always in range because i < row, but indexB can pass the end: with 5 items,
        // the last row has i = 2, indexA = 4 and indexB = 5, so itemB is null.
        val itemA = widget.items[indexA]
        val itemB = if (indexB < widget.items.size) widget.items[indexB] else null

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The index given to onServiceClick is the item's position in widget.items, not its
            // row or column.
            ServiceCard(
                modifier = Modifier.weight(0.5f),
                item = itemA,
                list = titleAndSubTitleList,
                onClick = {
                    onServiceClick(it, indexA)
                }
            )
            Spacer(modifier = Modifier.size(Spacing.XXS))
            // When the last row has one card, an empty Box with the same weight fills the other
            // half, so the lone card stays half width instead of stretching.
            itemB?.let { item ->
                ServiceCard(
                    modifier = Modifier.weight(0.5f),
                    item = item,
                    list = titleAndSubTitleList,
                    onClick = {
                        onServiceClick(it, indexB)
                    }
                )
            } ?: Box(modifier = Modifier.weight(0.5f))
        }

        // This gap follows every row, including the last, so before the see-more button the space
        // is XXS plus XL.
        Spacer(modifier = Modifier.size(Spacing.XXS))
    }

    widget.seeMore?.let { seeMore ->
        Spacer(modifier = Modifier.size(Spacing.XL))
        ButtonSecondary(
            text = seeMore.title,
            onClick = { onSeeMore(seeMore.url) }
        )
    }
}

@Composable
private fun ServiceCard(
    modifier: Modifier = Modifier,
    item: BLGHomeCommercialServicesWidgetItem,
    list: List<String>,
    onClick: (link: String) -> Unit
) {
    Column(
        modifier = modifier
            .clip(shape = RoundedCornerShape(Radius.XL))
            .let {
                // A card is clickable only when its item has a url. The clip comes before
                // clickable, so the press indication stays inside the rounded corners.
                item.url?.let { url ->
                    it.clickable {
                        onClick(url)
                    }
                } ?: it
            }
            .background(
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue700,
                shape = RoundedCornerShape(Radius.XL)
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The icon is tinted white whatever colours the loaded image has.
        AsyncImage(
            model = item.imageUrl,
            contentDescription = item.accessibilityLabel,
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(color = MaterialTheme.dsColorsV2.white)
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        // Same line count for every card, based on the longest title, capped at 2
        val maxLineCount = getMaxLineCount(
            LocalDensity.current,
            LocalFontFamilyResolver.current,
            LocalConfiguration.current,
            LocalContext.current,
            list
        ).coerceAtMost(2)
        // Titles are split into lines wherever they contain the Unicode line separator. Setting
        // minLines equal to maxLines pads shorter titles, so cards in a row share one text height.
        // For example, if the longest title needs 3 lines, the count is capped at 2, every card
        // reserves 2 lines, and longer text is cut with an ellipsis.
        Text(
            text = item.title.replace("\u2028", "\n"),
            color = MaterialTheme.dsColorsV2.textPrimaryOnBrand,
            fontSize = FontSize.TEXT_XS,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLineCount,
            minLines = maxLineCount
        )
    }
}
