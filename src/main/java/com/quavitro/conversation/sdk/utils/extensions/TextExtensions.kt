/*
 * Applies a font from the app's assets to a TextView, and logs a warning instead of failing when
 * the asset cannot be opened.
 */
package com.quavitro.conversation.sdk.utils.extensions

import android.content.res.AssetManager
import android.graphics.Typeface
import android.widget.TextView

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log

import java.io.IOException
import java.io.InputStream

/**
 * Change the [TextView] font from the given asset path.
 */
internal fun TextView.setFont(asset: AssetManager, path: String) {

    var stream: InputStream? = null

    try {
        // Opening the asset first turns a missing file into an IOException, which is caught below
        // before createFromAsset runs.
        stream = asset.open(path)
        typeface = Typeface.createFromAsset(asset, path)
    } catch (e: IOException) {
        // Font not found
        log(Logger.Level.WARNING, "Font asset not found: $path")
    } finally {
        stream?.close()
    }
}
