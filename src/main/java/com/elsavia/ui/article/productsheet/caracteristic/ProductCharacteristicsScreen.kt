/*
 * Renders a product's characteristics from the view model's UI state: a snapping horizontal row of
 * picto cards, followed by one collapsible section per characteristics group. The screen collects
 * the state and passes the product's pictos to LazyPictoRow, which draws each one with PictoCard.
 * It passes each group to ExpandableItem. ExpandableItem turns every detail value from HTML into
 * text and sends taps on linked values back to the view model through loadWebView. LazyPictoRow
 * derives the highlighted page-indicator dot from the row's scroll layout, and tapping a dot
 * scrolls the row back to that picto.
 */
package com.elsavia.ui.article.productsheet.caracteristic

import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.PagerIndicator
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.utils.formatHtml
import com.elsavia.data.models.catalog.AdvancedProductPicto
import com.elsavia.data.models.catalog.CharacteristicsGroup
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Lays out the top bar, whose back action calls onDismissClick, above a single lazy list whose
 * first item is the picto row and whose other items are the characteristic groups.
 */
@Composable
fun ProductCharacteristicsScreen(
    viewModel: ProductCharacteristicsViewModel,
    onDismissClick: () -> Unit,
) {
    // Collected with lifecycle awareness, so every new state emitted by the view model recomposes
    // the screen while it is visible.
    val productCharacterisct by viewModel.uiState.collectAsStateWithLifecycle()
    BLGScaffold(
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.product_characteristics_title),
                navigationIcon = {
                    Back(
                        onClick = onDismissClick,
                    )
                },
            )
        },
        containerColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.XL),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            ) {
                // A null product makes both values null: the picto row then draws an empty column
                // and no group items are added.
                val pictoList = productCharacterisct.product?.advancedPictos
                val characteristics = productCharacterisct.product?.characteristics
                // This item is added even when pictoList is null, so the picto row always occupies
                // the first position of the list.
                item {
                    LazyPictoRow(
                        pictoList,
                    )
                }

                characteristics?.let {
                    // Items have no key, so each group's remembered expanded flag is tied to its
                    // position in the list rather than to the group itself.
                    items(it.size) { index ->
                        ExpandableItem(viewModel, it[index])
                    }
                }
            }
        }
    }
}

@Composable
fun ExpandableItem(
    viewModel: ProductCharacteristicsViewModel,
    characteristicsGroup: CharacteristicsGroup,
) {
    // Every group starts open; with plain remember the flag resets to open whenever the item
    // leaves composition, for example after scrolling far away and back.
    var expanded by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
    ) {
        // Clipping comes before clickable so the ripple follows the rounded shape, and padding
        // comes after it so the vertical padding is part of the touch area.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(Radius.MD))
                .clickable { expanded = !expanded }
                .padding(vertical = Spacing.LG),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = characteristicsGroup.label,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold,
            )
            // The chevron points down when collapsed; a 180 degree turn makes it point up while
            // the details are shown.
            val rotation = if (expanded) Modifier.rotate(180f) else Modifier
            Icon(
                painter = painterResource(R.drawable.chevron_down),
                contentDescription = "",
                modifier = rotation,
            )
        }
        // Collapsing removes the detail rows from composition, and animateContentSize on the
        // parent column animates the height change.
        if (expanded) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each detail becomes one label/value row followed by a divider, which also
                // follows the last row.
                characteristicsGroup.details.forEach { detail ->
                    val formatedDisplayValue = detail.displayValue.formatHtml()
                    // Capitalises only the first character, for example "en coton" becomes "En
                    // coton"; converting to String drops any styling, so a link is shown by
                    // underlining the whole value.
                    val formatStyle =
                        formatedDisplayValue.toString().replaceFirstChar { char -> if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString() }
                    // Copying into a SpannableStringBuilder keeps any spans of the formatted
                    // value, so getSpans over its full length finds every URLSpan; plain text
                    // yields an empty array.
                    val linkSpans = SpannableStringBuilder(formatedDisplayValue).getSpans(
                        0,
                        formatedDisplayValue.length,
                        URLSpan::class.java,
                    )

                    Row(
                        modifier = Modifier
                            .padding(vertical = Spacing.MD),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Label and value each take half of the width left after the XL spacer
                        // between them.
                        Text(
                            text = detail.label,
                            modifier = Modifier.weight(.5f),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_SM,
                        )
                        Spacer(modifier = Modifier.size(Spacing.XL))
                        Text(
                            text = formatStyle,
                            modifier = if (linkSpans.isNotEmpty()) {
                                Modifier
                                    .weight(.5f)
                                    .clickable {
                                        // When the value holds several links, only the URL of the
                                        // first span is opened.
                                        linkSpans.firstOrNull()?.let { span ->
                                            viewModel.loadWebView(span.url)
                                        }
                                    }
                            } else {
                                Modifier.weight(.5f)
                            },
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.Medium,
                            textDecoration = if (linkSpans.isNotEmpty()) TextDecoration.Underline else null,
                        )
                    }
                    HorizontalDivider(color = MaterialTheme.dsColorsV2.purple.purple200)
                }
            }
        }
    }
}

