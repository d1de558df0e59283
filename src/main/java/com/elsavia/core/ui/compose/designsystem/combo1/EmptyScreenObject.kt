/*
 * Exposes an empty-state screen through one composable inside an object, which passes every
 * argument unchanged to EmptyScreenMain.
 */
package com.elsavia.core.ui.compose.designsystem.combo1

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import fr.elsavia.designsystem.theme.dsColorsV2

object EmptyScreenObject {

    /**
     * Only title and centeredImage are required. subtitle and extraContent default to null, and
     * when the caller omits a waves color the orange100 shade is read from the current theme.
     */
    @Composable
    fun EmptyScreen(
        title: AnnotatedString,
        subtitle: AnnotatedString? = null,
        modifier: Modifier = Modifier,
        backgroundWavesColor: Color = MaterialTheme.dsColorsV2.orange.orange100,
        centeredImage: Painter,
        extraContent: (@Composable () -> Unit)? = null,
    ) {
        EmptyScreenMain(
            title = title,
            subtitle = subtitle,
            modifier = modifier,
            backgroundWavesColor = backgroundWavesColor,
            centeredImage = centeredImage,
            extraContent = extraContent,
        )
    }
}
