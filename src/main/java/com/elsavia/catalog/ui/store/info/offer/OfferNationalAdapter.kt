/*
 * Builds one card per offer for a ViewPager and fills in its title, an optional description, a
 * French date text, the hours and an image. Tapping a card passes its position and item to
 * listener. setData swaps the list and notifies the pager. Because getItemPosition returns
 * POSITION_NONE, every page is then destroyed through destroyItem and rebuilt by instantiateItem.
 * The card view itself is the page key.
 */
package com.elsavia.catalog.ui.store.info.offer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.show
import androidx.viewpager.widget.PagerAdapter
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.Images
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import timber.log.Timber
import java.util.Locale

class OfferNationalAdapter(
    val listener: (Int, OfferNationalItem) -> Unit,
    val showDescription: Boolean = true
) : PagerAdapter() {

    private var data: List<OfferNationalItem> = listOf()

    /**
     * POSITION_NONE marks every existing page as stale, so after setData all pages are rebuilt
     * from the new list instead of being kept.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    /**
     * instantiateItem returns the card view as its key, so an identity check is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun getCount(): Int = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val cardView: View =
            LayoutInflater.from(container.context).inflate(R.layout.item_offer_national, container, false)

        // The card is attached before it is filled; destroyItem detaches it again.
        container.addView(cardView)
        val itemVip = data.get(position)
        val title = cardView.findViewById<TextView>(R.id.card_title)
        val dateEvent = cardView.findViewById<TextView>(R.id.card_date_event)

        val classicCardDescription = cardView.findViewById<TextView>(R.id.card_description)
        val classicCardHours = cardView.findViewById<TextView>(R.id.card_hours_event)

        title.text = itemVip.title
        if (showDescription) {
            classicCardDescription.text = itemVip.description
        }
        // show gets the same flag, so when showDescription is false the description text is never
        // set.
        classicCardDescription.show(showDescription)

        itemVip.eventDate?.let {
            try {
                // There are three cases: a start with no end puts the raw start string in the
                // template; the same start and end give one day and French month; otherwise both
                // dates get weekday, day and month. An empty start with a null end falls into the
                // last branch, where parsing fails.
                val text = if (it.isNotEmpty() && itemVip.eventEnd.isNullOrEmpty()) {
                    container.context.getString(R.string.offer_dates_framed, it)
                } else if (it == itemVip.eventEnd && it.isNotEmpty()){
                    // cas où on à la même date, on ne les répète pas
                    val startDate: LocalDate = LocalDate.parse(it)
                    container.context.getString(R.string.offer_dates_framed_oneDate, startDate.dayOfMonth, startDate.month.getDisplayName(TextStyle.FULL, Locale.FRENCH))
                } else {
                    val startDate: LocalDate = LocalDate.parse(it)
                    val endDate: LocalDate = LocalDate.parse(itemVip.eventEnd)
                    container.context.getString(
                        R.string.offer_dates_framed_twoDates,
                        startDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.FRENCH),
                        startDate.dayOfMonth,
                        startDate.month.getDisplayName(TextStyle.FULL, Locale.FRENCH),
                        endDate.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.FRENCH),
                        endDate.dayOfMonth,
                        endDate.month.getDisplayName(TextStyle.FULL, Locale.FRENCH))
                }
                dateEvent.text = text
            } catch (e: Exception) {
                // Any parse failure, such as non-ISO text or a null end reaching the last branch,
                // falls back to the raw start string.
                dateEvent.text = container.context.getString(R.string.offer_dates_framed, it)
            }
            if (dateEvent.text.isNotEmpty()){
                dateEvent.show(true)
            }
        }

        itemVip.eventTime?.let {
            // The hours text is set even when the hours view stays hidden.
            classicCardHours.text = it
            // verification presence de la date avant de n'afficher que les tireté si elle est active
            if (dateEvent.text.isNotEmpty() && classicCardHours.text.isNotEmpty()){
                classicCardHours.show(true)
            }
        }

        itemVip.image?.url?.let { url ->
            Timber.d("url-actu:$url")
            // An empty URL skips loading, so the image view keeps whatever the layout gives it.
            if (url.isNotEmpty()) {
                Images.load(url)
                    .placeholder(R.drawable.ic_logo_card_clover)
                    .into(cardView.findViewById<ImageView>(ViewIds.CAROUSEL_IMAGE_OFFER))
            }
        }
        cardView.setOnClickListener {
            // The position is captured when the page is built; POSITION_NONE rebuilds pages on
            // each setData, so it matches the current list.
            listener.invoke(position, itemVip)
        }

        return cardView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // object is the card view returned by instantiateItem.
        container.removeView(`object` as View)
    }


    fun setData(list: List<OfferNationalItem>) {
        // The caller's list reference is kept as is, and notifyDataSetChanged then rebuilds every
        // page.
        this.data = list;
        notifyDataSetChanged()
    }
}
