/*
 * Shows a like and a dislike button side by side for a chatbot message, and draws the filled icon
 * for whichever one matches the current reaction. Each button keeps its own remembered flag and
 * Animatable. A click sets the flag and calls the caller's handler. The flag change launches an
 * effect that tilts the icon and returns it upright, and the effect then clears the flag so the
 * next click can start it again.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.ui.chatbot.Reaction

@Composable
fun ChatbotLikeDislikeMessage(
    onLikeClick: () -> Unit,
    onDislikeClick: () -> Unit,
    reaction : Reaction? = Reaction.NONE
) {
    Row(verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null reaction matches neither LIKE nor DISLIKE, so both buttons show their plain
        // icons, the same as NONE.
        ChatbotLikeButton(
            onClick = onLikeClick,
            isLiked = reaction == Reaction.LIKE
        )
        ChatbotDislikeButton(
            onClick = onDislikeClick,
            isDisliked = reaction == Reaction.DISLIKE
        )
    }
}

@Composable
fun ChatbotLikeButton(
    onClick: () -> Unit,
    isLiked: Boolean
) {
    // Key for the LaunchedEffect below; only a false-to-true change starts a tilt, so a click
    // during a running tilt leaves the key unchanged and does not restart it, though onClick still
    // fires.
    val triggerRotation = remember { mutableStateOf(false) }
    val rotationAngle = remember { Animatable(0f) }

    // After a click, tilt the icon once and bring it back upright
    LaunchedEffect(triggerRotation.value) {
        // Clearing the flag also relaunches the effect, and this early return keeps that relaunch
        // from animating again.
        if (!triggerRotation.value) return@LaunchedEffect

        // Two 100 ms linear steps, out to -30 degrees and back to 0, so each tilt takes about 200
        // ms.
        rotationAngle.animateTo(-30f, animationSpec = tween(durationMillis = 100, easing = LinearEasing))
        rotationAngle.animateTo(0f, animationSpec = tween(durationMillis = 100, easing = LinearEasing))
        // Without this reset the key would stay true and later clicks would not animate.
        triggerRotation.value = false
    }

    Box(
        modifier = Modifier
            .clip(CircleShape)
            .clickable {
                triggerRotation.value = true
                onClick()
            }
            .graphicsLayer {
                // The rotation is read inside the graphicsLayer block, so each animation frame
                // updates the layer without recomposing the Box.
                rotationZ = rotationAngle.value
            },
        contentAlignment = Alignment.Center
    ) {
        val iconRes = if (isLiked) {
            R.drawable.picto_like_clicked
        } else {
            R.drawable.picto_like
        }
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.padding(1.dp),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun ChatbotDislikeButton(
    onClick: () -> Unit,
    isDisliked: Boolean
) {

    val triggerRotation = remember { mutableStateOf(false) }
    val rotationAngle = remember { Animatable(0f) }

    // After a click, tilt the icon once and bring it back upright
    LaunchedEffect(triggerRotation.value) {
        if (!triggerRotation.value) return@LaunchedEffect

        // Same sequence as the like button, but it tilts to +30 degrees, the opposite direction.
        rotationAngle.animateTo(30f, animationSpec = tween(durationMillis = 100, easing = LinearEasing))
        rotationAngle.animateTo(0f, animationSpec = tween(durationMillis = 100, easing = LinearEasing))
        triggerRotation.value = false
    }

    Box(
        modifier = Modifier
            .clip(CircleShape)
            .clickable {
                triggerRotation.value = true
                onClick()
            }
            .graphicsLayer {
                rotationZ = rotationAngle.value
            },
        contentAlignment = Alignment.Center
    ) {
        // Only the drawable depends on the selection, so the button's size and padding stay the
        // same either way.
        val iconRes = if (isDisliked) {
            R.drawable.picto_dislike_clicked
        } else {
            R.drawable.picto_dislike
        }
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.padding(1.dp),
            contentScale = ContentScale.Fit
        )
    }
}
