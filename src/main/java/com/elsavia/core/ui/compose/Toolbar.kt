/*
 * Two Compose toolbars. CustomToolbar builds one row: an optional back button, then a weighted
 * column holding the title and an optional subtitle, then any custom content, then at most one
 * trailing action chosen by its ToolbarAction subtype. FullToolbar builds a box below the status
 * bar inset, with the back icon pinned at start, the title centred and a row of icon actions
 * pinned at end. Each click handler is wrapped in remember, keyed on its callback or action, so
 * recomposition reuses the lambda until that key changes. The two composables share no state.
 */
package com.elsavia.core.ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * CUSTOM TOOLBAR
 */

@Composable
fun CustomToolbar(
    modifier: Modifier = Modifier,
    title: String,
    autoResizeTitle: Boolean = false,
    titleSize: TextUnit = 22.sp,
    titleWeight: FontWeight = FontWeight.Bold,
    titleMinFontSize: TextUnit = FontSize.SMALL_1,
    titleSoftWrap: Boolean = false,
    subtitle: String? = null,
    centerTitle: Boolean = false,
    titleMaxLines: Int = 1,
    toolbarPadding: PaddingValues? = PaddingValues(horizontal = Spacing.MD),
    titlePadding: PaddingValues? = PaddingValues(horizontal = Spacing.XL, vertical = Spacing.XS),
    action: ToolbarAction? = null,
    customAction: CustomAction? = null,
    backgroundColor: Color = MaterialTheme.dsColorsV2.white,
    contentColor: Color = MaterialTheme.dsColorsV2.textPrimary,
    @DrawableRes backIcon: Int? = R.drawable.toolbar_back_button_icon,
    backAction: (() -> Unit)? = null,
) {
    // A null toolbarPadding leaves the modifier chain unchanged, so the row gets no padding at
    // all.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .fillMaxWidth()
            .let { if (toolbarPadding != null) it.padding(toolbarPadding) else it },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button appears whenever backIcon is non-null, even if backAction is null; in
        // that case the button is shown but its click does nothing.
        backIcon?.let { drawableResId ->
            val onBackClickInvoke: () -> Unit = remember(backAction) {
                {
                    backAction?.invoke()
                }
            }
            IconButton(
                onClick = onBackClickInvoke,
                modifier = Modifier
                    .padding(end = 6.dp)
            ) {
                // The icon is loaded through vectorResource, so backIcon must point to a vector
                // drawable; it is tinted with contentColor like the title.
                Icon(
                    modifier = Modifier
                        .size(24.dp),
                    imageVector = ImageVector.vectorResource(drawableResId),
                    contentDescription = "Back button",
                    tint = contentColor
                )
            }
        }

        // weight(1f) gives the title column whatever width the back button and actions leave, so a
        // long title is ellipsized instead of pushing the actions out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .let {
                    // Padding is resolved as left-to-right, and start becomes 0 when a back icon
                    // is shown, since the button's own 6.dp end padding already separates them.
                    // With the default padding this gives start 0 and end XL when a back icon is
                    // present, and XL on both sides when it is absent.
                    if (titlePadding != null) it.padding(
                        start = if(backIcon != null) 0.dp else titlePadding.calculateStartPadding(LayoutDirection.Ltr),
                        top = titlePadding.calculateTopPadding(),
                        end = titlePadding.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = titlePadding.calculateBottomPadding(),
                    ) else it
                }
        ) {
            // The title's weight, alignment, ellipsis and line limit come from the parameters, and
            // the autoResizeTitle flag and titleMinFontSize are passed along unchanged.
            AutoResizableText(
                text = title,
                autoSize = autoResizeTitle,
                color = contentColor,
                fontSize = titleSize,
                fontWeight = titleWeight,
                textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                minFontSize = titleMinFontSize,
                softWrap = titleSoftWrap,
                maxLines = titleMaxLines
            )

            // The subtitle uses the title's alignment and titleMaxLines but has a fixed SMALL_2
            // size.
            subtitle?.let {
                Text(
                    text = it,
                    color = contentColor,
                    fontSize = FontSize.SMALL_2,
                    textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = titleMaxLines
                )
            }
        }

        // Custom content is drawn after the weighted column, so it appears just before the
        // standard action on the end side.
        customAction?.content?.invoke()

        when (action) {
            is ToolbarAction.ToolbarIconAction -> {
                // The lambda is rebuilt only when a different action is passed, and a null
                // action.action makes the click do nothing.
                val onClickInvoke: () -> Unit = remember(action) {
                    {
                        action.action?.invoke()
                    }
                }
                IconButton(onClick = onClickInvoke) {
                    // The circular background falls back to the toolbar colour when the action has
                    // none. Because padding comes after size, the glyph is inset inside the
                    // action.size circle rather than enlarging it.
                    Icon(
                        modifier = Modifier
                            .size(action.size)
                            .background(
                                action.backgroundColor ?: backgroundColor, shape = CircleShape
                            )
                            .padding(action.padding),
                        painter = painterResource(action.iconId),
                        contentDescription = "",
                        tint = action.iconTint
                    )
                }
            }

            is ToolbarAction.ToolbarTextAction -> {
                // The click modifier is added only when a callback exists, so a text action
                // without one gets no click handling.
                Text(
                    modifier = Modifier
                        .then(
                            if (action.action != null) {
                                val onClickInvoke: () -> Unit = remember(action) {
                                    {
                                        action.action?.invoke()
                                    }
                                }
                                // clickable comes before background and padding, so the touch area
                                // covers the whole padded, coloured label.
                                Modifier.clickable(onClick = onClickInvoke)
                            } else {
                                (Modifier)
                            }
                        )
                        .background(action.backgroundColor ?: backgroundColor)
                        .padding(action.padding),
                    text = action.text,
                    color = action.textColor,
                    fontSize = action.textSize,
                    fontWeight = action.titleWeight
                )
            }

            // With no action, nothing is drawn after the custom content.
            null -> {
                // Nothing
            }
        }
    }
}


