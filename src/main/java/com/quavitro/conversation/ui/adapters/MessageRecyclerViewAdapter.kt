/*
 * Turns a mutable list of conversation messages into RecyclerView rows, one layout and holder per
 * message kind. New data comes in through setMessages, which diffs the current list against the
 * new one with DiffUtil, replaces the contents in place and then dispatches the changes.
 * RecyclerView then asks getItemViewType for each position, which maps the message kind to a
 * MessageItemType ordinal. onCreateViewHolder turns that ordinal back into an enum entry and
 * builds the matching holder, and onBindViewHolder binds it, passing neighbouring messages and the
 * current highlight. The backing list and the highlight are state shared by all of these
 * callbacks, and the kind-to-type mapping must stay in step with the holder casts made at bind
 * time.
 */
package com.quavitro.conversation.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.extensions.extractLinks
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Highlight
import com.quavitro.conversation.ui.models.LoadPastConversationMessage
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.viewholders.ApplePayPaymentMessageViewHolder
import com.quavitro.conversation.ui.viewholders.BundleMessageViewHolder
import com.quavitro.conversation.ui.viewholders.FileMessageViewHolder
import com.quavitro.conversation.ui.viewholders.GenericCardMessageViewHolder
import com.quavitro.conversation.ui.viewholders.ImageMessageViewHolder
import com.quavitro.conversation.ui.viewholders.LinkSentMessageViewHolder
import com.quavitro.conversation.ui.viewholders.LoadPastConversationMessageViewHolder
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.viewholders.MessageViewHolder
import com.quavitro.conversation.ui.viewholders.PreviewLinkMessageViewHolder
import com.quavitro.conversation.ui.viewholders.ProductOfferMessageViewHolder
import com.quavitro.conversation.ui.viewholders.QuickReplyMessageViewHolder
import com.quavitro.conversation.ui.viewholders.SnoozeMessageViewHolder
import com.quavitro.conversation.ui.viewholders.SuggestedRepliesMessageViewHolder
import com.quavitro.conversation.ui.viewholders.SystemMessageViewHolder
import com.quavitro.conversation.ui.viewholders.TextMessageViewHolder
import com.quavitro.conversation.ui.viewholders.TransferMessageViewHolder
import com.quavitro.conversation.ui.viewholders.TranslatedMessageViewHolder
import com.quavitro.conversation.ui.viewholders.TypingIndicatorMessageViewHolder
import com.quavitro.conversation.ui.viewholders.VideoEscalationMessageViewHolder
import com.quavitro.conversation.ui.viewholders.WaitingTimeMessageViewHolder

/**
 * The list passed in here becomes the live backing store: setMessages clears and refills this same
 * object, so anyone holding a reference to it sees the changes. parentWidth is used only by bundle
 * holders, and listener is handed to every holder except the typing-indicator and waiting-time
 * ones.
 */
