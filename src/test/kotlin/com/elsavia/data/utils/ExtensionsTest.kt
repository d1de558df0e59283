/*
 * Writes a PNG of random pixels larger than 1 MiB into the cache directory. It then checks that
 * reduceImageUriToMax1Mo, given the file's Uri, returns a file of at most 1024 * 1024 bytes.
 */
package com.elsavia.data.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Random

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExtensionsTest {
    @Test
    fun aDetailedPhotoIsReducedUnderOneMegabyte() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // a 1080 px square of fine detail weighs about 3.5 MB as PNG
        val random = Random(1)
        // The fixed seed gives the same image on each run. Each pixel is opaque with a random
        // 24-bit colour, which PNG cannot compress well.
        val pixels = IntArray(1080 * 1080) { 0xFF000000.toInt() or random.nextInt(0x1000000) }
        val photo = File(context.cacheDir, "photo-n0")
        photo.outputStream().use { Bitmap.createBitmap(pixels, 1080, 1080, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Precondition: the source must exceed the limit, or the reduction would have nothing to
        // do.
        assertTrue(photo.length() > 1024 * 1024)

        val reduced = context.reduceImageUriToMax1Mo(Uri.fromFile(photo))!!
        assertTrue(reduced.length() <= 1024 * 1024)
    }
}
