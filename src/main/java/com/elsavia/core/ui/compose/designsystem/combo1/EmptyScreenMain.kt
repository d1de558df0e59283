/*
 * Lays out an empty-state screen as one column centred on both axes: a 64 dp picture on 240 dp
 * waves tinted with a chosen colour, a bold title, then an optional subtitle and optional caller
 * content. Absent pieces are not emitted, so the column's fixed spacing falls only between the
 * items present.
 */
package com.elsavia.core.ui.compose.designsystem.combo1

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.elsavia.core.R

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Empty state: the image centred on tinted waves, then the title, the optional subtitle and the
 * optional extra content, all centred.
 */
@Composable
fun EmptyScreenMain(
    title: AnnotatedString,
    subtitle: AnnotatedString? = null,
    modifier: Modifier = Modifier,
    backgroundWavesColor: Color = MaterialTheme.dsColorsV2.orange.orange100,
    centeredImage: Painter,
    extraContent: (@Composable () -> Unit)? = null,
) {
    // spacedBy with CenterVertically puts MD between children and centres the whole group within
    // the full height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box stacks the waves and the picture, both centred, so the picture sits in the
        // middle of the waves.
        Box(contentAlignment = Alignment.Center) {
            // The tint replaces the drawable's own colours with backgroundWavesColor, which is
            // orange100 unless another colour is given.
            Image(
                painter = painterResource(R.drawable.ic_circle_waves),
                contentDescription = null,
                colorFilter = ColorFilter.tint(backgroundWavesColor),
                modifier = Modifier.size(240.dp)
            )
            Image(
                painter = centeredImage,
                contentDescription = null,
                modifier = Modifier.size(64.dp)
            )
        }
        // Full width with centred text keeps each line of a multi-line title centred.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.DISPLAY_XS,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // A null subtitle adds no child and so no gap.
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                textAlign = TextAlign.Center
            )
        }
        // Extra content goes last, under the same spacing.
        extraContent?.invoke()
    }
}
