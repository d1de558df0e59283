/*
 * Shows a swipeable pager of images and videos passed in through the Intent that the companion
 * factories build. The item list and the auth flag are read from extras. The current index is read
 * from extras or saved state, and each page selection writes it back. MediasGalleryAdapter builds
 * the pages and holds the players in its players map. The activity pauses those players on pause,
 * resumes only the one at the current index on resume, and releases all of them on destroy.
 */
package com.elsavia.catalog.ui.gallery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.exitPushingLeft
import androidx.viewpager.widget.ViewPager
import com.elsavia.catalog.R
import com.elsavia.catalog.ui.booleanArg
import com.elsavia.catalog.ui.intArgOrState
import com.elsavia.catalog.ui.parcelableArrayListArg
import com.elsavia.catalog.ui.activities.DummyElsaviaActivity
import com.elsavia.catalog.ui.views.dispatchWindowInsetsToAllChildren
import timber.log.Timber

open class MediasGalleryActivity : DummyElsaviaActivity() {

    companion object {
        private const val ARG_ITEMS = "items"
        private const val ARG_INDEX = "index"
        private const val ARG_AUTH = "authentified"

        /**
         * Wraps the URL as a one-item list at index 0, so a single image uses the same extras as
         * intent().
         */
        fun image(context: Context, url: String, authentified: Boolean = false): Intent =
                intent(context, listOf(MediaItem.Image(url)), index = 0, authentified = authentified)

        /**
         * items is copied into an ArrayList because putParcelableArrayListExtra takes that type;
         * index becomes the pager's starting page.
         */
        fun intent(context: Context, items: List<MediaItem>, index: Int, authentified: Boolean = false): Intent =
                Intent(context, MediasGalleryActivity::class.java)
                        .putParcelableArrayListExtra(ARG_ITEMS, ArrayList(items))
                        .putExtra(ARG_INDEX, index)
                        .putExtra(ARG_AUTH, authentified)
    }

    override val lightStatusBarUnderlay = false

    private val items: ArrayList<MediaItem> by parcelableArrayListArg(ARG_ITEMS)
    private val authentified: Boolean by booleanArg(ARG_AUTH)
    /**
     * Uses ARG_INDEX both as the extra key and as the state key; onPageSelected writes it back.
     */
    private var index: Int by intArgOrState(ARG_INDEX, ARG_INDEX)

    /**
     * Assigned in onCreate; onPause, onResume and onDestroy all rely on that having run first.
     */
    private lateinit var adapter: MediasGalleryAdapter

    override fun finish() {
        super.finish()
        exitPushingLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medias_gallery)

        findViewById<CoordinatorLayout>(R.id.coordinator_layout).dispatchWindowInsetsToAllChildren()
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        adapter = MediasGalleryAdapter(
                pager = findViewById(R.id.view_pager),
                zoomable = true,
                authentified = authentified
        )
        // Set before the adapter is attached, so the pager sees the full list on its first query.
        adapter.items = items

        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        // Set after the adapter is attached, so the pages exist; this is the last selected page
        // when index comes from saved state.
        findViewById<ViewPager>(R.id.view_pager).currentItem = index
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                Timber.d("onPageSelected:$position")
                // Keeps index in step with the visible page, so that onResume resumes the right
                // player.
                index = position
            }
        })
    }

    override fun onPause() {
        adapter.pausePlayers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only the current page's player is resumed; the others stay paused.
        adapter.resumePlayer(index)
    }

    override fun onDestroy() {
        // The pager releases a page's player only when it destroys the page, which it does not
        // when the activity goes.
        adapter.players.values.forEach { it.release() }
        super.onDestroy()
    }
}