@Composable
fun LazyPictoRow(pictos: List<AdvancedProductPicto>?) {
    // Created outside the null check, so the scroll position stays in place while the list is
    // absent.
    val lazyListState = rememberLazyListState()
    Column {
        pictos?.let { list ->
            var currentIndex by remember { mutableIntStateOf(0) }

            // Keyed on the list state, so one collector runs for as long as the row is composed
            // and reacts to every layout change, including scrolls.
            LaunchedEffect(lazyListState) {
                snapshotFlow { lazyListState.layoutInfo }
                    .collect { layoutInfo ->
                        val firstVisibleItem = layoutInfo.visibleItemsInfo.firstOrNull()
                        if (firstVisibleItem != null) {
                            // Last picto once the row reaches its end, otherwise the first item that is at least half visible
                            val newIndex = if (layoutInfo.visibleItemsInfo.last().index == list.size - 1) {
                                list.size - 1
                            } else if (abs(firstVisibleItem.offset) < firstVisibleItem.size / 2) {
                                firstVisibleItem.index
                            } else {
                                (firstVisibleItem.index + 1).coerceAtMost(list.size - 1)
                            }

                            // The index is written only when the computed value changes.
                            if (currentIndex != newIndex) {
                                currentIndex = newIndex
                            }
                        }
                    }
            }

            // Snap fling makes a fling come to rest with an item aligned instead of stopping
            // part-way between items.
            val snapFlingBehavior = rememberSnapFlingBehavior(lazyListState = lazyListState)
            LazyRow(
                state = lazyListState,
                horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                flingBehavior = snapFlingBehavior,
            ) {
                // Items are addressed by position; each card receives the picto's picture URL and
                // text.
                items(list.size) {
                    val content = list[it].text
                    PictoCard(
                        imageUrl = list[it].pictureUrl,
                        description = content,
                    )
                }
            }
            Spacer(modifier = Modifier.size(Spacing.LG))
            // The indicator is drawn only for more than three pictos; with fewer, currentIndex is
            // still tracked but never shown.
            if (list.size > 3) {
                val coroutineScope = rememberCoroutineScope()
                PagerIndicator(
                    currentPage = currentIndex,
                    itemCount = list.size,
                    currentPageIndicatorWidth = Spacing.MD,
                    indicatorSize = Spacing.MD,
                    activeColor = MaterialTheme.dsColorsV2.orange.orange800,
                    inactiveColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                    onClick = { index ->
                        coroutineScope.launch {
                            // This brings the tapped item to the start of the row; the layout
                            // collector then moves the active dot, choosing the last index if the
                            // row reaches its end first.
                            lazyListState.animateScrollToItem(index)
                        }
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}

/**
 * Draws a fixed 120 dp rounded tile. With a non-blank description, a 36 dp image sits at the top
 * above up to three centred lines of text, with any overflow shown as an ellipsis. When the
 * description is null or blank, a 64 dp image is centred alone.
 */
@Composable
fun PictoCard(imageUrl: String? = null, description: String? = null) {
    Column(
        modifier = Modifier
            .size(120.dp)
            .background(
                MaterialTheme.dsColorsV2.backgroundTertiary,
                RoundedCornerShape(Radius.XL_2),
            )
            .padding(Spacing.XL),
        verticalArrangement = if (!description.isNullOrBlank()) Arrangement.Top else Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has no content description, so accessibility services skip it.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.size(if (!description.isNullOrBlank()) 36.dp else 64.dp),
            contentScale = ContentScale.Fit,
        )
        if (!description.isNullOrBlank()) {
            Spacer(modifier = Modifier.height(Spacing.MD))
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.TEXT_XL,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}
