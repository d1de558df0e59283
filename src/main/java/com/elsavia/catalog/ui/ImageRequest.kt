/*
 * Collects one image load as chained settings and then runs it through Picasso into an ImageView,
 * a bitmap callback, or both. Each setter stores a value in a field and returns this; one of the
 * into variants ends the chain. The private into reads all fields, picks a Picasso load for the
 * source type and applies placeholder, error image, scaling and the config visitor. If any
 * callback is set, the load goes through a Target that runs the callbacks, and otherwise straight
 * into the view. With no source, the empty image is shown and fail gets null.
 */
package com.elsavia.catalog.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.show
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.Images.Placeholder
import com.elsavia.catalog.ui.Images.Placeholder.WithDrawable
import com.elsavia.catalog.ui.Images.Placeholder.WithResId
import com.elsavia.catalog.ui.Images.Source
import com.elsavia.catalog.ui.Images.Source.FromFile
import com.elsavia.catalog.ui.Images.Source.FromPath
import com.elsavia.catalog.ui.Images.Source.FromResId
import com.elsavia.catalog.ui.Images.Source.FromUri
import com.elsavia.data.utils.HTTP_PATH_REGEXP
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import java.io.File
import timber.log.Timber

class ImageRequest(val picasso: Picasso) {

	/**
	 * Set only when into runs, so callbacks such as purgeBefore, hidesIfFails and showIfOk act on
	 * the view given to into, not on one known at build time.
	 */
	private var view: ImageView? = null
	private var source: Source? = null
	private var empty: Placeholder? = null
	private var error: Placeholder? = null
	private var placeholder: Placeholder? = null
	/**
	 * Null and false both leave the option off; only true applies it.
	 */
	private var fit: Boolean? = null
	private var errorCallback: ((Throwable) -> Unit)? = null
	private var successCallback: ((Bitmap) -> Unit)? = null
	private var failCallback: ((Throwable?) -> Unit)? = null
	private var beforeCallback: (() -> Unit)? = null
	private var afterCallback: (() -> Unit)? = null
	private var visitor: ((RequestCreator) -> Unit)? = null
	private var centerCrop: Boolean? = null
	private var centerInside: Boolean? = null
	private var resize: Pair<Int, Int>? = null

	fun load(uri: Uri?) = this.apply { source = uri?.let { FromUri(it) } }

	fun load(file: File?) = this.apply { source = file?.let { FromFile(it) } }

	fun load(resid: Int?) = this.apply { source = resid?.let { FromResId(it) } }

	/**
	 * A null or blank path clears the source, so into takes the empty branch.
	 */
	fun load(path: String?) = this.apply { source = path?.takeIf { it.isNotBlank() }?.let { FromPath(it) } }

	fun fit() = this.apply {
		this.fit = true
	}

	fun centerCrop(view: ImageView) {
		this.centerCrop().into(view)
	}

	/**
	 * centerCrop and centerInside clear each other, so the last call wins:
	 * centerInside().centerCrop() crops.
	 */
	fun centerCrop() = this.apply {
		this.centerCrop = true
		this.centerInside = false
	}

	fun centerInside(view: ImageView) {
		this.centerInside().into(view)
	}

	/**
	 * Only one before callback is kept, so this replaces an earlier before() and vice versa.
	 */
	fun purgeBefore() = before { this.view?.setImageDrawable(null) }

	fun before(callback: () -> Unit) = this.apply {
		this.beforeCallback = callback
	}

	fun after(callback: () -> Unit) = this.apply {
		this.afterCallback = callback
	}

	fun fit(view: ImageView) {
		this.fit().into(view)
	}

	fun centerInside() = this.apply {
		this.centerInside = true
		this.centerCrop = false

	}

	fun resize(width: Int, height: Int) = this.apply {
		this.resize = width to height
	}

	fun fitCenterCrop(view: ImageView) {
		this.fit().centerCrop().into(view)
	}

	fun fitCenterInside(view: ImageView) {
		this.fit().centerInside().into(view)
	}

	fun config(visitor: (RequestCreator) -> Unit) = this.apply {
		this.visitor = visitor
	}

	fun into(callback: (Bitmap) -> Unit) {
		into(view = null, callback = callback)
	}

	/**
	 * Logs and swallows any Throwable, so one failing step does not stop the steps after it.
	 */
	private fun nofail(block: () -> Unit) {
		try {
			block()
		}
		catch (t: Throwable) {
			Timber.e(t, "error loading image")
		}
	}

	fun success(callback: (Bitmap) -> Unit) = this.apply {
		this.successCallback = callback
	}

	fun error(callback: (Throwable) -> Unit) = this.apply {
		this.errorCallback = callback
	}

	fun fail(callback: (Throwable?) -> Unit) = this.apply {
		this.failCallback = callback
	}

	fun empty(drawable: Drawable?) = this.apply {
		this.empty = WithDrawable(drawable)
	}

	/**
	 * A null resid is stored as 0, which into treats as no placeholder and no error image.
	 */
	fun empty(resid: Int?) = this.apply {
		this.empty = WithResId(resid ?: 0)
	}

	fun error(drawable: Drawable?) = this.apply {
		this.error = WithDrawable(drawable)
	}

	fun error(resid: Int?) = this.apply {
		this.error = WithResId(resid ?: 0)
	}

