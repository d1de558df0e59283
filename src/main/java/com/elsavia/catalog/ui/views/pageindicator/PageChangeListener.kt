/*
 * Turns ViewPager page selections into single swipeNext or swipePrevious calls on a PageIndicator,
 * based on the new position compared with the last selected one.
 */
package com.elsavia.catalog.ui.views.pageindicator

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val indicator: PageIndicator) : ViewPager.OnPageChangeListener {

    /**
     * Starts at 0, so a pager that first selects page 3 triggers one swipeNext.
     */
    private var selectedPage: Int = 0

    override fun onPageSelected(position: Int) {
        if (position != selectedPage) {
            if (selectedPage < position) indicator.swipeNext()
            else indicator.swipePrevious()
        }
        selectedPage = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
    override fun onPageScrollStateChanged(state: Int) { }
}
