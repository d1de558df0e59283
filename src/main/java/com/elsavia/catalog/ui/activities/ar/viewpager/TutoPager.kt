/*
 * Adapts a nullable list of VideoViewObject entries to ViewPager pages, each playing a looping
 * raw-resource video on a TextureView under a caption that switches titles at a set second.
 * instantiateItem inflates the page, shows the first title and installs a surface listener; the
 * player is created only once the surface texture is available, and it is released together with
 * its caption updater when that surface is destroyed. Every page posts its once-per-second caption
 * runnable on the one shared handler. Taps on the overlay or the button call onItemClick without a
 * position.
 */
package com.elsavia.catalog.ui.activities.ar.viewpager

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.viewpager.widget.PagerAdapter
import com.elsavia.catalog.R
import timber.log.Timber
import java.io.IOException

class TutoPager(
    private val context: Context,
    private val packageName: String,
    private val videoList: List<VideoViewObject>?,
    private val onItemClick: () -> Unit
) :
    PagerAdapter() {

    /**
     * Holds the most recently created player; each page's callbacks below use that page's own
     * player.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Built with the no-argument constructor, so it runs posted work on the looper of the thread
     * that constructs the adapter.
     */
    val handler = Handler()

    /**
     * secondToChange is the last whole playback second that shows videoTitle1; with 3, positions
     * up to 3999 ms show the first title and 4000 ms onward the second.
     */
    data class VideoViewObject(
        @RawRes val videoRes: Int,
        @StringRes val videoTitle1: Int,
        @StringRes val videoTitle2: Int,
        val secondToChange: Int
    )

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * Unlike CotePager, a null list gives zero pages.
     */
    override fun getCount(): Int = videoList?.size ?: 0

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(videoList?.get(position)?.videoTitle1 ?: 0)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = LayoutInflater.from(context).inflate(R.layout.ar_video_layout, container, false) as ViewGroup
        val videoOverlay = item.findViewById<ImageView>(R.id.image_video_overlay)
        val button = item.findViewById<View>(R.id.video_button)
        val label = item.findViewById<TextView>(R.id.video_title)
        val videoView = item.findViewById<TextureView>(R.id.video_view)
        videoList?.get(position)?.let {
            label?.setText(it.videoTitle1)
        }
        // Playback starts only once the TextureView's surface becomes available.
        prepareVideo(position, videoView, label)
        videoOverlay?.setOnClickListener {
            onItemClick()
        }
        button?.setOnClickListener {
            onItemClick()
        }
        container.addView(item)
        return item
    }

    private fun prepareVideo(position: Int, videoView: TextureView, label: TextView) {
        // Each page gets its own listener, whose pagePlayer and pageRunnable keep that page's
        // player and updater so destruction frees the right ones even after mediaPlayer points at
        // another page.
        videoView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            private var pagePlayer: MediaPlayer? = null
            private var pageRunnable: Runnable? = null

            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                val surfaces = Surface(surface)
                try {
                    val player = MediaPlayer()
                    pagePlayer = player
                    mediaPlayer = player
                    // Builds an android.resource URI from the package name and raw resource id,
                    // which setDataSource resolves through the context.
                    val videoUri = Uri.parse("android.resource://$packageName/${videoList?.get(position)?.videoRes}")
                    mediaPlayer?.setDataSource(context, videoUri)
                    mediaPlayer?.setSurface(surfaces)
                    mediaPlayer?.isLooping = true
                    val videoViewModel = videoList?.get(position)
                    // Every second, shows the first title until secondToChange, then the second one
                    val runnable = object : Runnable {
                        override fun run() {
                            // Integer division floors the millisecond position, so 2500 ms counts
                            // as second 2.
                            val currentSecond = player.currentPosition / 1000
                            // With no model entry the threshold falls back to 0.
                            if (currentSecond <= (videoViewModel?.secondToChange ?: 0)) {
                                videoViewModel?.videoTitle1?.let { label.setText(it) }
                            } else {
                                videoViewModel?.videoTitle2?.let { label.setText(it) }
                            }
                            // Reposts itself, so it keeps running until removeCallbacks is called
                            // on the handler.
                            handler.postDelayed(this, 1000)
                        }
                    }
                    pageRunnable = runnable
                    mediaPlayer?.prepareAsync()
                    mediaPlayer?.setOnPreparedListener { mp ->
                        if (!mp.isPlaying) {
                            // The isPlaying check keeps the caption runnable from being posted a
                            // second time.
                            handler.post(runnable)
                            mp.start()
                        }
                        mp.isLooping = true
                        mp.setScreenOnWhilePlaying(false)
                    }
                    mediaPlayer?.setOnCompletionListener {
                        handler.removeCallbacks(runnable)
                    }
                } catch (e: IllegalArgumentException) {
                    // On any of these exceptions the page stays without video; the player already
                    // created remains in pagePlayer, so onSurfaceTextureDestroyed still releases
                    // it.
                    Timber.e(e, "Error with Media Player")
                } catch (e: SecurityException) {
                    Timber.e(e, "Error with Media Player")
                } catch (e: IllegalStateException) {
                    Timber.e(e, "Error with Media Player")
                } catch (e: IOException) {
                    Timber.e(e, "Error with Media Player")
                }
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // release frees this page's player, and returning true lets the TextureView
                // release the SurfaceTexture.
                pageRunnable?.let { handler.removeCallbacks(it) }
                pageRunnable = null
                pagePlayer?.release()
                // Clears the shared field only if it still refers to this page's player, so
                // destroying an older page does not drop a newer page's player.
                if (mediaPlayer === pagePlayer) mediaPlayer = null
                pagePlayer = null
                return true
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }
}
