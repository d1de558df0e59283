/*
 * Turns a list of Message objects into RecyclerView rows. getItemViewType maps each message's kind
 * to a MessageItemType ordinal. onCreateViewHolder maps that ordinal back to an inflated layout
 * and its holder. onBindViewHolder casts the holder again by the message's kind and hands it
 * neighbouring messages, so those casts depend on the holder having been built from the type
 * getItemViewType chose for that same kind. Within this class, setMessages is the only code that
 * changes the list: it diffs the old rows against the new ones, swaps the contents in place, then
 * dispatches the changes.
 */
package com.quavitro.conversation_ui.adapters

import holders.ImageMessageViewHolder
import holders.LinkSentViewHolder
import holders.LoadPastConversationViewHolder
import holders.MessageViewHolder
import holders.PreviewLinkViewHolder
import holders.ProductOfferViewHolder
import holders.QuickReplyViewHolder
import holders.SnoozeViewHolder
import holders.SystemViewHolder
import holders.TextViewHolder
import holders.TransferViewHolder
import holders.TranslatedViewHolder
import holders.TypingIndicatorViewHolder
import holders.FileMessageViewHolder
import holders.GenericCardViewHolder
import holders.CardBundleViewHolder

import links.LinkUtils

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.quavitro.conversation.sdk.R
import com.quavitro.conversation_ui.models.LoadPastConversationMessage
import com.quavitro.conversation_ui.models.Message
import com.quavitro.conversation_ui.models.MessageKind
import com.quavitro.conversation_ui.models.MessagesConfiguration
import com.quavitro.conversation_ui.viewholders.MessageListeners

/**
 * The messages list is owned and mutated in place by setMessages, so callers should not keep using
 * the list they passed in. parentWidth only reaches the bundle holders. messagesConfiguration may
 * be null and is forwarded as is to every holder.
 */
