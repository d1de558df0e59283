/*
 * Shows a text message rendered as markdown, with tappable links, emails and phone numbers, plus a
 * preview card for the first link in the text. bind runs the base binding first, which also calls
 * this class's applyAlignment and bindBackground. It then fills the text view and the preview card
 * from the same extracted link list. The text bubble and the card are styled as two pieces of one
 * bubble, based on the message's vertical position. bind and getAccessibleText cast messageKind to
 * MessageKind.Text, so this holder must only be bound to text messages.
 */
package com.quavitro.conversation.ui.viewholders

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.quavitro.conversation.sdk.R
import com.quavitro.conversation.ui.extensions.extractEmails
import com.quavitro.conversation.ui.extensions.extractPhoneNumbers
import com.quavitro.conversation.ui.extensions.extractLinks
import com.quavitro.conversation.ui.extensions.addLinks
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Highlight
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.loadBubbleBackground
import com.quavitro.conversation.ui.utils.createMarkwon
import com.quavitro.conversation.ui.utils.hasMarkdownSpans
import com.quavitro.conversation.ui.views.previewlink.PreviewLinkView

internal class PreviewLinkMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageListeners, conversationConfiguration) {

    private val messageTextView = view.findViewById<TextView>(R.id.quavitro_convui_message_text)
    /**
     * Width from the inflated layout, kept so a row widened for markdown can return to it when
     * reused for plain text.
     */
    private val defaultMessageTextWidth = messageTextView.layoutParams.width
    private val previewLinkView = view.findViewById<PreviewLinkView>(R.id.quavitro_convui_message_preview_link)

    override fun bindBackground(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val backgroundColor = configuration.backgroundColorFor(itemView.context, message)
        val strokeColor = configuration.strokeColorFor(message)
        val verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT

        // Branches follow the declaration order of the vertical position
        val messageTextPosition = when (verticalPosition.ordinal) {
            0, 1 -> Position.START
            2, 3 -> Position.MIDDLE
            else -> throw NoWhenBranchMatchedException()
        }
        messageTextView.loadBubbleBackground(backgroundColor, strokeColor, alignment, messageTextPosition)

        // Paired with the text mapping above. Ordinal 0 gives a START text bubble over an END
        // card, 1 gives START over MIDDLE, 2 gives MIDDLE over MIDDLE, and 3 gives MIDDLE over
        // END.
        val previewPosition = when (verticalPosition.ordinal) {
            0 -> Position.END
            1, 2 -> Position.MIDDLE
            3 -> Position.END
            else -> throw NoWhenBranchMatchedException()
        }
        previewLinkView.applyAlignment(alignment, previewPosition)
    }

    override fun bind(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // The base binding runs first, so alignment, avatar and state are set before the text and
        // card are filled.
        super.bind(previousMessage, message, nextMessage)

        val text = (message.messageKind as MessageKind.Text).content
        // Extracted once and used twice: every link becomes a clickable span, and only the first
        // feeds the preview card.
        val previewLinks = text.extractLinks()

        messageTextView.apply {
            // Markwon renders the markdown and sends its link taps to the same listener as the
            // extracted links below.
            createMarkwon(this.context) { link ->
                listeners.onMessageLinkClicked(message, Uri.parse(link))
            }.setMarkdown(this, text)

            // Markdown spans widen the text view to the full row width; plain text gets its own
            // width back.
            if (this.hasMarkdownSpans()) {
                updateLayoutParams {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else if (layoutParams.width != defaultMessageTextWidth) {
                updateLayoutParams {
                    width = defaultMessageTextWidth
                }
            }

            val textColor = configuration.textColorFor(message)
            setTextColor(textColor)
            // Links use the message's text colour, so they match the rest of the bubble text.
            setLinkTextColor(textColor)
            configuration.typeface?.let {
                typeface = it
            }

            setOnLongClickListener {
                listeners.onMessageLongClicked(this, message)
                // Returning true consumes the long press, so the click listener below does not
                // also fire for it.
                return@setOnLongClickListener true
            }

            setOnClickListener {
                listeners.onMessageClicked(this, message)
            }

            val emailLinks = text.extractEmails()
            val phoneLinks = text.extractPhoneNumbers()

            // Runs after setMarkdown, so these spans are added to the already rendered text.
            addLinks(
                previewLinks + emailLinks + phoneLinks
            ) { link ->
                listeners.onMessageLinkClicked(
                    message,
                    Uri.parse(link)
                )
            }
        }

        previewLinkView.apply link@{
            val previewLink = previewLinks.firstOrNull()

            // With no link the card is hidden, and return@link leaves only this apply block, not
            // bind.
            if (previewLink == null) {
                this@link.isVisible = false
                return@link
            }

            setLoaderColor(configuration.accentColor)
            setOnClickListener {
                listeners.onMessagePreviewLinkClicked(
                    this@link,
                    message,
                    previewLink
                )
            }

            // Shown after loading starts, which undoes the hidden state a recycled row may carry
            // from a message without a link.
            loadView(previewLink, null, configuration)
            this@link.isVisible = true
        }
    }

    /**
     * Runs inside super.bind. Gravity places both views on the sender's side within their parent,
     * and the casts require that parent to be a LinearLayout.
     */
    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)

        val gravity = when (alignment) {
            SenderAlignment.LEFT -> Gravity.START
            else -> Gravity.END
        }

        messageTextView.apply {
            (layoutParams as LinearLayout.LayoutParams).gravity = gravity
        }

        previewLinkView.apply {
            (layoutParams as LinearLayout.LayoutParams).gravity = gravity
        }
    }

    /**
     * Reads the text view's current text, which is the rendered markdown from the last bind, not
     * the raw content. If the message has a link, the first one is appended on its own line;
     * otherwise nothing is added.
     */
    override fun getAccessibleText(message: Message): String {
        val previewLink =
            (message.messageKind as MessageKind.Text).content.extractLinks().firstOrNull()

        val description = if (previewLink == null) "" else
            " \n $previewLink"

        return "${messageTextView.text}$description"
    }

    override fun highlightSearch(search: Highlight.Search) {
        // No keywords are available for highlighting, so this always fails
        throw NullPointerException()
    }
}
