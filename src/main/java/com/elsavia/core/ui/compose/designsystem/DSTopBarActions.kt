/*
 * Defines the top-bar action buttons as composables. Each one maps the caller's flags and colors
 * to an icon or image resource and hands its onClick straight to the clickable element, with no
 * state kept between calls. Most wrap a single Icon in an IconButton. The notifications entry adds
 * an optional badge dot. The AI button either shows a static background image or a sweep gradient
 * whose three colors are animated by a coroutine, and its icon is drawn on top in both cases.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.TopCenter
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min

import com.elsavia.core.R

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

import kotlinx.coroutines.delay

/**
 * A stateless namespace. Callers place these functions inside a top bar's actions slot, and any
 * function can be called in any order.
 */
object DSTopBarActions {

    /**
     * IconButton supplies the touch target and ripple. The color is only applied as the icon tint,
     * and the default is read from the theme at the moment of composition.
     */
    @Composable
    fun Back(
        color: Color = MaterialTheme.dsColorsV2.white,
        onClick: () -> Unit
    ) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = stringResource(R.string.back),
                tint = color
            )
        }
    }

    @Composable
    fun Close(
        tint: Color = MaterialTheme.dsColorsV2.white,
        onClick: () -> Unit
    ) {
        IconButton(onClick = onClick) {
            Icon(
                painterResource(R.drawable.picto_close),
                contentDescription = stringResource(R.string.close),
                tint = tint
            )
        }
    }

    @Composable
    fun Search(
        color: Color = MaterialTheme.dsColorsV2.white,
        onClick: () -> Unit
    ) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(R.drawable.picto_search),
                contentDescription = stringResource(R.string.search),
                tint = color
            )
        }
    }

    /**
     * The isFavorite flag only selects between the two drawables. Toggling is left to the caller,
     * who must pass the new value back in after onClick.
     */
    @Composable
    fun Wishlist(
        isFavorite: Boolean = false,
        color: Color = MaterialTheme.dsColorsV2.white,
        onClick: () -> Unit
    ) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(
                    id = when (isFavorite) {
                        true -> R.drawable.picto_wishlist_added
                        else -> R.drawable.picto_wishlist
                    }
                ),
                contentDescription = stringResource(R.string.wishlist_tab_title),
                tint = color
            )
        }
    }

    @Composable
    fun WishlistPage(
        color: Color = MaterialTheme.dsColorsV2.white,
        onClick: () -> Unit
    ) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(R.drawable.ic_wishlist_page),
                contentDescription = stringResource(R.string.account_wishlist),
                tint = color
            )
        }
    }

    @Composable
    fun LoyaltyCard(
        color: Color = MaterialTheme.dsColorsV2.white,
        onClick: () -> Unit
    ) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(R.drawable.card_bar_code),
                contentDescription = stringResource(R.string.loyalty_card),
                tint = color
            )
        }
    }

    @Composable
    fun NotificationUpdateCard(
        color: Color = MaterialTheme.dsColorsV2.white,
        onClick: () -> Unit
    ) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(R.drawable.right_area),
                contentDescription = stringResource(R.string.loyalty_card),
                tint = color
            )
        }
    }

    @Composable
    fun Notifications(
        hasNewNotifications: Boolean,
        color: Color = MaterialTheme.dsColorsV2.white,
        onClick: () -> Unit
    ) {
        // Uses its own clickable Box instead of IconButton, so the touch area is the 28dp circle.
        // Clipping before clickable keeps the ripple inside that circle.
        Box(
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .clickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.picto_notifications),
                contentDescription = stringResource(R.string.notifications_entry),
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(color)
            )
            // The badge is aligned to the top-end corner of the 28dp box and inset by the padding,
            // so it overlaps the 20dp icon's corner. When the flag is false nothing is drawn.
            if (hasNewNotifications) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = Spacing.DP_4,
                            end = Spacing.DP_4
                        )
                        .size(8.dp)
                        .background(MaterialTheme.dsColorsV2.orange.orange200, CircleShape)
                )
            }
        }
    }

    /**
     * No tint is passed, so the icon takes the content color provided by IconButton. It also has
     * no content description.
     */
    @Composable
    fun Add(
        onClick: () -> Unit
    ) {
        IconButton(onClick = onClick) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = null
            )
        }
    }

    @Composable
    fun Edit(
        onClick: () -> Unit
    ) {
        IconButton(onClick = onClick) {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = null
            )
        }
    }

    /**
     * The width sets the size of the square slot. The clickable circle is capped at 76dp, so a
     * width of 100dp gives a 76dp circle at the slot's top centre, while 60dp gives 60dp.
     */
    @Composable
    fun AIButton(
        width: Dp,
        animate: Boolean,
        onClick: () -> Unit,
    ) {
        Box(Modifier, contentAlignment = TopStart) {
            Box(
                modifier = Modifier
                    .align(TopCenter)
                    .size(width),
                contentAlignment = Alignment.Center
            ) {
                // The order of modifiers matters here. Clip comes before clickable and background
                // so that both the ripple and the white fill are circular. Padding comes last, so
                // the white fill covers the whole circle and the content sits 4dp inside it,
                // leaving a white ring.
                Box(
                    modifier = Modifier
                        .align(TopCenter)
                        .size(min(76.dp, width))
                        .clip(CircleShape)
                        .clickable { onClick() }
                        .background(MaterialTheme.dsColorsV2.white)
                        .padding(Spacing.DP_4),
                    contentAlignment = Alignment.Center
                ) {
                    // When the button is not animating, a static image fills the area. In the
                    // other branch, the states and the effect exist only while this branch is
                    // composed. Switching animate off cancels the coroutine, and switching it back
                    // on restarts from the initial colors with a new start time.
                    if (!animate) {
                        Image(
                            painter = painterResource(id = R.drawable.picto_nav_ai_background),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                        )
                    } else {
                        // Each color starts at the value the one before it ends a third on, so the
                        // three colors rotate through the same set. These values are read while
                        // the brush is built below, so every write triggers recomposition.
                        val color1 = remember { mutableStateOf(Color(0xFF7F9FFF)) }
                        val color2 = remember { mutableStateOf(Color(0xFF9747FF)) }
                        val color3 = remember { mutableStateOf(Color(0xFFF36C02)) }

                        // Rotates the three gradient colors over a 5 second cycle.
                        LaunchedEffect(Unit) {
                            // Timing comes from the wall clock rather than from counting delays.
                            // This means slow frames or delayed resumes do not stretch the cycle.
                            val startTime = System.currentTimeMillis()

                            while (true) {
                                // Wakes about every 20ms, roughly 50 color updates a second, until
                                // the coroutine is cancelled.
                                delay(20)
                                // The modulo wraps the elapsed time into one 5000ms cycle. For
                                // example, 7500ms elapsed gives 2500ms.
                                val elapsedTime = (System.currentTimeMillis() - startTime) % 5000
                                val fraction = elapsedTime / 5000f

                                // The cycle is split into three thirds, and each rescales its span
                                // to a t of about 0 to 1. For example, a fraction of 0.5 falls in
                                // the second branch with t = (0.5 - 0.33) * 3 = 0.51, so each
                                // color is about halfway to the next one.
                                when {
                                    fraction < 0.33f -> {
                                        val t = fraction * 3

                                        color1.value = lerp(Color(0xFF7F9FFF), Color(0xFF9747FF), t)
                                        color2.value = lerp(Color(0xFF9747FF), Color(0xFFF36C02), t)
                                        color3.value = lerp(Color(0xFFF36C02), Color(0xFF7F9FFF), t)
                                    }

                                    fraction < 0.66f -> {
                                        val t = (fraction - 0.33f) * 3

                                        color1.value = lerp(Color(0xFF9747FF), Color(0xFFF36C02), t)
                                        color2.value = lerp(Color(0xFFF36C02), Color(0xFF7F9FFF), t)
                                        color3.value = lerp(Color(0xFF7F9FFF), Color(0xFF9747FF), t)
                                    }

                                    else -> {
                                        val t = (fraction - 0.66f) * 3

                                        color1.value = lerp(Color(0xFFF36C02), Color(0xFF7F9FFF), t)
                                        color2.value = lerp(Color(0xFF7F9FFF), Color(0xFF9747FF), t)
                                        color3.value = lerp(Color(0xFF9747FF), Color(0xFFF36C02), t)
                                    }
                                }
                            }
                        }

                        // The sweep gradient spreads the listed colors evenly around the full
                        // turn. Repeating color1 as the last stop makes the end of the sweep meet
                        // its start without a hard edge.
                        val brush = Brush.sweepGradient(
                            colors = listOf(
                                color1.value,
                                color2.value,
                                color3.value,
                                color1.value
                            )
                        )
                        // Fills the padded area with the gradient, clipped to a circle, so it sits
                        // inside the white ring.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(CircleShape)
                                .background(brush)
                        )
                    }
                    // Drawn after the background in both branches, so it always sits on top.
                    // ContentScale.Fit keeps its aspect ratio within the padded circle.
                    Image(
                        painter = painterResource(id = R.drawable.picto_nav_ai),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }

    /**
     * Follows the same pattern as the other tinted icon buttons: a fixed resource, a theme default
     * tint and onClick forwarded unchanged.
     */
    @Composable
    fun Information(
        color: Color = MaterialTheme.dsColorsV2.white,
        onClick: () -> Unit
    ) {
        IconButton(onClick = onClick) {
            Icon(
                painter = painterResource(R.drawable.information_circle),
                contentDescription = stringResource(R.string.information),
                tint = color
            )
        }
    }
}
