/*
 * Shows a payment message bubble for the three ApplePayPayment states: a request with a bold title
 * and a list of priced items, a success, or a failure, the last two showing plain text. bind fills
 * the title and, for requests only, attaches a PaymentItemsAdapter that renders each
 * description/price pair as one bulleted row. bindBackground keeps one fill colour and picks the
 * stroke colour by state. Both bind methods cast the message kind without a check, so this holder
 * must only receive ApplePayPayment messages.
 */
package com.quavitro.conversation.ui.viewholders

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.loadBubbleBackground

internal class ApplePayPaymentMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageListeners, conversationConfiguration) {

    private val titleView: TextView = view.findViewById(R.id.quavitro_convui_payment_title)
    private val itemsRecyclerView: RecyclerView = view.findViewById(R.id.quavitro_convui_payment_items)
    private val paymentContainer: LinearLayout = view.findViewById(R.id.quavitro_convui_payment_container)
    private val contentLayout: LinearLayout = view.findViewById(R.id.quavitro_convui_message_content_layout)

    /**
     * Colours are resolved once per holder and handed to every adapter created in bind: the
     * primary colour is used for prices and the secondary colour for bullets.
     */
    private val primaryTextColor = ContextCompat.getColor(itemView.context, R.color.quavitro_convui_textColorPrimary)
    private val secondaryTextColor = ContextCompat.getColor(itemView.context, R.color.quavitro_convui_textColorSecondary)

    override fun bind(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        super.bind(previousMessage, message, nextMessage)
        // Throws ClassCastException for any other message kind.
        val messageKind = message.messageKind as MessageKind.ApplePayPayment
        val isRequest = messageKind is MessageKind.ApplePayPayment.Request
        // Visibility is set on every bind because holders are recycled. Without this, a holder
        // that last showed a request would keep its item list visible for a success or failure.
        itemsRecyclerView.visibility = if (isRequest) View.VISIBLE else View.GONE

        when (messageKind) {
            is MessageKind.ApplePayPayment.Failed -> {
                titleView.text = messageKind.text
            }
            is MessageKind.ApplePayPayment.Request -> {
                val typeface = configuration.typeface
                // The bold span covers the whole title, from index 0 to its length.
                val spannableTitle = SpannableString(messageKind.title).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                titleView.text = spannableTitle
                // A null configured typeface leaves whatever typeface the title view already has.
                typeface?.let {
                    titleView.typeface = it
                }
                // A new adapter is built on each bind, holding only this message's items.
                itemsRecyclerView.adapter = PaymentItemsAdapter(
                    itemView.context,
                    messageKind.items,
                    primaryTextColor,
                    secondaryTextColor,
                    typeface
                )
            }
            is MessageKind.ApplePayPayment.Succeeded -> {
                titleView.text = messageKind.text
            }
        }.let { /* require to be exhaustive */ }
    }

    override fun bindBackground(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT

        // The fill colour is the same in all three states; only the stroke tells them apart.
        val backgroundColor = ContextCompat.getColor(itemView.context, R.color.quavitro_convui_windowBackgroundPrimary)
        // The stroke is neutral for a request, azure for a success and firebrick for a failure.
        // The when has no else branch, so a new ApplePayPayment subtype would fail to compile
        // here.
        val strokeForegroundColor = ContextCompat.getColor(
            itemView.context,
            when (message.messageKind as MessageKind.ApplePayPayment) {
                is MessageKind.ApplePayPayment.Request -> R.color.quavitro_neutral
                is MessageKind.ApplePayPayment.Succeeded -> R.color.quavitro_azure
                is MessageKind.ApplePayPayment.Failed -> R.color.quavitro_firebrick
            }
        )

        // The bubble is always drawn as Position.ALONE; the neighbouring messages passed in are
        // not used.
        paymentContainer.loadBubbleBackground(
            backgroundColor,
            strokeForegroundColor,
            alignment,
            Position.ALONE
        )
    }

    /**
     * Each Pair is read as first = description and second = price, and rendered as one text row.
     */
    class PaymentItemsAdapter(
        context: Context,
        private val items: List<Pair<String, String>>,
        @ColorInt private val primaryColor: Int,
        @ColorInt private val secondaryColor: Int,
        private val typeface: Typeface?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val inflater = LayoutInflater.from(context)
        /**
         * The dimension is truncated to whole pixels. It is used as the bullet gap, and half of it
         * as the bullet radius on API 28 and above.
         */
        private val margin = context.resources.getDimension(R.dimen.quavitro_common_margin_small).toInt()
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.quavitro_convui_message_apple_pay_payment_request_item, parent, false))
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val (description, price) = items[position]
            (holder as ViewHolder).bind(description, price)
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val textView: TextView = itemView.findViewById(R.id.quavitro_convui_payment_item)

            fun bind(description: String, price: String) {
                // Worked example: description "Tea" and price "$2" give "Tea - $2". The bold and
                // colour spans then start at index 3 + 2 = 5 and run to the end at index 8.
                val spannablePriceItem = SpannableString(
                    "$description - $price"
                ).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        description.length + 2,  // + 2 to not apply the bold effect on the " - "
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(primaryColor),
                        description.length + 2, // + 2 to not apply the color on the " - "
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The BulletSpan constructor that takes a radius exists only from API 28 (P).
                    // Older versions fall back to the default bullet radius.
                    setSpan(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            BulletSpan(margin, secondaryColor, margin / 2)
                        } else {
                            BulletSpan(margin, secondaryColor)
                        },
                        0,
                        0,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textView.text = spannablePriceItem
                // Unlike the title, a null typeface is passed straight to the view here rather
                // than skipped.
                textView.typeface = typeface
            }
        }
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)
        // Left-aligned senders get an RTL content layout, which reverses the horizontal order of
        // its children; all other alignments get LTR.
        contentLayout.layoutDirection =
                if (alignment == SenderAlignment.LEFT) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    /**
     * The title is read back from titleView, so this must run after bind. For a request with items
     * (Tea, $2) and (Cake, $4) the result is "title \n Tea - $2 \n Cake - $4". Non-request kinds
     * give the title followed by " \n " and nothing else.
     */
    override fun getAccessibleText(message: Message): String {
        val itemsText = (message.messageKind as? MessageKind.ApplePayPayment.Request)
            ?.items
            ?.joinToString(separator = " \n ") { it.first + " - " + it.second }
            .orEmpty()
        return titleView.text.toString() + " \n " + itemsText
    }
}
