/*
 * Checks an image loader built on a Picasso instance of its own, loading a PNG file written to the
 * cache directory, a file that does not exist, and a drawable resource. Each test builds a fresh
 * Picasso before it runs and shuts it down afterwards, so a request from one test is not delivered
 * in another. Loads run on Picasso's worker threads and their results are posted to the main
 * looper, which Robolectric does not advance on its own. Each test therefore polls its condition
 * through waitUntil, which advances that looper while it waits.
 */
package com.elsavia.catalog.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.elsavia.catalog.R
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The older screens' image loader on a Picasso of its own, loading a picture file, a missing file or a resource. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageRequestTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private lateinit var picasso: Picasso

    /**
     * The path is inside the cache directory but is never written, so every load of it fails.
     */
    private val missing: File get() = File(context.cacheDir, "missing.png")

    @Before
    fun startPicasso() {
        picasso = Picasso.Builder(context).build()
    }

    @After
    fun stopPicasso() {
        picasso.shutdown()
    }

    /** Picasso loads on its own threads and hands results to the main looper. */
    private fun waitUntil(done: () -> Boolean) {
        // Gives up after ten seconds, moving the main looper's clock on 100 ms per pass; a
        // time-out does not throw, so the assertion that follows is what reports it.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun aPictureFileIsLoaded() {
        val file = File(context.cacheDir, "picture.png")
        // A 4 by 4 ARGB bitmap compressed to PNG at quality 100 gives the loader a small file it
        // can decode.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        var loaded = false
        ImageRequest(picasso).load(file).success { loaded = true }.into(ImageView(context))
        waitUntil { loaded }
        assertTrue(loaded)
    }

    @Test
    fun hidesIfFailsHidesTheViewWhenTheLoadFails() {
        val view = ImageView(context)
        ImageRequest(picasso).load(missing).hidesIfFails().into(view)
        waitUntil { view.visibility == View.GONE }
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun theErrorImageIsShownWhenTheLoadFails() {
        val view = ImageView(context)
        val error = ColorDrawable(Color.RED)
        ImageRequest(picasso).load(missing).error(error).into(view)
        waitUntil { view.drawable != null }
        assertSame(error, view.drawable)
    }

    @Test
    fun aViewReusedForAnItemWithoutImageDoesNotGetTheEarlierImage() {
        val image = R.drawable.pin_active
        val view = ImageView(context)
        val empty = ColorDrawable(Color.RED)
        // This first load has an empty success callback and is still pending when the view is
        // reused below.
        ImageRequest(picasso).load(image).success { }.into(view)
        // The list gives the view to an item without image while the first load is pending.
        ImageRequest(picasso).load(null as String?).empty(empty).into(view)
        // The same load, not read from memory, is delivered with or after the first one.
        var done = false
        // With the memory cache skipped, this request decodes the resource again instead of
        // answering at once from memory, so its callback shows the first request has had time to
        // land.
        ImageRequest(picasso).load(image).config { it.memoryPolicy(MemoryPolicy.NO_CACHE) }.into { done = true }
        waitUntil { done }
        assertTrue(done)
        // The view must still hold the empty drawable, which shows the first load did not replace
        // it on arrival.
        assertSame(empty, view.drawable)
    }
}
