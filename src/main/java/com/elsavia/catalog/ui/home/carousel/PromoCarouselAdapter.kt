/*
 * A ViewPager adapter that shows one image page per CarouselItem and passes the tapped page's
 * position and item to the constructor's listener. setData swaps the list and notifies the pager,
 * and getItemPosition answers POSITION_NONE so every live page is dropped and rebuilt through
 * instantiateItem from the new list. Each page's root view is itself the key object, which
 * isViewFromObject matches by equality and destroyItem removes.
 */
package com.elsavia.catalog.ui.home.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.Images

class PromoCarouselAdapter(val listener: (position: Int, item: CarouselItem) -> Unit) : PagerAdapter() {

    private var data: List<CarouselItem> = emptyList()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated detached and then added by hand, because a PagerAdapter must attach its page to
        // the container itself.
        val view = LayoutInflater.from(container.context).inflate(R.layout.promo_carousel_item, container, false)
        container.addView(view)
        val item = data[position]
        Images.load(item.image)
                .placeholder(R.drawable.placeholder_image)
                .fit()
                .centerInside()
                .into(view.findViewById<ImageView>(ViewIds.carousel_image))
        // Position and item are captured when the page is built, so a page only reflects new data
        // once it is rebuilt.
        view.setOnClickListener { listener(position, item) }
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    fun setData(list: List<CarouselItem>) {
        this.data = list
        notifyDataSetChanged()
    }

    // Makes the pager rebuild every page after the data changes.
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
