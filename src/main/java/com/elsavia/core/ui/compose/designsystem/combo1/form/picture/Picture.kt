/*
 * Pairs an image Uri with a mutable state that starts at WAITING.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.form.picture

import android.net.Uri

data class Picture(
    val uri: Uri,
    var state: PictureState = PictureState.WAITING
)
