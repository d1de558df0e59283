/*
 * Starts the gallery activity under the application class named in the manifest, with a single
 * video item, and checks that destroying the activity releases the player of that page. Koin is
 * stopped after each test so that the next application start can set it up again.
 */
package com.elsavia.catalog.ui.gallery

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.elsavia.catalog.R
import com.elsavia.data.AndroidKeyStoreStandIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The application starts as the manifest names it; the gallery opens on one video page. */
@RunWith(RobolectricTestRunner::class)
class MediasGalleryActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopApplication() {
        stopKoin()
    }

    @Test
    fun closingTheGalleryReleasesThePlayerOfItsVideoPage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val items = listOf(MediaItem.Video("http://127.0.0.1:1/video.mp4"))
        val controller = Robolectric.buildActivity(MediasGalleryActivity::class.java, MediasGalleryActivity.intent(context, items, 0)).setup()
        val adapter = controller.get().findViewById<ViewPager>(R.id.view_pager).adapter as MediasGalleryAdapter
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds, advancing the main looper, until the adapter holds a player for
        // page 0; getValue below throws if none ever appeared.
        while (adapter.players[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // A released player ends its playback thread.
        val playback = adapter.players.getValue(0).playbackLooper.thread
        controller.pause().stop().destroy()
        // Waits at most ten seconds for the playback thread to end once the activity is destroyed.
        playback.join(10_000)
        assertFalse(playback.isAlive)
    }
}
