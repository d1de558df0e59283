/*
 * Shows a video centred on a black background that fills the whole screen, with a round close
 * button over the top end corner of the video. The outer Box supplies the background and centring,
 * and the inner Box stacks the button on the player. A tap on the button only calls onClose, so
 * the caller must take this screen away.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.VideoPlayer

import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun FullScreenVideoPlayer(url: String, onClose: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.dsColorsV2.black),
        contentAlignment = Alignment.Center
    ) {
        // This inner Box wraps only the player, so the close button lines up with the video's
        // corner rather than the screen's.
        Box(contentAlignment = Alignment.TopStart) {
            VideoPlayer(
                Modifier.fillMaxWidth(),
                url,
                0.5625f,
                true,
                false,
                false,
                0
            )
            // Modifier order matters here: the outer padding moves the button in from the corner,
            // size sets a 40dp tap area, clip comes before clickable so the ripple stays round,
            // and the inner 12dp padding leaves the icon 16dp (40 − 2×12).
            Image(
                painter = painterResource(R.drawable.ic_close_dialog),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(Spacing.XS)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onClose() }
                    .padding(12.dp),
            )
        }
    }
}