	/**
	 * empty and error end up holding the same placeholder object.
	 */
	fun fail(drawable: Drawable?) = empty(drawable).also {
		this.error = this.empty
	}

	fun fail(resid: Int?) = empty(resid).also {
		this.error = this.empty
	}

	fun placeholder(drawable: Drawable?) = this.apply {
		this.placeholder = WithDrawable(drawable)
	}

	fun placeholder(resid: Int?) = this.apply {
		this.placeholder = WithResId(resid ?: 0)
	}

	/**
	 * Replaces any earlier fail callback; the view is also hidden when there is no source, since
	 * that branch calls fail with null.
	 */
	fun hidesIfFails() = fail { this.view?.show(false) }

	fun showIfOk() = success { this.view?.show(true) }

	fun into(view: ImageView) {
		into(view, null)
	}

	private fun into(view: ImageView? = null, callback: ((Bitmap) -> Unit)? = null) {
		// Stored first, because callbacks built earlier read this.view when they run.
		this.view = view
		// A load still pending for this view (a list reusing it) is cancelled, so its stale bitmap
		// does not land over the new image.
		view?.let { view ->
			picasso.cancelRequest(view)
			(view.getTag(R.id.picasso_target) as? Target)?.let { picasso.cancelRequest(it) }
		}
		source?.let { source ->
			val creator = when (source) {
				is FromPath -> {
					picasso.load(HTTP_PATH_REGEXP.replace(source.path, "https://"))
				}
				is FromUri -> {
					// Only the scheme of an http Uri changes to https; host, path and query are
					// kept, and other schemes pass unchanged.
					picasso.load(
						if (source.uri.scheme == "http")
							source.uri.buildUpon().scheme("https").build()
						else source.uri
					)
				}
				is FromFile -> {
					picasso.load(source.file)
				}
				is FromResId -> {
					picasso.load(source.resid)
				}
			}

			placeholder?.let { placeholder ->
				when (placeholder) {
					is WithResId -> {
						// With no usable placeholder, the view is cleared at once so its previous
						// image does not show while loading.
						if (placeholder.resid <= 0) {
							view?.setImageDrawable(null)
						}
						else {
							creator.placeholder(placeholder.resid)
						}
					}
					is WithDrawable -> {
						(if (placeholder.drawable == null) null else creator.placeholder(placeholder.drawable))
							.also {
								if (it == null) view?.setImageDrawable(null)
							}
					}
				}
			}

			// Given only when usable: Picasso rejects a resid of 0 and a null drawable.
			error?.let { error ->
				when (error) {
					is WithResId -> error.resid.takeIf { it > 0 }?.let { creator.error(it) }
					is WithDrawable -> error.drawable?.let { creator.error(it) }
				}
			}

			// fit, crop or inside and resize are applied in this order.
			if (fit == true) {
				creator.fit()
			}

			if (centerCrop == true) {
				creator.centerCrop()
			}
			if (centerInside == true) {
				creator.centerInside()
			}

			resize?.let { creator.resize(it.first, it.second) }

			// The visitor runs after all other options, so its settings on the creator come last.
			visitor?.invoke(creator)

			// Any callback forces the Target path, because a plain into(view) gives no hook for
			// them.
			if (callback != null || beforeCallback != null || afterCallback != null || successCallback != null || errorCallback != null || failCallback != null) {
				val target = object : Target {
					override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
						try {
							// Each callback is wrapped separately so one throwing does not stop
							// the next, and after() runs from finally regardless. A Target is
							// handed the error image but not shown it, so it is set on the view here.
							view?.let { view -> errorDrawable?.let { nofail { view.setImageDrawable(it) } } }
							nofail { errorCallback?.invoke(e) }
							nofail { failCallback?.invoke(e) }
						}
						finally {
							after()
						}
					}

					// before() runs only on this path, from Picasso's prepare step, when the
					// placeholder would be shown.
					override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
						nofail { beforeCallback?.invoke() }
					}

					override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
						try {
							view?.let { view -> nofail { view.setImageBitmap(bitmap) } }
							callback?.let { callback -> nofail { callback.invoke(bitmap) } }
							nofail { successCallback?.invoke(bitmap) }
						}
						finally {
							after()
						}
					}

					// Drops both strong references to this target and then runs after(), on
					// success and on failure alike.
					private fun after() {
						callbacks.remove(this)
						view?.setTag(R.id.picasso_target, null)
						afterCallback?.invoke()
					}
				}
				// Picasso holds a target weakly: the tag keeps a strong reference to it on the view,
				// and the shared list one for a callback without a view, until after() clears them.
				if (callback != null) callbacks.add(target)
				// Overwrites the tag, so the cancel at the start of the next into for this view
				// finds this target.
				view?.setTag(R.id.picasso_target, target)
				creator.into(target)
			}
			else {
				creator.into(view)
			}
		} ?: run {
			// Without a source, neither before nor after runs; only the empty image and fail are
			// applied.
			when (empty) {
				is WithResId -> view?.setImageResource((empty as WithResId).resid)
				is WithDrawable -> view?.setImageDrawable((empty as WithDrawable).drawable)
				null -> {
					// no-op
				}
			}

			// null tells a fail callback there was no source, not that a load failed.
			failCallback?.invoke(null)
		}
	}

	companion object {

		/**
		 * Shared by all requests; a callback's target stays here from into() until its load ends.
		 */
		private val callbacks: MutableList<Target> = mutableListOf()
	}
}
