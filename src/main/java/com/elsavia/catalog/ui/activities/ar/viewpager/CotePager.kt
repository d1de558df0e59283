/*
 * Adapts a nullable list of ARCote items to ViewPager pages, each a card showing the item's title
 * and subtitle whose tap reports the page position through onItemClick. instantiateItem adds the
 * inflated view to the container and returns that same view as the page key, so isViewFromObject
 * compares by equality and destroyItem removes it.
 */
package com.elsavia.catalog.ui.activities.ar.viewpager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.elsavia.catalog.R
import com.elsavia.data.models.catalog.ARCote

class CotePager(
    private val context: Context,
    private val coteList: List<ARCote>?,
    private val onItemClick: (Int) -> Unit
) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * A null list still yields one page, whose title and subtitle both receive null text.
     */
    override fun getCount(): Int = coteList?.size ?: 1

    override fun getPageTitle(position: Int): CharSequence? {
        return coteList?.get(position)?.title
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = LayoutInflater.from(context).inflate(R.layout.ar_cote_layout, container, false) as ViewGroup
        val title: TextView = item.findViewById(R.id.cote_title)
        val subtitle: TextView = item.findViewById(R.id.cote_subtitle)
        val cardLayout = item.findViewById<CardView>(R.id.card_layout)
        title.text = coteList?.get(position)?.title
        subtitle.text = coteList?.get(position)?.subtitle
        container.addView(item)
        cardLayout?.setOnClickListener {
            onItemClick(position)
        }
        return item
    }
}
