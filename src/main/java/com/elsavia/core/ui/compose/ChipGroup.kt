/*
 * Renders a horizontally scrolling row of pill-shaped labels where at most one is highlighted, and
 * optionally nudges the whole row left and back to hint that it can be swiped. Selection is
 * controlled by the caller: a tap only reports the tapped index through onSelectedChanged, and the
 * highlight moves only when a new selectedIndex comes back. Each time selectedIndex changes, the
 * list scrolls so the chosen chip stays in view.
 */
package com.elsavia.core.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import com.elsavia.core.ui.compose.designsystem.utils.UpdateEffect
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ChipGroup(
    labels: List<String>,
    selectedIndex: Int? = null,
    animateBounce: Boolean = false,
    selectedTextColor: Color = MaterialTheme.dsColorsV2.white.copy(alpha = 0.8f),
    textColor: Color = MaterialTheme.dsColorsV2.textPrimary,
    borderColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
    onSelectedChanged: (Int) -> Unit = {}
) {
    val lazyListState = rememberLazyListState()

    // Animation du swipe "bounce"
    val offsetX = remember { Animatable(0f) }

    // animateBounce is read during composition, so the hint starts only when this composable
    // enters composition with the flag set; its key of Unit keeps it from restarting on
    // recomposition.
    if (animateBounce) {
        val coroutineScope = rememberCoroutineScope()
        LaunchedEffect(Unit) {
            delay(2000) // délai au lancement
            // Each pass launches its three-step animation without waiting for it. The 1000 ms
            // pause outlasts the 300+200+200 = 700 ms sequence, so the two passes never overlap:
            // they start at roughly 2000 ms and 3000 ms.
            repeat(2) {
                coroutineScope.launch {
                    // Swipe gauche rapide
                    offsetX.animateTo(-50f, tween(300, easing = LinearOutSlowInEasing))
                    // Rebond vers droite
                    offsetX.animateTo(30f, tween(200, easing = FastOutSlowInEasing))
                    // Retour à 0
                    offsetX.animateTo(0f, tween(200, easing = LinearOutSlowInEasing))
                }
                delay(1000)
            }
        }
    }

    // offsetX holds pixels and is converted to dp with the current density, so a -50 px swing is a
    // smaller dp distance on denser screens. Reading offsetX.value here recomposes on every
    // animation frame.
    val animatedModifier = if (animateBounce) {
        Modifier.offset(x = with(LocalDensity.current) { offsetX.value.toDp() })
    } else {
        Modifier
    }

    // The offset sits on the wrapping Box, so the whole row moves as one and the list's own scroll
    // position is untouched.
    Box(
        modifier = animatedModifier
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = Spacing.XL),
            horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        ) {
            items(labels.size) { index ->

                val label = labels[index]
                val shape = RoundedCornerShape(Radius.FULL)
                // With a null selectedIndex, or one outside 0 until labels.size, no chip is
                // highlighted.
                val isSelected = selectedIndex == index
                // The selected chip is filled with borderColor and has no outline. Unselected
                // chips are transparent with a borderColor outline, so both states use the same
                // colour.
                val bgColor = if (isSelected) borderColor else MaterialTheme.dsColorsV2.transparent

                Row(
                    modifier = Modifier
                        .background(bgColor, shape)
                        .clip(shape)
                        .then(
                            if (!isSelected) Modifier.border(
                                width = Stroke.SMALL,
                                color = borderColor,
                                shape = RoundedCornerShape(Radius.FULL)
                            )
                            else Modifier
                        )
                        .clickable {  onSelectedChanged(index) }
                        .padding(horizontal = Spacing.LG, vertical = Spacing.MD),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = label,
                        color = if (isSelected) selectedTextColor else textColor,
                        fontSize = FontSize.TEXT_SM,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }

    // The dp number of Spacing.XL_4 is passed as a pixel offset. Because it is negative, the
    // selected chip comes to rest that far in from the start edge rather than flush against it.
    selectedIndex?.let {
        UpdateEffect(it) {
            lazyListState.animateScrollToItem(it, -Spacing.XL_4.value.toInt())
        }
    }
}
