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
import com.quavitro.conversation.ui.views.GenericCardView

/**
 * One ViewPager page per card. Card action clicks come back through this adapter and are forwarded
 * to messageListeners unchanged.
 */
class GenericCardBundleMessageAdapter(
        private var cards: List<MessageKind.Card>,
        private val messageListeners: MessageListeners,
        private val alignment: Alignment,
        private val verticalPosition: Position
) : PagerAdapter(), GenericCardView.GenericCardClickListener {

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun getCount() = cards.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(
                R.layout.quavitro_generic_card_bundle_item,
                container,
                false
        )

        view.findViewById<GenericCardView>(R.id.quavitro_generic_card_bundle_item).apply {
            setListener(this@GenericCardBundleMessageAdapter)
            // The page index and the total count let the bubble shape depend on where this page
            // sits among its siblings.
            loadMessageBubbleView(alignment, verticalPosition, getHorizontalPosition(position, count))
            load(cards[position])
        }
        // The pager expects instantiateItem to attach the page itself. The returned view is the
        // key that isViewFromObject and destroyItem receive.
        container.addView(view)
        return view
    }

    /**
     * Pages use their own root view as the key, so plain equality is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun onGenericCardActionClicked(view: View, action: MessageAttachment.Action) {
        messageListeners.onMessageActionClicked(view, action)
    }
}
