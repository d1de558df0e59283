/*
 * Feeds a ViewPager with image and video pages, keeping one ExoPlayer per video page so that only
 * the selected page plays. Construction registers a page-change listener that calls activate,
 * which pauses the other players and restarts the selected video at zero. instantiateItem adds a
 * view for each MediaItem and, for videos, stores a new player in players under the page position.
 * destroyItem removes that view and releases and drops its player, while pausePlayers and
 * resumePlayer let callers stop all playback or restart one page.
 */
package com.elsavia.catalog.ui.gallery

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import timber.log.Timber

/**
 * zoomable picks the zoomable image layout, authentified picks Images.authentified over
 * Images.large, and onMediaClicked, when set, gets the page position and its item on an interval
 * click.
 */
open class MediasGalleryAdapter(private val pager: ViewPager, private val zoomable: Boolean, private val authentified: Boolean = false, private val onMediaClicked: ((Int, MediaItem)->Unit)? = null) : PagerAdapter() {

    init {
        // This is registered once at construction, and each page selection runs activate, so
        // playback follows swipes without the caller doing anything.
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                Timber.d("onPageSelected:$position")
                activate(position)
            }
        })
    }

    /**
     * Setting the list calls notifyDataSetChanged, but the players map is not cleared here.
     */
    var items: List<MediaItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Maps a page position to the player built for it in instantiateItem; only video pages get an
     * entry, and destroyItem removes it.
     */
    var players = hashMapOf<Int, SimpleExoPlayer>()

    fun activate(position: Int) {

        // Pause every player but the one of the selected page
        players.forEach { entry ->
            try {
                // Only players still set to play on other pages are paused. For example, a move
                // from page 2 to page 3 pauses key 2, and key 3 is restarted below.
                if (entry.value.playWhenReady
                        && entry.key != position) {
                    players[entry.key]?.playWhenReady = false
                }
            } catch (e: Exception) {
                Timber.e(e, "Error with Exo Player")
            }
        }

        // Restart the selected video from the beginning
        try {
            // items!! throws while no list is set, and the index throws when out of range; the
            // catch logs either one instead of crashing the swipe.
            if (items!![position] is MediaItem.Video) {
                players[position]?.apply {
                    // Seeking to 0 first makes a revisited page start its video over instead of
                    // resuming it.
                    seekTo(0)
                    playWhenReady = true
                }
            }
        } catch (e: Exception) {
            Timber.e("Error to pause the exoPlayer".plus(e).plus(".message"))
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        // Pages are the inflated views themselves (see isViewFromObject), so the object is cast
        // straight back to a View.
        container.removeView(`object` as View)
        players[position]?.let {
            run {
                try {
                    players[position]?.run {
                        // Playback stops before release, and the entry is removed afterwards, so
                        // activate and pausePlayers never reach a released player at this
                        // position.
                        playWhenReady = false
                        release()
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error releasing video")
                }
            }
            players.remove(position)
        }
    }

    override fun getCount(): Int =
            items?.size ?: 0

    /**
     * Inflates without attaching, then adds the view to this group, so the caller gets the page
     * root.
     */
    fun ViewGroup.inflate(@LayoutRes layoutResId: Int): View =
            LayoutInflater.from(context).inflate(layoutResId, this, false).also(this::addView)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        // run makes the MediaItem the receiver (this@run), and with makes the container the
        // receiver, so inflate below adds to the container.
        return items!![position].run { with(container) {
            when (this@run) {
                is MediaItem.Image -> {
                    val layoutId = if (zoomable) R.layout.photo_zoomable else R.layout.photo_item
                    inflate(layoutId).apply {
                        val picasso = if (authentified) Images.authentified else Images.large
                        // with(Images) brings load into scope on the url string, using the loader
                        // chosen above.
                        with(Images) { this@run.url.load(picasso) }.into(findViewById<ImageView>(ViewIds.image_view))
                        onMediaClicked?.let { clicked ->
                            setOnIntervalClickListener {
                                clicked.invoke(position, this@run)
                            }
                        }
                    }
                }
                is MediaItem.Video -> {
                    inflate(R.layout.video_item).apply {
                        val player = ExoPlayerFactory.newSimpleInstance(context)
                        // Only the video of the current page starts playing
                        player.playWhenReady = position == pager.currentItem
                        players[position] = player

                        val playerView = findViewById<PlayerView>(ViewIds.player_view)
                        playerView.apply {
                            // FILL is overwritten by FIT three lines down, so FIT is the resize
                            // mode that takes effect.
                            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                            player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                            setPlayer(player)
                            useController = false
                        }
                        // In ExoPlayer's prepare(source, resetPosition, resetState), the two
                        // booleans reset the position but keep the state.
                        player.prepare(ExtractorMediaSource
                                .Factory(DefaultHttpDataSourceFactory("exoplayer-codelab"))
                                .createMediaSource(Uri.parse(this@run.url)), true, false)
                        onMediaClicked?.let { clicked ->
                            setOnIntervalClickListener {
                                // All players are paused before the callback so no video keeps
                                // playing behind what the callback shows.
                                pausePlayers()
                                clicked.invoke(position, this@run)
                            }
                        }
                    }
                }
            }
        } as Any }
    }

    override fun isViewFromObject(view: View, `object`: Any) =
            view == `object`

    fun pausePlayers() {
        players.forEach { entry ->
            try {
                if (entry.value.playWhenReady) {
                    entry.value.playWhenReady = false
                }
            } catch (e: Exception) {
                Timber.e(e, "Error with Exo Player")
            }
        }
    }

    fun resumePlayer(position: Int) {
        try {
            // Performs the same restart as activate for one position, without pausing the others;
            // a non-video page or a missing player does nothing.
            if (items!![position] is MediaItem.Video) {
                players[position]?.seekTo(0)
                players[position]?.playWhenReady = true
            }
        } catch (e: Exception) {
            Timber.e(e, "Error to resume video exoPlayer")
        }
    }
}
