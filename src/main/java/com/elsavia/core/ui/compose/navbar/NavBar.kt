/*
 * Draws a bottom navigation bar with four tab buttons, an optional raised AI button in the centre
 * slot, an animated indicator under the selected tab, and a full-window tooltip dialog around a
 * copy of the AI button. Each NavBarButton reports its measured position upward through
 * onPosition. NavBar keeps those pixel values in remembered state and feeds the selected tab's x
 * into an animated offset for the indicator. The HOME report also sets the indicator's y and the
 * width used by NavBarAIButton and TooltipBubbleContent, so the AI button has no size until HOME
 * has been laid out. Selection is not stored here: taps go out through onItemSelected and come
 * back as state.selectedItem.
 */
package com.elsavia.core.ui.compose.navbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import com.elsavia.core.R
import com.elsavia.core.utils.DensityUtils
import com.elsavia.data.utils.dipToPx
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.delay

/**
 * Renders entirely from NavBarUiState and reports taps and tooltip dismissal through the two
 * callbacks. It holds only layout and animation state of its own. The whole bar slides down by its
 * own full height over 150 ms when state.isVisible is false or the keyboard is open, and slides
 * back up the same way.
 */
@Suppress("MagicNumber")
@Composable
fun NavBar(
    state: NavBarUiState,
    onItemSelected: (NavBarItem) -> Unit,
    onDismissToolTip: () -> Unit,
) {
    AnimatedVisibility(
        visible = state.isVisible && !state.isKeyboardOpen,
        enter = slideInVertically(animationSpec = tween(150)) { it },
        exit = slideOutVertically(animationSpec = tween(150)) { it },
    ) {
        // The outer Box takes the height of its tallest child (IntrinsicSize.Max), so the white
        // bar, which fills that height, stretches if the AI button is taller. The bar and the AI
        // button are siblings here, so the button draws over the bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .height(IntrinsicSize.Max),
        ) {
            // detectorWidth is HOME's width in dp, copied from its onPosition report. It stays
            // 0.dp until HOME is first laid out, and the AI button's diameter is the smaller of
            // 76.dp and this width.
            val density = LocalDensity.current
            var detectorWidth by remember { mutableStateOf(0.dp) }
            // The white bar starts Spacing.LG below the top of the outer Box, which leaves room
            // above it for the raised AI button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.LG)
                    .fillMaxHeight()
                    .background(MaterialTheme.dsColorsV2.white),
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(MaterialTheme.dsColorsV2.white),
                )
                // isTooltipTracking turns true at the first HOME report and never turns false
                // again. Despite its name, showTooltip is the indicator's target x in pixels, not
                // a visibility flag.
                var isTooltipTracking by remember { mutableStateOf(false) }
                var showTooltip by remember { mutableIntStateOf(-50) }

                // These hold the latest reported x, in root pixels, of each tab's indicator spot;
                // startPosAnim is HOME's. showTopAnim is the indicator's y, set only from HOME's
                // report, so every tab uses HOME's height for it.
                var startPosAnim by remember { mutableIntStateOf(0) }
                var catalogPos by remember { mutableIntStateOf(0) }
                var assistPos by remember { mutableIntStateOf(0) }
                var cartPos by remember { mutableIntStateOf(0) }
                var showTopAnim by remember { mutableIntStateOf(0) }

                // Place l'indicateur sous l'onglet sélectionné
                LaunchedEffect(state.selectedItem, isTooltipTracking) {
                    // Nothing moves until HOME has reported its first position; before that every
                    // stored x is still 0. Selecting AI, or any item not listed, leaves the
                    // indicator at its last x. This runs when the selection changes or tracking
                    // starts, so later position updates alone never move the indicator.
                    if (isTooltipTracking) {
                        showTooltip =
                            when (state.selectedItem) {
                                NavBarItem.HOME -> startPosAnim
                                NavBarItem.CATALOG -> catalogPos
                                NavBarItem.ASSIST -> assistPos
                                NavBarItem.CART -> cartPos
                                else -> showTooltip
                            }
                    }
                }
                // Each tab, and the filler, has weight 0.2f. With four tabs, each one gets a
                // quarter of the width. With the filler added, each of five slots gets a fifth,
                // and the empty middle slot lies under the centred AI button.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.LG)
                            .let {
                                if (!state.isAiEnabled) {
                                    it.padding(bottom = Spacing.MD)
                                } else {
                                    it
                                }
                            },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    val context = LocalContext.current
                    // HOME's report does more than store x. It sets the indicator's y to the
                    // button's height plus NavBarButton's 2.dipToPx offset plus 12.dipToPx here.
                    // It also records the button width that sizes both AI buttons.
                    NavBarButton(
                        icon = R.drawable.picto_nav_home,
                        title = R.string.home_tab_title,
                        isSelected = (state.selectedItem == NavBarItem.HOME),
                        onPosition = { posX, posY, width ->
                            startPosAnim = posX
                            showTopAnim = 12.dipToPx(context) + posY
                            detectorWidth = with(density) { width.toDp() }
                            if (!isTooltipTracking) {
                                // The first HOME report moves the indicator under HOME, and the
                                // effect above then moves it under the selected item. The
                                // animation slides it from its starting
                                // x of -50 to that spot.
                                showTooltip = startPosAnim
                                isTooltipTracking = true
                            }
                        },
                        onClick = {
                            onItemSelected(NavBarItem.HOME)
                        },
                    )
                    // CATALOG, ASSIST and CART report x only; the indicator's y and the AI
                    // button's width come from HOME alone.
                    NavBarButton(
                        icon = R.drawable.picto_nav_catalog,
                        title = R.string.catalog_tab_title,
                        isSelected = (state.selectedItem == NavBarItem.CATALOG),
                        onPosition = { posX, _, _ ->
                            catalogPos = posX
                        },
                        onClick = {
                            onItemSelected(NavBarItem.CATALOG)
                        },
                    )
                    // The filler sits between CATALOG and ASSIST, which makes it the third of five
                    // equal slots, where the centred AI button lands.
                    if (state.isAiEnabled) NavBarFiller()
                    NavBarButton(
                        icon = R.drawable.picto_nav_assist,
                        title = R.string.assist_tab_title,
                        isSelected = (state.selectedItem == NavBarItem.ASSIST),
                        onPosition = { posX, _, _ ->
                            assistPos = posX
                        },
                        onClick = {
                            onItemSelected(NavBarItem.ASSIST)
                        },
                    )
                    // The badge shows only for a positive cart count, so NavBarButton's empty-text
                    // branch for a count of 0 is not reached from this call.
                    NavBarButton(
                        icon = R.drawable.picto_nav_cart,
                        title = R.string.cart_tab_title,
                        isSelected = (state.selectedItem == NavBarItem.CART),
                        showBadge = state.itemsInCart > 0,
                        badgeCount = state.itemsInCart,
                        onPosition = { posX, _, _ ->
                            cartPos = posX
                        },
                        onClick = {
                            onItemSelected(NavBarItem.CART)
                        },
                    )
                }

                // Déplacement de la barre orange
                val offset =
                    animateIntOffsetAsState(
                        targetValue = IntOffset(showTooltip, showTopAnim),
                        label = "offset",
                    )

                // The indicator is a 12.dp by 4.dp pill. Its offset lambda reads the animated
                // value during placement, so each frame moves it without recomposing the Spacer.
                // No animation spec is given to animateIntOffsetAsState, so it uses the library's
                // default spring, and a change of tab or of HOME's y glides rather than jumps.
                Spacer(
                    Modifier
                        .offset { offset.value }
                        .width(12.dp)
                        .height(4.dp)
                        .background(
                            MaterialTheme.dsColorsV2.orange.orange900,
                            RoundedCornerShape(Radius.FULL),
                        ),
                )
            }

            // With AI on, the AI button is laid over the bar's top edge, centred across the full
            // width at HOME's width capped at 76.dp; tapping it reports NavBarItem.AI.
            if (state.isAiEnabled) {
                NavBarAIButton(
                    width = detectorWidth,
                    animate = true,
                ) {
                    onItemSelected(NavBarItem.AI)
                }
            }

            // The tooltip needs both the flag and AI to be on. It opens as a Dialog that spans the
            // whole window (platform width off, decor not fitted to system windows), so the
            // backdrop covers the screen. The dialog's dismiss request, a tap on the backdrop and
            // a tap on its AI button all call onDismissToolTip. The AI tap then also reports
            // NavBarItem.AI, in that order.
            if (state.showTooltip && state.isAiEnabled) {
                Dialog(
                    onDismissRequest = { onDismissToolTip() },
                    properties = DialogProperties(
                        usePlatformDefaultWidth = false,
                        decorFitsSystemWindows = false,
                    ),
                ) {
                    // detectorWidth is passed as itemHeight, so the tooltip's AI button gets the
                    // same min(76.dp, width) diameter as the one in the bar.
                    TooltipBubbleContent(
                        itemHeight = detectorWidth,
                        onDismiss = { onDismissToolTip() },
                        onItemSelected = {
                            onDismissToolTip()
                            onItemSelected(NavBarItem.AI)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Fills the window with a tinted backdrop that dismisses on any tap it receives, and stacks a
 * balloon-shaped card and a copy of the AI button at the bottom. Only the AI button has its own
 * click handler. Taps on the card, its cross icon included, fall through to the backdrop and
 * dismiss.
 */
@Suppress("LongMethod", "MagicNumber")
@Composable
fun TooltipBubbleContent(
    itemHeight: Dp,
    onDismiss: () -> Unit,
    onItemSelected: () -> Unit,
) {
    val shape = BalloonShape()

    // navigationBarsPadding keeps the bottom-anchored column above the system navigation bar, the
    // same inset NavBar's own outer Box applies.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .clickable { onDismiss() }
                .background(color = Color(0xB21B1D29))
                .zIndex(1f),
        contentAlignment = Alignment.TopStart,
    ) {
        // The column is anchored to the bottom, so the AI button at its end sits at the bottom
        // edge with the card directly above it.
        Column(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Modifier order builds the card. The first Spacing.XL padding is a margin outside the
            // shape. clip comes before the fills, so the white and both images are cut to
            // BalloonShape. background_tooltip_2 is painted first and background_tooltip over it.
            // The last two paddings inset the content, leaving twice Spacing.XL at the bottom.
            Row(
                modifier =
                    Modifier
                        .padding(Spacing.XL)
                        .fillMaxWidth()
                        .clip(shape)
                        .background(MaterialTheme.dsColorsV2.white)
                        .paint(
                            painter = painterResource(R.drawable.background_tooltip_2),
                            contentScale = ContentScale.FillBounds,
                        ).paint(
                            painter = painterResource(R.drawable.background_tooltip),
                            contentScale = ContentScale.FillBounds,
                        ).padding(Spacing.XL)
                        .padding(bottom = Spacing.XL),
                horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                verticalAlignment = Alignment.Top,
            ) {
                // The leading icon gets Spacing.XL of top padding and a 32.dp square, and the
                // inner Spacing.XXS padding shrinks the glyph inside that square.
                Icon(
                    painterResource(R.drawable.ic_tooltip),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(top = Spacing.XL)
                            .size(32.dp)
                            .padding(Spacing.XXS),
                    tint = MaterialTheme.dsColorsV2.orange.orange800,
                )

                // weight(1f) gives the text column all the width left between the two icons and
                // the Spacing.MD gaps, so long text wraps here instead of pushing the cross off
                // the card.
                Column(
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(top = Spacing.XL),
                    verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title's colour comes from a linear gradient brush set on a copy of the
                    // current text style, not from the color parameter.
                    Text(
                        text = stringResource(id = R.string.tooltip_title),
                        fontSize = FontSize.TEXT_MD,
                        fontWeight = FontWeight.Bold,
                        style =
                            LocalTextStyle.current.copy(
                                brush =
                                    Brush.linearGradient(
                                        listOf(
                                            Color(0xFFF36C02),
                                            Color(0xFFAA62EA),
                                        ),
                                    ),
                            ),
                    )

                    Text(
                        text = stringResource(id = R.string.tooltip_text),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_XS,
                        fontWeight = FontWeight.Medium,
                    )
                }

                // The cross has no click handler of its own, so a tap on it reaches the backdrop's
                // clickable and dismisses.
                Icon(
                    painterResource(R.drawable.cross_dark),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
                )
            }

            // This AI button has its own clickable, so a tap on it calls onItemSelected and is
            // consumed before it reaches the backdrop.
            NavBarAIButton(
                width = itemHeight,
                animate = true,
                onClick = { onItemSelected() },
            )
        }
    }
}

/**
 * Draws one tab: an icon, a 6.dp gap and a one-line label, tinted with selectedColor when
 * selected. After each layout it reports three values in root pixels: the x where the indicator
 * should start, its own height plus an offset, and its width.
 */
@Suppress("LongParameterList")
@Composable
private fun RowScope.NavBarButton(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    isSelected: Boolean,
    selectedColor: Color = MaterialTheme.dsColorsV2.orange.orange900,
    showBadge: Boolean = false,
    badgeCount: Int = 0,
    onPosition: (Int, Int, Int) -> Unit,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val textColor = if (isSelected) selectedColor else MaterialTheme.dsColorsV2.deepBlue.deepBlue800
    // The source is remembered so it survives recomposition. With indication = null, the tab shows
    // no press ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier =
            Modifier
                .onGloballyPositioned { layoutCoordinates ->
                    val indicatorOffset = DensityUtils.dpToPx(6)
                    // x is the tab's left edge in root coordinates, plus half its width (integer
                    // division), minus DensityUtils.dpToPx(6), then truncated. For example, a tab
                    // at 270.0 that is 270 px wide, with an offset of 18, gives 270 + 135 - 18 =
                    // 387. The 6 is half the 12.dp indicator width in NavBar, so the pill is
                    // centred under the tab.
                    onPosition(
                        (
                            layoutCoordinates.positionInRoot().x +
                                layoutCoordinates.size.width / 2 - indicatorOffset
                        ).toInt(),
                        layoutCoordinates.size.height + 2.dipToPx(context),
                        layoutCoordinates.size.width,
                    )
                }.weight(0.2f)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) { onClick() },
        contentAlignment = Alignment.TopCenter,
    ) {
        // The same label serves as the visible text and as the icon's content description.
        val label = stringResource(title)
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(icon),
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(textColor),
                contentDescription = label,
            )

            Spacer(modifier = Modifier.size(6.dp))

            Text(
                text = label,
                color = textColor,
                fontSize = FontSize.SMALL_1,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The badge is drawn after the column, so it sits over the icon, 10.dp right of
        // top-centre. A count of 0 or less shows an empty circle.
        if (showBadge) {
            Box(
                modifier =
                    Modifier
                        .offset(x = 10.dp)
                        .size(14.dp)
                        .background(MaterialTheme.dsColorsV2.orange.orange800, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = if (badgeCount > 0) badgeCount.toString() else "",
                    color = MaterialTheme.dsColorsV2.white,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

/**
 * An empty slot with the same 0.2f weight as a tab. NavBar adds it only when AI is enabled, so the
 * AI button has a free centre slot.
 */
@Composable
private fun RowScope.NavBarFiller() {
    Box(modifier = Modifier.padding(top = 4.dp).weight(0.2f))
}

/**
 * Draws a circular AI button whose diameter is the smaller of 76.dp and width, so a width of 0.dp
 * gives a button of zero size. The white fill behind the Spacing.XS padding leaves a white ring
 * around either a static background image or, when animate is true, a shifting sweep gradient. The
 * AI logo is drawn on top in both cases.
 */
@Suppress("MagicNumber")
@Composable
private fun NavBarAIButton(
    width: Dp,
    animate: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // clip comes before clickable, so the press ripple is cut to the circle.
        Box(
            modifier =
                Modifier
                    .align(Alignment.TopCenter)
                    .size(min(76.dp, width))
                    .clip(CircleShape)
                    .clickable { onClick() }
                    .background(MaterialTheme.dsColorsV2.white)
                    .padding(Spacing.XS),
            contentAlignment = Alignment.Center,
        ) {
            if (!animate) {
                Image(
                    painter = painterResource(R.drawable.picto_nav_ai_background),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                // État initial des couleurs - générer les couleurs du cycle dès le départ
                var colorState1 by remember { mutableStateOf(Color(color = 0xFF7F9FFF)) }
                // The first state is also the last stop in colorSweep, so the sweep gradient's
                // start and end meet in the same colour with no visible seam.
                var colorState2 by remember { mutableStateOf(Color(color = 0xFF9747FF)) }
                var colorState3 by remember { mutableStateOf(Color(color = 0xFFF36C02)) }

                // Liste des couleurs pour le gradient
                val colorSweep =
                    listOf(
                        colorState1,
                        colorState2,
                        colorState3,
                        colorState1, // Boucle fermée
                    )

                // Runs once for as long as this button stays composed. delay is a cancellation
                // point, so the endless loop stops when the button leaves the composition. Each
                // pass writes the three colour states, and each write makes this scope recompose
                // and rebuild colorSweep and the brush, about every 20 ms.
                LaunchedEffect(Unit) {
                    // Cycle de couleurs: Bleu -> Violet -> Orange -> Bleu
                    val cycleDuration = 5000 // 5 secondes pour un cycle complet
                    // Progress comes from wall-clock time since the start, not from counting
                    // passes, so late frames skip ahead instead of slowing the cycle.
                    val startTime = System.currentTimeMillis()

                    while (true) {
                        // Délai court pour une animation fluide
                        delay(20)

                        // Calculer la progression dans le cycle (0.0 à 1.0)
                        val elapsed = (System.currentTimeMillis() - startTime) % cycleDuration
                        // For example, an elapsed time of 2000 ms gives progress 0.4, which falls
                        // in the second branch with normalizedProgress (0.4 - 0.33) * 3 = 0.21.
                        val progress = elapsed / cycleDuration.toFloat()

                        // In each third of the cycle, every state moves one step along the same
                        // three-colour loop. Each branch starts roughly where the previous one
                        // ended, so the colours appear to rotate around the sweep.
                        when {
                            progress < 0.33f -> {
                                val normalizedProgress = progress * 3 // 0.0 à 1.0
                                colorState1 =
                                    lerp(
                                        Color(color = 0xFF7F9FFF),
                                        Color(color = 0xFF9747FF),
                                        normalizedProgress,
                                    ) // Bleu -> Violet
                                colorState2 =
                                    lerp(
                                        Color(color = 0xFF9747FF),
                                        Color(color = 0xFFF36C02),
                                        normalizedProgress,
                                    ) // Violet -> Orange
                                colorState3 =
                                    lerp(
                                        Color(color = 0xFFF36C02),
                                        Color(color = 0xFF7F9FFF),
                                        normalizedProgress,
                                    ) // Orange -> Bleu
                            }

                            progress < 0.66f -> {
                                val normalizedProgress = (progress - 0.33f) * 3 // 0.0 à 1.0
                                colorState1 =
                                    lerp(
                                        Color(color = 0xFF9747FF),
                                        Color(color = 0xFFF36C02),
                                        normalizedProgress,
                                    ) // Violet -> Orange
                                colorState2 =
                                    lerp(
                                        Color(color = 0xFFF36C02),
                                        Color(color = 0xFF7F9FFF),
                                        normalizedProgress,
                                    ) // Orange -> Bleu
                                colorState3 =
                                    lerp(
                                        Color(color = 0xFF7F9FFF),
                                        Color(color = 0xFF9747FF),
                                        normalizedProgress,
                                    ) // Bleu -> Violet
                            }

                            else -> {
                                val normalizedProgress = (progress - 0.66f) * 3 // 0.0 à 1.0
                                colorState1 =
                                    lerp(
                                        Color(color = 0xFFF36C02),
                                        Color(color = 0xFF7F9FFF),
                                        normalizedProgress,
                                    ) // Orange -> Bleu
                                colorState2 =
                                    lerp(
                                        Color(color = 0xFF7F9FFF),
                                        Color(color = 0xFF9747FF),
                                        normalizedProgress,
                                    ) // Bleu -> Violet
                                colorState3 =
                                    lerp(
                                        Color(color = 0xFF9747FF),
                                        Color(color = 0xFFF36C02),
                                        normalizedProgress,
                                    ) // Violet -> Orange
                            }
                        }
                    }
                }

                // Gradient de balayage animé
                val colorBrush =
                    Brush.sweepGradient(
                        colors = colorSweep,
                    )

                // A gradient background
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(brush = colorBrush),
                )
            }

            // AI Logo
            Image(
                painter = painterResource(R.drawable.picto_nav_ai),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Renders the tooltip with a 160.dp width and no-op callbacks. Its AI button comes out at the
 * 76.dp cap, since min(76.dp, 160.dp) is 76.dp.
 */
@Composable
private fun TooltipBubbleContentPreview() {
    TooltipBubbleContent(
        itemHeight = 160.dp,
        onDismiss = {},
        onItemSelected = {},
    )
}
