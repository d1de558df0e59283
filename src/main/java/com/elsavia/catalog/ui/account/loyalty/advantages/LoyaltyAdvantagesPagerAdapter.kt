/*
 * Supplies a ViewPager with four fixed loyalty-advantage pages, each inflated from a layout
 * resource in list order and added to the container when requested, then removed on destroy. The
 * page view itself is the key object, which isViewFromObject compares by equality. A tap on a
 * page's conditions text, where the layout has one, calls the callback given at construction.
 */
package com.elsavia.catalog.ui.account.loyalty.advantages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

class LoyaltyAdvantagesPagerAdapter(val onConditionsClick: () -> Unit) : PagerAdapter() {
    // Layouts of the advantage pages, in display order
    val items = listOf(
        R.layout.item_terms_plus_borne,
        R.layout.item_terms_borne,
        R.layout.item_terms_card,
        R.layout.item_terms_no_card
    )
    var inflater: LayoutInflater? = null

    override fun getCount(): Int = items.size
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as? View)?.let { container.removeView(it) }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is built from the first container's context and then reused for later
        // pages.
        val inflater = this.inflater ?: LayoutInflater.from(container.context).also { this.inflater = it }
        val view = inflater.inflate(items[position], container, false)
        view.findViewById<AdvancedTextView>(ViewIds.tv_conditions)?.setOnIntervalClickListener { onConditionsClick() }
        container.addView(view)
        return view
    }

    // Slightly narrower than the pager so the next page peeks in
    override fun getPageWidth(position: Int): Float = 0.90f
    /**
     * Every page is reported as gone on a data-set change, so the pager recreates all pages.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
