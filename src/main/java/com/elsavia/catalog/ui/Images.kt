package com.elsavia.catalog.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.DrawableRes
import com.squareup.picasso.Picasso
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

    /** Requests with the app's Picasso, which its provider sets up as the application starts. */
    fun load(path: String?) = ImageRequest(Picasso.get()).load(path)

    fun load(uri: Uri?) = ImageRequest(Picasso.get()).load(uri)

    fun load(@DrawableRes resid: Int?) = ImageRequest(Picasso.get()).load(resid)

    fun load(file: File?) = ImageRequest(Picasso.get()).load(file)

    fun String?.load(picasso: Picasso) = ImageRequest(picasso).load(this)
}
