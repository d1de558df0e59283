/*
 * Renders three dropdown widgets built on Compose Material 3 menus, plus a private row helper.
 * DropDownList is a complete form field that keeps its own open state. After layout it measures
 * where the field sits in the visible window and decides whether the menu opens upward, and that
 * choice picks which border edges and corners of the field and menu are drawn so the two form one
 * outline. DropDownListLight and DropDownListSegmented are opened and closed by the caller through
 * isExpanded and onClose. DropDownListSegmented shows the first items directly and puts the rest
 * behind a toggle row, drawing both groups with DropDownListSegmentedItem.
 */
package com.elsavia.core.ui.compose.designsystem

import android.graphics.Rect
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.utils.borderRoundedPartial
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The caller owns the selection: the field shows selectedItem and reports taps through
 * onItemSelected, so the caller must pass the new value back in. The field only closes its own
 * menu. The ExperimentalMaterial3Api marker is needed because ExposedDropdownMenuBox and its
 * menuAnchor and exposedDropdownSize modifiers are experimental.
 */
@Composable
@ExperimentalMaterial3Api
fun DropDownList(
    modifier: Modifier = Modifier,
    selectedItem: String = "",
    hint: String? = null,
    itemsList: List<String>,
    error: String? = null,
    enabled: Boolean = true,
    hideBackground: Boolean = false,
    textAlignEnd: Boolean = false,
    listMaxHeight: Dp? = null,
    onItemSelected: (item: String) -> Unit
) {
    // Set to false on dismiss and on item click, and toggled only while enabled is true.
    var expanded by remember { mutableStateOf(false) }
    // Written only from onGloballyPositioned after layout, so the first frame assumes a downward
    // menu until the field has been measured; the write then triggers a recomposition with the
    // right borders and shape.
    var opensUpward by remember { mutableStateOf(false) }
    val view = LocalView.current
    val density = LocalDensity.current
    val endButtonHeight = 48.dp
    // A 48dp margin converted to pixels, reserved at both the top and bottom of the window when
    // free space is measured; at density 2.0 it is 96 px.
    val endButtonHeightPx = with(density) { endButtonHeight.roundToPx() }
    val rect = Rect()
    // Reread on every recomposition; the visible display frame shrinks when system decorations
    // such as the soft keyboard cover part of the window.
    view.getWindowVisibleDisplayFrame(rect)
    val windowBounds = IntRect(rect.left, rect.top, rect.right, rect.bottom)
    val windowSize = IntSize(windowBounds.width, windowBounds.height)
    // Free space above the field is counted from this line, not from the window edge.
    val topLimit = windowBounds.top + endButtonHeightPx

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The small label above the field is blank while nothing is selected, because the hint is
        // then shown inside the field instead. It turns darker while the menu is open.
        if (hint != null) {
            Text(
                modifier = Modifier
                    .padding(bottom = Spacing.DP_2),
                color = if (expanded) MaterialTheme.dsColorsV2.deepBlue.deepBlue800 else MaterialTheme.dsColorsV2.deepBlue.deepBlue400,
                text = if (selectedItem.isEmpty()) "" else hint,
                fontSize = FontSize.SMALL_2
            )
        }

        // onExpandedChange ignores taps when enabled is false, so a disabled field never opens.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = {
                if (enabled) {
                    expanded = !expanded
                }
            },
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // This row is the menu anchor. In the background choice the disabled colour is tested
            // first, so it wins over the white used while expanded.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(
                        when {
                            enabled.not() -> Modifier.background(MaterialTheme.dsColorsV2.deepBlue.deepBlue100)
                            expanded -> Modifier.background(MaterialTheme.dsColorsV2.white)
                            else -> Modifier
                        }
                    )
                    .then(
                        if (hideBackground) {
                            Modifier
                        } else if (expanded) {
                            // The open state draws a partial border that leaves out the edge
                            // facing the menu. The menu's own border (removeTop = !opensUpward,
                            // removeBottom = opensUpward) leaves out the opposite edge, so the two
                            // join without a line between them.
                            Modifier.borderRoundedPartial(
                                strokeWidth = 1.dp,
                                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                                cornerRadius = Radius.DP_8,
                                removeTop = opensUpward,
                                removeBottom = opensUpward.not()
                            )
                        } else {
                            // When closed, the full rounded border turns to the error colour
                            // whenever error is non-null.
                            Modifier.border(
                                1.dp,
                                when {
                                    error != null -> MaterialTheme.dsColorsV2.error.error500
                                    expanded -> MaterialTheme.dsColorsV2.deepBlue.deepBlue800
                                    else -> MaterialTheme.dsColorsV2.deepBlue.deepBlue400
                                },
                                RoundedCornerShape(Radius.DP_8),
                            )
                        }
                    )
                    .menuAnchor()
                    .onGloballyPositioned { coordinate ->
                        coordinate
                            .boundsInWindow()
                            .let { rect ->
                                if ((rect.top != 0f) or (rect.bottom != 0f)) {
                                    // Open the menu upward when there is more room above the field than below
                                    val freeSpaceAbove =
                                        rect.top - topLimit
                                    // Bounds with top and bottom both 0 are skipped as not yet
                                    // placed. Example: window height 2000 px with top 0 and a 96
                                    // px margin gives topLimit 96. A field spanning 1500 to 1600
                                    // has 1404 px free above and 2000 - 96 - 1600 = 304 px below,
                                    // so the menu opens upward.
                                    val freeSpaceBelow =
                                        windowSize.height - endButtonHeightPx - rect.bottom
                                    opensUpward = freeSpaceAbove > freeSpaceBelow
                                }
                            }
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows the selection, else the hint, else nothing; weight(1f) lets the text take
                // the width left over by the arrow.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(Spacing.DP_16),
                    text = selectedItem.ifEmpty { hint ?: "" },
                    color = if (enabled) MaterialTheme.dsColorsV2.deepBlue.deepBlue800 else MaterialTheme.dsColorsV2.deepBlue.deepBlue400,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = if (textAlignEnd) TextAlign.End else TextAlign.Start,

                    )
                // Rotated 90 degrees while open and 270 degrees while closed.
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = Spacing.DP_16)
                        .rotate(if (expanded) 90f else 270f)
                        .size(14.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)

                )
            }

            // The menu container takes its shape from the theme's extraSmall slot, so this local
            // override squares the two corners that touch the field and rounds the far ones,
            // matching opensUpward.
            MaterialTheme(
                shapes = MaterialTheme.shapes.copy(
                    extraSmall = RoundedCornerShape(
                        topStart = if (opensUpward) Radius.DP_8 else 0.dp,
                        topEnd = if (opensUpward) Radius.DP_8 else 0.dp,
                        bottomEnd = if (opensUpward) 0.dp else Radius.DP_8,
                        bottomStart = if (opensUpward) 0.dp else Radius.DP_8,
                    )
                )
            ) {
                // exposedDropdownSize gives the menu the anchor's width; the white background is
                // applied even when hideBackground drops the border.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier
                        .exposedDropdownSize()
                        .background(MaterialTheme.dsColorsV2.white)
                        .then(
                            if (hideBackground) {
                                Modifier
                            } else {
                                Modifier
                                    .borderRoundedPartial(
                                        strokeWidth = 1.dp,
                                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                                        cornerRadius = Radius.DP_8,
                                        removeTop = opensUpward.not(),
                                        removeBottom = opensUpward,
                                    )
                            }
                        )
                ) {
                    // Each row is assumed to be 50dp tall. Because these values are remembered
                    // without keys, the item height and the 40% screen-height cap keep their first
                    // values for as long as the field stays composed.
                    val itemHeight by remember { mutableStateOf(50.dp) }
                    val heightDp: Dp = LocalConfiguration.current.screenHeightDp.dp
                    val menuMaxHeight by remember { mutableStateOf(heightDp * 0.4F) }
                    // Recomputed only when the item count changes. Example: on an 800dp screen the
                    // cap is 320dp, so 5 items give 250dp, while 10 items would give 500dp and are
                    // capped at 320dp.
                    val dropdownHeight by remember(itemsList.size) {
                        mutableStateOf(minOf(itemHeight * itemsList.size.toFloat(), menuMaxHeight))

                    }
                    // A non-null listMaxHeight replaces the computed height entirely, and the
                    // LazyColumn scrolls inside this fixed box.
                    Box(
                        modifier = Modifier
                            .width(windowSize.width.dp)
                            .height(listMaxHeight ?: dropdownHeight),
                        contentAlignment = Alignment.TopStart
                    ) {
                        LazyColumn {
                            // Rows are created lazily by index. A click closes the menu before
                            // reporting the item, so the caller sees the menu already closed.
                            items(itemsList.size) { index ->
                                val item = itemsList[index]
                                DropdownMenuItem(
                                    text = {
                                        Text(
                                            text = item,
                                            modifier = Modifier,
                                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                                            fontSize = 14.sp
                                        )
                                    },
                                    onClick = {
                                        expanded = false
                                        onItemSelected(item)
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 8.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
        // The error text appears under the field; with textAlignEnd it moves to the column's end
        // edge.
        if (error != null) {
            Text(
                modifier = Modifier
                    .then(
                        if (textAlignEnd) {
                            Modifier.align(Alignment.End)
                        } else {
                            Modifier
                        }
                    )
                    .padding(top = Spacing.DP_4),
                text = error,
                color = MaterialTheme.dsColorsV2.error.error500,
                fontSize = FontSize.SMALL_2
            )
        }
    }
}

/**
 * Fully controlled by the caller. isExpanded defaults to true, so the menu shows as soon as this
 * is composed. Picking an item only calls onItemSelected and does not close the menu; only a
 * dismiss calls onClose. The menu is placed relative to the Box built from modifier.
 */
@Composable
fun DropDownListLight(
    modifier: Modifier = Modifier,
    items: List<String>,
    isExpanded: Boolean = true,
    onItemSelected: (item: String) -> Unit,
    onClose: () -> Unit
) {

    Box(modifier = modifier) {

        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { onClose() },
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.white)
        ) {
            // Every item is composed up front rather than lazily.
            items.forEach { item ->
                DropdownMenuItem(
                    text = {
                        Text(
                            modifier = Modifier.padding(horizontal = 8.dp),
                            text = item,
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )
                    },
                    onClick = {
                        onItemSelected(item)
                    }
                )
            }
        }
    }
}

/**
 * The caller controls whether the menu is open. Items at an index below segmentThreshold are
 * always listed, and the rest sit behind a row labelled segmentLabel that expands them in place. A
 * non-null maxHeight caps the menu's height; passing null removes the cap.
 */
@Composable
@ExperimentalMaterial3Api
fun DropDownListSegmented(
    modifier: Modifier = Modifier,
    selectedItem: String? = null,
    items: List<String>,
    isExpanded: Boolean = true,
    segmentLabel: String,
    segmentThreshold: Int = 3,
    maxHeight: Dp? = 400.dp,
    onItemSelected: (item: String) -> Unit,
    onClose: () -> Unit
) {
    // Controls only the hidden group, not the menu itself. It starts collapsed each time this
    // composable enters composition.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { onClose() },
            modifier = Modifier
                .background(MaterialTheme.dsColorsV2.white)
                .then(
                    if (maxHeight != null) Modifier.heightIn(max = maxHeight) else Modifier
                )
        ) {
            // The split is rebuilt on every recomposition of the menu content. Example: threshold
            // 3 with items a, b, c, d, e gives a, b, c visible and d, e hidden. A threshold of 0
            // or below hides everything, and one at or above the item count means no toggle row.
            val listVisible = mutableListOf<String>()
            val listHidden = mutableListOf<String>()
            items.forEachIndexed { index, item ->
                if (index < segmentThreshold) {
                    listVisible.add(item)
                } else {
                    listHidden.add(item)
                }
            }
            val noHiddenItems = listHidden.isEmpty()
            // Selection is matched by string equality, so duplicate entries that equal
            // selectedItem are all marked.
            listVisible.forEach { item ->
                DropDownListSegmentedItem(
                    isSelected = item == selectedItem,
                    item,
                    onItemSelected
                )
            }
            // The toggle row and hidden group exist only when at least one item passed the
            // threshold.
            if (noHiddenItems.not()) {
                Row(
                    modifier = Modifier
                        .clickable { expanded = !expanded }
                        .padding(vertical = Spacing.MD, horizontal = Spacing.XL),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Points one way at 180 degrees while collapsed and turns to 270 degrees while
                    // the hidden group is shown.
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow),
                        contentDescription = "",
                        modifier = Modifier
                            .size(14.dp)
                            .rotate(if (expanded) 270f else 180f),
                        colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                    )
                    Spacer(modifier = Modifier.size(Spacing.XS))
                    Text(
                        text = segmentLabel,
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        fontSize = 14.sp,
                    )
                }
                // The hidden group animates in and out below the toggle row, and it still counts
                // toward the menu's maxHeight limit.
                AnimatedVisibility(visible = expanded) {
                    Column(
                        modifier = Modifier,
                    ) {
                        listHidden.forEach { item ->
                            DropDownListSegmentedItem(
                                isSelected = item == selectedItem,
                                item,
                                onItemSelected
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one clickable row: a check icon when selected, otherwise a Spacer of Spacing.XL in the
 * icon's place so the row keeps a leading gap, then the item text after a Spacing.MD gap. Tapping
 * reports the item and leaves closing the menu to the caller.
 */
@Composable
private fun DropDownListSegmentedItem(
    isSelected: Boolean,
    item: String,
    onItemSelected: (item: String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemSelected(item) }
            .padding(Spacing.MD),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isSelected) {
            Image(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp),
            )
        } else {
            Spacer(modifier = Modifier.size(Spacing.XL))
        }
        Spacer(modifier = Modifier.size(Spacing.MD))
        Text(
            text = item,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = 14.sp
        )
    }
}