internal open class MessageRecyclerViewAdapter(
    private var messages: MutableList<Message>,
    private val parentWidth: Int,
    private val listener: MessageListeners,
    private val conversationConfiguration: ConversationConfiguration
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read on every bind of a generic message row and applied after the row is bound. The property
     * has no custom setter, so assigning it triggers no rebind; rows already on screen keep their
     * old highlight until they are bound again.
     */
    var highlight: Highlight? = null

    fun setMessages(
        newMessages: List<Message>,
        displayLoadPastConversationView: Boolean = false,
    ) {
        // The new list is copied so that inserting the load-past row never mutates the caller's
        // list.
        val differences = newMessages.toMutableList()
        if (displayLoadPastConversationView) {
            // Inserting at index 0 makes the load-past row the first row and shifts every message
            // down by one; three messages with the flag set become four items, and the first
            // message moves to position 1.
            differences.add(index = 0, element = LoadPastConversationMessage())
        }

        // The diff must be computed while messages still holds the old contents, because oldList
        // is this same object; clearing it first would leave the diff comparing an empty list
        // against the new one.
        val callback = MessageDiffCallback(oldList = messages, newList = differences)
        val diff = DiffUtil.calculateDiff(callback)
        // The contents are replaced before dispatchUpdatesTo, so any bind caused by the dispatched
        // notifications already reads the new data.
        messages.clear()
        messages.addAll(differences)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Swaps the backing list reference without computing a diff or notifying RecyclerView, so a
     * subclass calling this must send its own change notifications.
     */
    protected fun setMessages(messages: MutableList<Message>) {
        this.messages = messages
    }

    /**
     * Returns the live backing list behind a read-only type, so later calls to setMessages change
     * what the caller sees.
     */
    protected fun getMessages(): List<Message> {
        return messages
    }

    /**
     * Out-of-range positions return null rather than throwing, which lets onBindViewHolder ask for
     * neighbours freely; for a three-item list, position 0 gets a null previous item and position
     * 2 a null next item.
     */
    protected open fun getItem(position: Int): Message? {
        return if (messages.size > position && position >= 0) {
            messages[position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * Unlike getItem, this indexes directly and throws for an out-of-range position. The int
     * returned is an ordinal of MessageItemType, and onCreateViewHolder decodes it the same way.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return when (message.messageKind) {
            is MessageKind.LinkSent -> MessageItemType.LINK_SENT
            is MessageKind.Image -> MessageItemType.IMAGE
            is MessageKind.File -> MessageItemType.FILE
            is MessageKind.QuickReply -> MessageItemType.QUICK_REPLY
            is MessageKind.Translated -> MessageItemType.TRANSLATED
            is MessageKind.Card -> MessageItemType.GENERIC_CARD
            is MessageKind.CardBundle -> MessageItemType.GENERIC_CARD_BUNDLE
            is MessageKind.ProductOffer -> MessageItemType.PRODUCT_OFFER
            is MessageKind.ProductOfferBundle -> MessageItemType.PRODUCT_OFFER_BUNDLE
            is MessageKind.Snooze -> MessageItemType.SNOOZE
            is MessageKind.Transfer -> MessageItemType.TRANSFER
            is MessageKind.TypingIndicator -> MessageItemType.TYPING_INDICATOR
            is MessageKind.System -> MessageItemType.SYSTEM
            is MessageKind.LoadPastConversation -> MessageItemType.LOAD_PAST_CONVERSATION
            is MessageKind.VideoEscalation -> MessageItemType.VIDEO_ESCALATION
            is MessageKind.ApplePayPayment -> MessageItemType.APPLE_PAY_PAYMENT
            is MessageKind.WaitingTime -> MessageItemType.WAITING_TIME
            is MessageKind.SuggestedReplies -> MessageItemType.SUGGESTED_REPLY
            is MessageKind.SuggestedReplySent -> MessageItemType.SUGGESTED_REPLY_SENT
            is MessageKind.Text -> {
                // Text containing links is shown with a link preview
                val content = message.messageKind.content
                // extractLinks runs on every view-type query for a text message; with no link the
                // type is TEXT (ordinal 0), with one or more links it is PREVIEW_LINK_TEXT
                // (ordinal 1).
                if (content.extractLinks().isEmpty()) MessageItemType.TEXT else MessageItemType.PREVIEW_LINK_TEXT
            }
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position outside the list binds nothing and leaves the holder as it was.
        val item = getItem(position) ?: return
        // The casts below rely on each kind having been given, in getItemViewType and
        // onCreateViewHolder, a holder of the cast type; if the two mappings disagree, the cast
        // fails with a ClassCastException.
        when (item.messageKind) {
            is MessageKind.TypingIndicator ->
                (holder as TypingIndicatorMessageViewHolder).bind(item)

            is MessageKind.System ->
                (holder as SystemMessageViewHolder).bind(getItem(position - 1), item)

            is MessageKind.LoadPastConversation ->
                (holder as LoadPastConversationMessageViewHolder).bind(item)

            is MessageKind.WaitingTime ->
                (holder as WaitingTimeMessageViewHolder).bind(item)

            is MessageKind.SuggestedReplies ->
                (holder as SuggestedRepliesMessageViewHolder).showSuggestedReplies(item)

            else -> {
                // Every kind not listed above reaches this branch, so every holder created for
                // those kinds must be a MessageViewHolder; this includes SuggestedReplySent, which
                // shares the text holder.
                val messageViewHolder = holder as MessageViewHolder
                // Passing the previous and next messages lets the holder style a row based on its
                // neighbours; at either end of the list the missing neighbour is null.
                messageViewHolder.bind(getItem(position - 1), item, getItem(position + 1))
                messageViewHolder.updateContentDescription(item)

                // The property is copied into a local so the mutable highlight can be smart-cast,
                // and a value read once cannot change between the check and the use.
                when (val high = highlight) {
                    is Highlight.Search -> messageViewHolder.highlightSearch(search = high)
                    is Highlight.Actions -> messageViewHolder.bindMessageActions(item, actions = high)
                    // With no highlight set, the row is left as bind produced it.
                    null -> {}
                }
            }
        }
    }

    /**
     * viewType is always an ordinal produced by getItemViewType, so entries[viewType] recovers the
     * same enum entry; any other integer would throw an index exception. Each layout is inflated
     * with attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (MessageItemType.entries[viewType]) {
            MessageItemType.IMAGE ->
                ImageMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_image,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration = conversationConfiguration
                )

            MessageItemType.FILE ->
                FileMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_file,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration = conversationConfiguration
                )

            MessageItemType.QUICK_REPLY ->
                QuickReplyMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_quick_reply,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration = conversationConfiguration
                )

            MessageItemType.TRANSLATED ->
                TranslatedMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_translated,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration = conversationConfiguration
                )

            MessageItemType.GENERIC_CARD ->
                GenericCardMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_card,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration = conversationConfiguration
                )

            MessageItemType.PRODUCT_OFFER ->
                ProductOfferMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_product_offer,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration = conversationConfiguration
                )

            // Both bundle kinds share one layout and holder, and only this holder receives
            // parentWidth.
            MessageItemType.GENERIC_CARD_BUNDLE, MessageItemType.PRODUCT_OFFER_BUNDLE ->
                BundleMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_bundle,
                        parent,
                        false
                    ),
                    parentWidth,
                    listener,
                    conversationConfiguration = conversationConfiguration
                )

            MessageItemType.SNOOZE ->
                SnoozeMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_snooze,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration = conversationConfiguration
                )

            MessageItemType.TRANSFER ->
                TransferMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_transfer,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration
                )

            // The typing indicator receives no listener; its holder is the only one released in
            // onViewRecycled.
            MessageItemType.TYPING_INDICATOR ->
                TypingIndicatorMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_typing_indicator,
                        parent,
                        false
                    ),
                    conversationConfiguration = conversationConfiguration
                )

            MessageItemType.SYSTEM ->
                SystemMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_system,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration = conversationConfiguration
                )

            MessageItemType.LOAD_PAST_CONVERSATION ->
                LoadPastConversationMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_load_past_conversation_view,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration
                )

            MessageItemType.LINK_SENT ->
                LinkSentMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_link_sent,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration
                )

            MessageItemType.VIDEO_ESCALATION ->
                VideoEscalationMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_video_escalation,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration
                )

            // Chosen for text whose content contains at least one link, as found by extractLinks.
            MessageItemType.PREVIEW_LINK_TEXT ->
                PreviewLinkMessageViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.quavitro_convui_message_preview_link,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration
                )

            // A sent suggested reply is drawn with the same layout and holder as plain text
            // without links.
            MessageItemType.TEXT, MessageItemType.SUGGESTED_REPLY_SENT ->
                TextMessageViewHolder(
                    rootView =
                        LayoutInflater.from(context).inflate(
                            R.layout.quavitro_convui_message_text,
                            parent,
                            false
                        ),
                    messageListeners = listener,
                    conversationConfiguration = conversationConfiguration
                )

            MessageItemType.APPLE_PAY_PAYMENT ->
                ApplePayPaymentMessageViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.quavitro_convui_message_apple_pay_payment_request,
                        parent,
                        false
                    ),
                    listener,
                    conversationConfiguration
                )

            // Like the typing indicator, the waiting-time holder is built without the listener.
            MessageItemType.WAITING_TIME ->
                WaitingTimeMessageViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.quavitro_convui_message_waiting_time, parent, false),
                    conversationConfiguration
                )

            MessageItemType.SUGGESTED_REPLY ->
                SuggestedRepliesMessageViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.quavitro_convui_message_suggested_replies, parent, false),
                    listener,
                    conversationConfiguration
                )

        }
    }

    /**
     * Only typing-indicator holders hold something to release when they leave the screen; other
     * holders are recycled without clean-up here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TypingIndicatorMessageViewHolder) {
            holder.release()
        }
    }

    /**
     * The ordinals of these entries are the view-type integers, so reordering them changes those
     * integers on both sides consistently. A new entry needs a branch in onCreateViewHolder, whose
     * when is used as a value and must cover every entry to compile, and a mapping from some
     * MessageKind in getItemViewType.
     */
    enum class MessageItemType {
        TEXT,
        PREVIEW_LINK_TEXT,
        LINK_SENT,
        IMAGE,
        FILE,
        QUICK_REPLY,
        TRANSLATED,
        GENERIC_CARD,
        GENERIC_CARD_BUNDLE,
        PRODUCT_OFFER,
        PRODUCT_OFFER_BUNDLE,
        SNOOZE,
        TRANSFER,
        TYPING_INDICATOR,
        SYSTEM,
        LOAD_PAST_CONVERSATION,
        VIDEO_ESCALATION,
        APPLE_PAY_PAYMENT,
        WAITING_TIME,
        SUGGESTED_REPLY,
        SUGGESTED_REPLY_SENT,
    }
}