/**
 * Builds a wider header: a title centred between a start back icon and a row of end-aligned icon
 * actions, placed below the status bar.
 */
@Composable
fun FullToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    maxLines: Int = 2,
    borderColor: Color = MaterialTheme.dsColorsV2.white,
    actions: List<ToolbarAction.ToolbarIconAction> = emptyList(),
    @DrawableRes backIcon: Int? = R.drawable.ic_back,
    backAction: (() -> Unit)? = null,
) {
    // The outer column paints backgroundPrimary, and the inner box applies statusBarsPadding
    // before its own background. As a result the status bar area shows backgroundPrimary, while
    // borderColor fills only the toolbar below it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.backgroundPrimary)
    ) {
        // Box stacks its children, so the back icon, title and action row overlap and are placed
        // only by their own align modifiers.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .background(borderColor)
                .padding(top = Spacing.XL, bottom = Spacing.XL_2)
                .padding(horizontal = Spacing.XL),
            contentAlignment = Alignment.TopStart
        ) {

            // The back icon is clipped to a circle before clickable, which keeps the touch ripple
            // round; its tint is fixed to deepBlue800 rather than taken from a parameter.
            backIcon?.let {
                val onBackClickInvoke: () -> Unit = remember(backAction) { { backAction?.invoke() } }
                Image(
                    painter = painterResource(backIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onBackClickInvoke),
                    colorFilter = ColorFilter.tint(color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                )
            }

            // The title gets the same padding on both sides so it stays visually centred while
            // leaving room for the icons at each edge.
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(
                            horizontal = if (backIcon != null || actions.isNotEmpty()) {
                                // Each action reserves 24.dp plus one LG. For example, three
                                // actions reserve LG + 72.dp on each side, while a back icon alone
                                // or a single action reserves 36.dp.
                                if (actions.size > 1){
                                    (Spacing.LG + (24.dp * actions.size))
                                } else {
                                    36.dp
                                }
                            } else {
                                // With no back icon and no actions, the title may use the full
                                // width of the box.
                                0.dp
                            }
                        ),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    maxLines = maxLines,
                )
            }

            // Actions sit at the end edge, spaced XL apart, and are drawn in list order.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
                verticalAlignment = Alignment.Top
            ) {
                // Each action gets its own remembered lambda keyed on that action, and a null
                // action.action makes its click do nothing.
                actions.forEach { action ->
                    val onClickInvoke: () -> Unit =
                        remember(action) { { action.action?.invoke() } }

                    Image(
                        painter = painterResource(action.iconId),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .let {
                                // A circular background is added only when backgroundColor is set.
                                // Clip and clickable follow so the ripple stays round, and padding
                                // comes last so the icon shrinks inside the fixed 24.dp.
                                action.backgroundColor?.let { backgroundColor ->
                                    it.then(
                                        Modifier.background(
                                            color = backgroundColor,
                                            shape = CircleShape
                                        )
                                    )
                                } ?: it
                            }
                            .clip(CircleShape)
                            .clickable(onClick = onClickInvoke)
                            .padding(action.padding),
                        colorFilter = ColorFilter.tint(color = action.iconTint)
                    )
                }
            }
        }
    }
}
