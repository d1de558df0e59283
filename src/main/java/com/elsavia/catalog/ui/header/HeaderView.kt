package com.elsavia.catalog.ui.header

import com.elsavia.data.models.bff.HeaderCarouselItem
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.BaseMvpFragment
import com.elsavia.catalog.ui.BlgUiComponent
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.views.ViewPagerWrapHeight
import com.elsavia.catalog.ui.views.startRolling
import com.zhpan.indicator.IndicatorView

import kotlin.math.roundToInt

/**
 * El header con su carrusel de elementos
 */
class HeaderView(val owner: BlgUiComponent,
                 val view: () -> View?) : BlgUiComponent by owner {
    private lateinit var headerCarouselAdapter: HeaderCarouselAdapter

    /**
     * The fragment's view is read on each call, so work is skipped once it is gone.
     */
    constructor(owner: BaseMvpFragment<*, *>) : this(owner, { owner.view })

    fun displayHeaderCarousel(items: List<HeaderCarouselItem>?) {
        view()?.run {
            when {
                items.isNullOrEmpty() -> {
                    findViewById<LinearLayout>(ViewIds.header_layout).visibility = View.GONE
                    findViewById<ViewPagerWrapHeight>(ViewIds.header_view_pager).visibility = View.GONE
                    // init must run before this, since the adapter is lateinit and touching it
                    // earlier throws.
                    headerCarouselAdapter.setItems(null)
                }
                else -> {
                    findViewById<LinearLayout>(ViewIds.header_layout).visibility = View.VISIBLE
                    findViewById<ViewPagerWrapHeight>(ViewIds.header_view_pager).visibility = View.VISIBLE
                    headerCarouselAdapter.setItems(items)

                    if (items.size > 1) {
                        findViewById<ViewPagerWrapHeight>(ViewIds.header_view_pager).run {
                            setPagingEnabled(true)
                            // indexOf returns -1 when the remembered item is absent from the new
                            // list; maxOf turns that into the first page.
                            setCurrentItem(maxOf(0, items.indexOf(lastHeaderItem)))

                            startRolling {
                                // Remember the page now on screen so the next refresh resumes from
                                // it.
                                lastHeaderItem = items[it]
                            }
                        }
                    } else {
                        // With one item, swiping and rolling stay off.
                        findViewById<ViewPagerWrapHeight>(ViewIds.header_view_pager).setPagingEnabled(false)
                    }
                }
            }

            // Runs on both branches so the dots match the item count, including zero.
            findViewById<IndicatorView>(ViewIds.header_page_indicator).notifyDataChanged()
        }
    }

    fun init(activity: MainActivity) {
        view()?.run {
            findViewById<ViewPagerWrapHeight>(ViewIds.header_view_pager).run {
                headerCarouselAdapter = HeaderCarouselAdapter(activity, this)
            }

            // 10dp in pixels, e.g. 30 at density 3.0.
            findViewById<ViewPagerWrapHeight>(ViewIds.header_view_pager).pageMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    context.resources.displayMetrics).roundToInt()

            findViewById<ViewPagerWrapHeight>(ViewIds.header_view_pager).adapter = headerCarouselAdapter

            findViewById<IndicatorView>(ViewIds.header_page_indicator).apply {
                val viewPager = this@run.findViewById<ViewPagerWrapHeight>(ViewIds.header_view_pager)
                setSliderColor(
                        ContextCompat.getColor(context, R.color.blue_secondary),
                        ContextCompat.getColor(context, R.color.blue_secondary_ultra_light))
                setSliderWidth(resources.getDimension(R.dimen.page_indicator_width))
                setSliderHeight(resources.getDimension(R.dimen.page_indicator_height))
                setSlideMode(0)
                setIndicatorStyle(4)
                viewPager?.let { setupWithViewPager(it) }
            }
        }
    }


    companion object {
        /**
         * Shared by every HeaderView and kept after the view is destroyed, so the carousel
         * position survives screen recreation.
         */
        var lastHeaderItem: HeaderCarouselItem? = null
    }
}
