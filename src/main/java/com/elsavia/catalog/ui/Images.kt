package com.elsavia.catalog.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.DrawableRes
import com.elsavia.catalog.AppContextHolder
import com.elsavia.data.conf.AUTH_HTTP_CLIENT
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.io.File
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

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

    @JvmName("loadWith")
    fun load(path: String?, picasso: Picasso) = ImageRequest(picasso).load(path)

    /** A photo to send, its longer side down to the app's upload size (1080 px, as the live uploads), into [target]. */
    fun scaleDown(file: File, target: Target) =
        Picasso.get().load(file).resize(1080, 1080).centerInside().onlyScaleDown().into(target)

    /** Full-size medias (galleries) go through their own memory cache, so they don't evict the app's smaller images. */
    val large: Picasso by lazy {
        Picasso.Builder(AppContextHolder.context).memoryCache(LruCache(AppContextHolder.context)).build()
    }

    /** Images only the signed-in user may fetch (chat attachments, private medias): the app's auth client sends the user's token. */
    val authentified: Picasso by lazy {
        Picasso.Builder(AppContextHolder.context)
            .downloader(OkHttp3Downloader(GlobalContext.get().get<OkHttpClient>(named(AUTH_HTTP_CLIENT))))
            .build()
    }
}
