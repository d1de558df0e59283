/*
 * Draws a circular, clickable assistant logo inside a square box of the given width. When animate
 * is false, a static background drawable fills the circle. When it is true, a coroutine recomputes
 * three colors about every 20 ms, and a sweep gradient built from them fills the circle instead.
 * The logo image is drawn last, so it sits over whichever background was chosen.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.delay

@Composable
internal fun ChatbotButtonLogo(
    width: Dp,
    animate: Boolean,
    onClick: () -> Unit,
) {
    val colors = listOf(Color(0xFFF36C02), Color(0xFFAA62EA))

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(width),
            contentAlignment = Alignment.Center,
        ) {
            // The circle is capped at 76.dp: a width of 100.dp gives a 76.dp circle, while 60.dp
            // gives 60.dp, top-aligned in the square.
            val circleSize = minOf(76.dp, width)

            // Clipping comes before clickable, so only the circle takes taps. Padding comes after
            // the white background, so the white shows as a ring around the content.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .size(circleSize)
                    .clip(CircleShape)
                    .clickable { onClick() }
                    .background(MaterialTheme.dsColorsV2.white)
                    .padding(Spacing.XS),
                contentAlignment = Alignment.Center,
            ) {

                if (!animate) {
                    Image(
                        painter = painterResource(id = R.drawable.picto_nav_ai_background),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    // These starting values equal what the loop computes at fraction zero, so the
                    // first update causes no visible jump.
                    var color1 by remember { mutableStateOf(Color(0xFF7F9FFF)) }
                    var color2 by remember { mutableStateOf(Color(0xFF9747FF)) }
                    var color3 by remember { mutableStateOf(Color(0xFFF36C02)) }

                    // Rotates the three gradient colors through one full cycle every 5 seconds
                    LaunchedEffect(Unit) {
                        // Progress comes from wall-clock time rather than counted ticks, so late
                        // frames or long delays don't stretch the cycle.
                        val startTime = System.currentTimeMillis()
                        val transitionDuration = 5_000L

                        delay(20)

                        while (true) {
                            // The modulo wraps elapsed time into one period: 7250 ms elapsed gives
                            // 2250, so fraction is 0.45.
                            val elapsed = (System.currentTimeMillis() - startTime) % transitionDuration
                            val fraction = elapsed / transitionDuration.toFloat()

                            when {
                                // In each third of the period, every color moves one step along
                                // the same three-color ring, with t rescaled to 0..1 within that
                                // third.
                                fraction < 0.33f -> {
                                    val t = fraction * 3
                                    color1 = lerp(Color(0xFF7F9FFF), Color(0xFF9747FF), t)
                                    color2 = lerp(Color(0xFF9747FF), Color(0xFFF36C02), t)
                                    color3 = lerp(Color(0xFFF36C02), Color(0xFF7F9FFF), t)
                                }

                                fraction < 0.66f -> {
                                    // At fraction 0.45, t is (0.45 - 0.33) * 3 = 0.36.
                                    val t = (fraction - 0.33f) * 3
                                    color1 = lerp(Color(0xFF9747FF), Color(0xFFF36C02), t)
                                    color2 = lerp(Color(0xFFF36C02), Color(0xFF7F9FFF), t)
                                    color3 = lerp(Color(0xFF7F9FFF), Color(0xFF9747FF), t)
                                }

                                else -> {
                                    // The end colors here equal the start colors of the first
                                    // branch, so the cycle closes where it began.
                                    val t = (fraction - 0.66f) * 3
                                    color1 = lerp(Color(0xFFF36C02), Color(0xFF7F9FFF), t)
                                    color2 = lerp(Color(0xFF7F9FFF), Color(0xFF9747FF), t)
                                    color3 = lerp(Color(0xFF9747FF), Color(0xFFF36C02), t)
                                }
                            }

                            // Each pause suspends the coroutine, which lets it be cancelled when
                            // the effect leaves composition.
                            delay(20)
                        }
                    }

                    // color1 is repeated at the end so the sweep starts and ends on the same
                    // color, leaving no seam at the gradient's zero angle.
                    val animatedGradient = Brush.sweepGradient(
                        listOf(color1, color2, color3, color1)
                    )

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape)
                            .background(animatedGradient)
                    )
                }

                // It is declared after the backgrounds in the same Box, so it draws on top.
                // ContentScale.Fit keeps its aspect ratio inside the padded circle.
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
