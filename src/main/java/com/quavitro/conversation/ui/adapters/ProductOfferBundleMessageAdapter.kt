package com.quavitro.conversation.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.getHorizontalPosition
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.views.ProductOfferView

/**
 * Shows each product offer as one ViewPager page. Offer action clicks are passed straight to
 * messageListeners.
 */
class ProductOfferBundleMessageAdapter(
        private var productOffers: List<MessageKind.ProductOffer>,
        private val messageListeners: MessageListeners,
        private val alignment: Alignment,
        private val verticalPosition: Position
) : PagerAdapter(), ProductOfferView.ProductOfferClickListener {

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount() = productOffers.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(
                R.layout.quavitro_product_offer_bundle_item,
                container,
                false
        )

        view.findViewById<ProductOfferView>(R.id.quavitro_product_offer_bundle_item).apply {
            setListener(this@ProductOfferBundleMessageAdapter)
            // Giving both the index and the count lets a page's bubble be shaped by its place in
            // the row, such as first, middle or last.
            loadMessageBubbleView(alignment, verticalPosition, getHorizontalPosition(position, count))
            load(productOffers[position])
        }

        // The adapter must add the page to the container itself. The same view object is returned
        // as the page key, which destroyItem later removes.
        container.addView(view)
        return view
    }

    /**
     * Each page's key is its own root view, so comparing the two objects is sufficient.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun onProductOfferActionClicked(view: View, action: MessageAttachment.Action) {
        messageListeners.onMessageActionClicked(view, action)
    }
}
