/*
 * Builds a clickable icon, tinted unless it is a logo, that opens an app deep link when tapped.
 */
package com.elsavia.widgets

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.layout.size

@Composable
fun ImageWidget(
    drawable: Int,
    isLogo: Boolean = false,
    size: Dp = 35.dp,
    uri: String,
) {
    val image = ImageProvider(drawable)
    val modifiers = GlanceModifier
        .clickable(startActivity(uri))
        .size(size)

    // Logos keep their own colours; other icons are tinted with the theme colour
    val colorFilter = if (!isLogo) ColorFilter.tint(GlanceTheme.colors.primary) else null
    Image(image, "", modifiers, colorFilter = colorFilter)
}


/**
 * Wraps the scheme-prefixed uri in an ACTION_VIEW intent, so the activity that opens is whichever
 * one declares an intent filter for the blgapp scheme.
 */
fun startActivity(
    uri: String,
): Action {
    return actionStartActivity(
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                "blgapp://$uri",
            ),
        ),
    )
}
