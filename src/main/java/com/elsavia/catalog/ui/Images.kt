package com.elsavia.catalog.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.DrawableRes
import java.io.File

object Images {

    /**
     * Each subclass holds exactly one way to locate an image, so a when over Source is exhaustive.
     */
    sealed class Source {
        class FromFile(val file: File) : Source()
        class FromPath(val path: String) : Source()
        class FromUri(val uri: Uri) : Source()
        class FromResId(@DrawableRes val resid: Int) : Source()
    }

    sealed class Placeholder {
        class WithDrawable(val drawable: Drawable?) : Placeholder()
        class WithResId(@DrawableRes val resid: Int) : Placeholder()
    }
}
