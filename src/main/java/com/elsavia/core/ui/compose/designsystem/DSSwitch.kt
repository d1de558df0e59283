/*
 * Two stateless toggle switches draw a rounded track with a sliding white thumb, plus an optional
 * text label and a loading animation. The caller owns the checked state: a tap on the clipped,
 * clickable row sends the negated value to onCheckedChange, and the thumb moves only when the
 * caller passes the new isChecked back in. Taps change nothing while the switch is disabled or
 * loading. Track and label colors come from dsColorsV2 in a fixed order of precedence, with the
 * error color ahead of both the checked and disabled styling. The second variant centers the label
 * vertically, keeps a colored track visible behind its loader and uses deep blue for the unchecked
 * track.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.elsavia.core.ui.compose.LottieLoader

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * The thumb position comes only from isChecked. For example, isChecked = false makes a tap report
 * true, and the thumb stays at the start until the parent recomposes with isChecked = true.
 */
@Composable
fun DSSwitch(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    isLoading: Boolean = false,
    text: String? = null,
    fontSize: TextUnit = FontSize.SMALL_3,
    fontWeight: FontWeight? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.DP_8))
            .clickable {
                // The row stays clickable in every state, so a tap while disabled or loading is
                // still absorbed by the row. It just produces no callback.
                if (enabled && !isLoading) {
                    onCheckedChange(!isChecked)
                }
            }
            .padding(Spacing.DP_4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // This is read once so that the track and the label share the same error color.
        val errorColor = MaterialTheme.dsColorsV2.error.error500

        // While loading, the 40dp loader replaces the whole track, so neither the thumb nor the
        // disabled overlay is drawn.
        if (isLoading) {
            LottieLoader(
                modifier = Modifier.size(40.dp),
                assetName = "loading_orange.json"
            )
        } else {
            // Base track
            val trackColor = when {
                // Error is checked before the checked state, so an errored switch shows the error
                // color whether it is on or off. Only the thumb alignment still tells the two
                // states apart.
                isError -> errorColor
                isChecked -> MaterialTheme.dsColorsV2.orange.orange800
                else -> MaterialTheme.dsColorsV2.gray.gray800
            }

            // Simple fixed-size track
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(24.dp)
                    .background(trackColor, RoundedCornerShape(50.dp))
            ) {
                // Fixed size thumb
                Box(
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .size(20.dp)
                        .background(color = MaterialTheme.dsColorsV2.white, shape = CircleShape)
                        .align(if (isChecked) Alignment.CenterEnd else Alignment.CenterStart)
                )
                // Disabled overlay if needed
                if (!enabled) {
                    // The overlay matches the track's 40x24 size and pill shape. It is drawn after
                    // the thumb so it sits on top, washing both with 70% white.
                    Box(
                        modifier = Modifier
                            .width(40.dp)
                            .height(24.dp)
                            .background(
                                MaterialTheme.dsColorsV2.white.copy(alpha = 0.7f),
                                RoundedCornerShape(50.dp)
                            )
                    )
                }
            }
        }
        // The label appears in both the loading and idle states. A null text drops it together
        // with its 8dp start padding.
        if (text != null) {
            // Error takes precedence over disabled, so a disabled switch in error keeps
            // error-colored text.
            val textColor = when {
                isError -> errorColor
                !enabled -> MaterialTheme.dsColorsV2.textSecondary
                else -> MaterialTheme.dsColorsV2.textPrimary
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = Spacing.DP_8),
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        }
    }
}

/**
 * This variant follows the same state contract and tap guard as DSSwitch. The loader is placed
 * inside a colored 40x24 track instead of replacing it.
 */
@Composable
fun DSSwitchV2(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    isLoading: Boolean = false,
    text: String? = null,
    fontSize: TextUnit = FontSize.SMALL_3,
    fontWeight: FontWeight? = null,
    isError: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(Radius.DP_8))
            .clickable {
                // As in DSSwitch, the tap is ignored while disabled or loading, so the caller
                // never receives a change request in those states.
                if (enabled && !isLoading) {
                    onCheckedChange(!isChecked)
                }
            }
            .padding(Spacing.DP_4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val errorColor = MaterialTheme.dsColorsV2.error.error500
        val orange800 = MaterialTheme.dsColorsV2.orange.orange800
        val deepBlue200 = MaterialTheme.dsColorsV2.deepBlue.deepBlue200
        // This outer color stays visible behind the loader while isLoading is true, using the same
        // error-first order.
        val trackColor = when {
            isError -> errorColor
            !isChecked -> deepBlue200
            else -> orange800
        }

        // Simple fixed-size track
        Box(
            modifier = Modifier
                .width(40.dp)
                .height(24.dp)
                .background(trackColor, RoundedCornerShape(50.dp))
        ) {
            // The loader is sized 40dp and sits inside the 40x24 outer track rather than beside
            // it.
            if (isLoading) {
                LottieLoader(
                    modifier = Modifier.size(40.dp),
                    assetName = "loading_orange.json"
                )
            } else {
                // This repeats the outer color choice, so the inner and outer tracks resolve to
                // the same color in every combination of isError and isChecked.
                val trackColor = when {
                    isError -> errorColor
                    isChecked -> MaterialTheme.dsColorsV2.orange.orange800
                    else -> deepBlue200
                }

                // Simple fixed-size track
                Box(
                    modifier = Modifier
                        .width(40.dp)
                        .height(24.dp)
                        .background(trackColor, RoundedCornerShape(50.dp))
                ) {
                    // Fixed size thumb
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .size(20.dp)
                            .background(
                                color = MaterialTheme.dsColorsV2.white,
                                shape = CircleShape
                            )
                            .align(if (isChecked) Alignment.CenterEnd else Alignment.CenterStart)
                    )
                    // Disabled overlay if needed
                    if (!enabled) {
                        // As in DSSwitch, this 70% white overlay covers the thumb and track only
                        // when the switch is not loading.
                        Box(
                            modifier = Modifier
                                .width(40.dp)
                                .height(24.dp)
                                .background(
                                    MaterialTheme.dsColorsV2.white.copy(alpha = 0.7f),
                                    RoundedCornerShape(50.dp)
                                )
                        )
                    }
                }
            }
        }
        if (text != null) {
            val textColor = when {
                isError -> errorColor
                // A disabled label uses gray200 here, where DSSwitch uses textSecondary.
                !enabled -> MaterialTheme.dsColorsV2.gray.gray200
                else -> MaterialTheme.dsColorsV2.textPrimary
            }
            Text(
                text = text,
                modifier = Modifier.padding(start = Spacing.DP_8),
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        }
    }
}
