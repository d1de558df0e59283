/*
 * Shows the chatbot's full-screen loading state. A background image is cropped to fill the screen,
 * and a 48dp orange circular spinner is drawn centred on top of it.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
internal fun ChatbotLoadingScreen(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The image reuses the caller's modifier rather than a fresh Modifier, so anything passed
        // in (padding, for example) applies to both the Box and the image.
        Image(
            modifier = modifier.fillMaxSize(),
            painter = painterResource(R.drawable.chatbot_background),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // The spinner is drawn after the image, so it sits on top. Its own align(Center) overrides
        // the Box's TopStart content alignment.
        CircularProgressIndicator(
            color = MaterialTheme.dsColorsV2.orange.orange400,
            modifier = Modifier
                .align(Alignment.Center)
                .size(48.dp),
            strokeWidth = 8.dp,
        )
    }
}