@Keep
open class MessageRecyclerViewAdapter(
        private var messages: MutableList<Message>,
        private val parentWidth: Int,
        private val listener: MessageListeners,
        private val messagesConfiguration: MessagesConfiguration? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinals are the view-type ints passed between getItemViewType and onCreateViewHolder.
     * Both sides read them from this enum, so reordering entries changes the ints without breaking
     * the mapping.
     */
    @Keep
    enum class MessageItemType {
        TEXT, PREVIEW_LINK, LINK_SENT, IMAGE, FILE, QUICK_REPLY, TRANSLATED, GENERIC_CARD, GENERIC_CARD_BUNDLE, PRODUCT_OFFER, PRODUCT_OFFER_BUNDLE, SNOOZE, TRANSFER, TYPING_INDICATOR, SYSTEM, LOAD_PAST_CONVERSATION
    }

    /**
     * Returns null instead of throwing for an out-of-range index, which lets binding ask for
     * position - 1 and position + 1 at either end of the list. For example, position 0 gets a null
     * previous message.
     */
    protected open fun getItem(position: Int): Message? {
        return if (messages.size > position && position >= 0) messages[position] else null
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Unlike getItem, this indexes the list directly with no bounds check.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        // Text splits in two: content that LinkUtils.isLink accepts becomes PREVIEW_LINK, and any
        // other content becomes TEXT. Kinds not listed here also fall back to TEXT.
        return when (message.messageKind) {
            is MessageKind.LinkSent -> MessageItemType.LINK_SENT.ordinal
            is MessageKind.ImageMessage -> MessageItemType.IMAGE.ordinal
            is MessageKind.FileMessage -> MessageItemType.FILE.ordinal
            is MessageKind.QuickReplyMessage -> MessageItemType.QUICK_REPLY.ordinal
            is MessageKind.TranslatedMessage -> MessageItemType.TRANSLATED.ordinal
            is MessageKind.Card -> MessageItemType.GENERIC_CARD.ordinal
            is MessageKind.CardBundle -> MessageItemType.GENERIC_CARD_BUNDLE.ordinal
            is MessageKind.ProductOffer -> MessageItemType.PRODUCT_OFFER.ordinal
            is MessageKind.ProductOfferBundle -> MessageItemType.PRODUCT_OFFER_BUNDLE.ordinal
            is MessageKind.SnoozeMessage -> MessageItemType.SNOOZE.ordinal
            is MessageKind.TransferMessage -> MessageItemType.TRANSFER.ordinal
            is MessageKind.TypingIndicatorMessage -> MessageItemType.TYPING_INDICATOR.ordinal
            is MessageKind.SystemMessage -> MessageItemType.SYSTEM.ordinal
            is MessageKind.LoadPastConversation -> MessageItemType.LOAD_PAST_CONVERSATION.ordinal
            is MessageKind.Text -> if (LinkUtils.isLink((message.messageKind as MessageKind.Text).content)) MessageItemType.PREVIEW_LINK.ordinal else MessageItemType.TEXT.ordinal
            else -> MessageItemType.TEXT.ordinal
        }
    }

    /**
     * Each holder type receives different context. Typing indicators get only the current message.
     * System messages also get the previous one. The load-past row gets nothing. Every other row
     * gets previous, current and next, where next is null for the last row. A position outside the
     * list binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.run {
            when (messageKind) {
                is MessageKind.TypingIndicatorMessage -> (holder as TypingIndicatorViewHolder).bind(this)
                is MessageKind.SystemMessage -> (holder as SystemViewHolder).bind(getItem(position - 1), this)
                is MessageKind.LoadPastConversation -> (holder as LoadPastConversationViewHolder).bind()
                else -> (holder as MessageViewHolder).bind(getItem(position - 1), this, getItem(position + 1))
            }
        }
    }

    /**
     * Every branch inflates with attachToRoot false, because RecyclerView attaches the view
     * itself. TEXT and any unknown type reach the else branch and get the text layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MessageItemType.IMAGE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_image,
                        parent,
                        false
                )
                ImageMessageViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.FILE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_file,
                        parent,
                        false
                )
                FileMessageViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.QUICK_REPLY.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_quick_reply,
                        parent,
                        false
                )
                QuickReplyViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.TRANSLATED.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_translated,
                        parent,
                        false
                )
                TranslatedViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.GENERIC_CARD.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_card,
                        parent,
                        false
                )
                GenericCardViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.PRODUCT_OFFER.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_product_offer,
                        parent,
                        false
                )
                ProductOfferViewHolder(view, listener, messagesConfiguration)
            }
            // Cards bundles and product offer bundles share one layout and one holder class. That
            // holder is the only one that receives parentWidth.
            MessageItemType.GENERIC_CARD_BUNDLE.ordinal, MessageItemType.PRODUCT_OFFER_BUNDLE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_bundle,
                        parent,
                        false
                )
                CardBundleViewHolder(view, parentWidth, listener, messagesConfiguration)
            }
            MessageItemType.SNOOZE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_snooze,
                        parent,
                        false
                )
                SnoozeViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.TRANSFER.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_transfer,
                        parent,
                        false
                )
                TransferViewHolder(view, listener, messagesConfiguration)
            }
            // The typing indicator holder is the one holder built without the listener.
            MessageItemType.TYPING_INDICATOR.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_typing_indicator,
                        parent,
                        false
                )
                TypingIndicatorViewHolder(view, messagesConfiguration)
            }
            MessageItemType.SYSTEM.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_system,
                        parent,
                        false
                )
                SystemViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.LOAD_PAST_CONVERSATION.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.quavitro_convui_load_past_conversation_view,
                    parent,
                    false
                )
                LoadPastConversationViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.PREVIEW_LINK.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.quavitro_convui_message_preview_link,
                    parent,
                    false
                )
                PreviewLinkViewHolder(view, listener, messagesConfiguration)
            }
            MessageItemType.LINK_SENT.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_link_sent,
                        parent,
                        false
                )
                LinkSentViewHolder(view, listener, messagesConfiguration)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_text,
                        parent,
                        false
                )
                TextViewHolder(view, listener, messagesConfiguration)
            }
        }
    }

    /**
     * Only typing indicator holders get a recycle call when their view is reused. All other
     * holders are recycled with no extra work.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TypingIndicatorViewHolder) {
            (holder as TypingIndicatorViewHolder).recycle()
        }
    }

    /**
     * Replaces the displayed rows and animates only the differences. When
     * displayLoadPastConversationView is true, a load-past row is put first, which shifts every
     * message down by one position.
     */
    @Keep
    fun setMessages(
            newMessages: List<Message>,
            displayLoadPastConversationView: Boolean = false
    ) {
        // Copies the input so that prepending the extra row never touches the caller's list.
        val updatedMessages = newMessages.toMutableList()
        if (displayLoadPastConversationView) {
            updatedMessages.add(0, LoadPastConversationMessage())
        }
        // The diff must be computed before the clear below, because the callback is given
        // this.messages, the same list object. Clearing first would make the diff compare against
        // an empty list.
        val diffResult = DiffUtil.calculateDiff(MessageDiffCallback(this.messages, updatedMessages))
        this.messages.clear()
        this.messages.addAll(updatedMessages)
        // Dispatching after the swap means the adapter already reports the new count and items
        // when RecyclerView processes the notifications.
        diffResult.dispatchUpdatesTo(this)
    }
}
