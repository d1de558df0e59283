package com.elsavia.catalog.ui.header

import com.elsavia.data.models.bff.HeaderCarouselItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.store.list.StoresAdapter
import com.elsavia.catalog.util.LocationUtils

/**
 * Header cards for orders, loyalty checks, after-sales and stores. The same onClick handles every
 * page.
 */
class HeaderCarouselAdapter(val onClick: (HeaderCarouselItem, Int)->Unit) : PagerAdapter() {
    // A click on a side page scrolls to it, a click on the current page opens its details
    constructor(activity: MainActivity, pager: ViewPager): this(onClick = onClick@{ header, position ->
        if (position != pager.currentItem)
            // The first click on a side page only scrolls to it. A second click, once it is
            // current, opens the details.
            pager.currentItem = position
        else
        when(header) {
            is HeaderCarouselItem.OrderItem ->
                activity.displayPurchase(header.order)
            is HeaderCarouselItem.FidCheckItem ->
                activity.displayLoyalty(header.loyalty)
            is HeaderCarouselItem.AftersalesItem ->
                activity.displayInterventionDetails(header.intervention)
            is HeaderCarouselItem.StoreItem ->
                activity.displayStore(header.store)
        }
    })

    /**
     * The items setter notifies, so the pager drops to zero pages.
     */
    fun clear() {
        items = null
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        // An object that is not a View is ignored.
        container.removeView(`object` as? View ?: return)
    }

    override fun getCount(): Int =
            items?.size ?: 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // The pager asks only for positions below getCount(), which is 0 while items is null.
        val header = items!![position]

        // The inflater is built once with a theme chosen by inStoreMode and then cached. Changing
        // inStoreMode clears it, so later pages use the new theme.
        val inflater = inflater ?: (LayoutInflater.from(ContextThemeWrapper(container.context,
                    if (inStoreMode) R.style.Theme_App_Switch_Black else R.style.Theme_App_Switch_Blue
            ))).apply { inflater = this }
        // Not attached while inflating, then added, so layout itself is the page object.
        val layout = inflater.inflate(R.layout.menu_header_item, container, false)
        container.addView(layout)

        // This context carries the themed wrapper. The distance and status strings below are
        // resolved through it.
        val context = layout.context

        when(header) {
            is HeaderCarouselItem.OrderItem -> {
                layout.findViewById<AppCompatImageView>(ViewIds.icon)
                        .apply { setImageResource(R.drawable.ic_online) }
                layout.findViewById<AppCompatTextView>(ViewIds.title)
                        .apply { setText(R.string.label_local) }
                layout.findViewById<TextView>(ViewIds.value)
                        .apply { text = header.total }
                layout.findViewById<TextView>(ViewIds.subtitle1)
                        .apply { text = resources.getString(R.string.sentence_dateRequested_, header.date) }
                layout.findViewById<TextView>(ViewIds.subtitle2)
                        .apply { text = LocationUtils.getQuantityString(resources, R.plurals.string_sales_info, header.items, 0) }
                layout.findViewById<TextView>(ViewIds.status)
                        .apply { text = header.status }
                layout.findViewById<TextView>(ViewIds.status)
                        .apply { isActivated = header.order.isAvailable }
            }
            is HeaderCarouselItem.FidCheckItem -> {
                layout.findViewById<AppCompatImageView>(ViewIds.icon)
                        .apply { setImageResource(R.drawable.ic_gift) }
                layout.findViewById<AppCompatTextView>(ViewIds.title)
                        .apply { setText(R.string.label_fid_check) }
                layout.findViewById<TextView>(ViewIds.value)
                        .apply { text = header.amount }
                layout.findViewById<TextView>(ViewIds.subtitle1)
                        .apply { text = resources.getString(R.string.sentence_theExpirationDateOfYourCheck_, header.endDate) }
                // Every card type writes every field, unused ones as null.
                layout.findViewById<TextView>(ViewIds.subtitle2)
                        .apply { text = null }
                layout.findViewById<TextView>(ViewIds.status)
                        .apply { text = resources.getString(R.string.string_available) }
                layout.findViewById<TextView>(ViewIds.status)
                        .apply { isActivated = true }
            }
            is HeaderCarouselItem.AftersalesItem -> {
                layout.findViewById<AppCompatImageView>(ViewIds.icon)
                        .apply { setImageResource(R.drawable.ic_cog) }
                layout.findViewById<AppCompatTextView>(ViewIds.title)
                        .apply { setText(R.string.label_aftersales) }
                layout.findViewById<TextView>(ViewIds.value)
                        .apply { text = null }
                layout.findViewById<TextView>(ViewIds.subtitle1)
                        .apply { text = resources.getString(R.string.sentence_madePODate_, header.date) }
                layout.findViewById<TextView>(ViewIds.subtitle2)
                        .apply { text = resources.getString(R.string.string_N_, header.number) }
                layout.findViewById<TextView>(ViewIds.status)
                        .apply { text = header.status }
                layout.findViewById<TextView>(ViewIds.status)
                        .apply { isActivated = true }
            }
            is HeaderCarouselItem.StoreItem -> {
                layout.findViewById<AppCompatImageView>(ViewIds.icon)
                        .apply { setImageResource(R.drawable.ic_shop) }
                layout.findViewById<TextView>(ViewIds.title)
                        .apply { text = header.name }
                layout.findViewById<TextView>(ViewIds.value)
                        .apply { text = StoresAdapter.formatDistance(context, header.distance) }
                layout.findViewById<TextView>(ViewIds.subtitle1)
                        .apply { text = resources.getString(if (header.isFavorite) R.string.string_favorites else R.string.string_default_store) }
                layout.findViewById<TextView>(ViewIds.subtitle2)
                        .apply { text = null }
                layout.findViewById<TextView>(ViewIds.status)
                        .apply { text = context.getString(header.status.labelResId) }
                layout.findViewById<TextView>(ViewIds.status)
                        .apply { isActivated = header.status.isOpen }
            }
        }
        // position is captured when the page is built. It stays matched to items because every
        // data change rebuilds all pages.
        layout.setOnClickListener {
            onClick(header, position)
        }
        return layout
    }

    override fun isViewFromObject(view: View, `object`: Any) =
            view == `object`

    // Forces every page to be rebuilt when the data set changes
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    var inflater: LayoutInflater? = null
    var inStoreMode: Boolean = false
        set(value) {
            field = value
            // The next instantiateItem rebuilds the inflater with the new theme. Pages already
            // shown keep the old one until rebuilt.
            inflater = null
        }

    var items: List<HeaderCarouselItem>? = null
        set(value) {
            field = value
            // With getItemPosition returning POSITION_NONE, this rebuilds every page.
            notifyDataSetChanged()
        }

    /**
     * Each page takes 90% of the pager width, leaving 10% where the next card shows.
     */
    override fun getPageWidth(position: Int): Float = 0.9f
}
