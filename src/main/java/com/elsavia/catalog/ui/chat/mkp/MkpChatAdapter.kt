package com.elsavia.catalog.ui.chat.mkp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.isVisible
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.data.models.bff.sales.DeliveryModality
import com.elsavia.data.models.bff.sales.Purchase
import com.elsavia.data.models.bff.sales.PurchaseItem
import com.elsavia.data.models.mkp.chat.MkpChatMessage
import com.elsavia.data.models.mkp.chat.MkpChatThread
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.spinner.ArrayAdapterWithPrompt
import com.elsavia.catalog.utils.toSpanned
import com.elsavia.catalog.utils.toSpannedWithLinks
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

internal class MkpChatAdapter(
        val purchase: Purchase,
        subjects: List<MkpChatThread.Subject>?,
        details: MkpChatThread.Details?,
        val onSubjectSelectedListener: (MkpChatThread.Subject?) -> Unit,
        val onImageClickedListener: (MkpChatMessage, Int) -> Unit,
        val onPdfClickedListener: (MkpChatMessage, Int) -> Unit,
        val onMoreImagesButtonClickedListener: (MkpChatMessage, Int) -> Unit
): RecyclerView.Adapter<MkpChatAdapter.ChatViewHolder>() {

    // messages older than this are shown with their year instead of their time
    val old = LocalDateTime.now().minusMonths(6)
    /**
     * French locale gives French month names. The recent pattern writes hour and minute separated
     * by a literal h.
     */
    val OLD_DATES_FORMATTER = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.FRANCE)
    val RECENT_DATES_FORMATTER = DateTimeFormatter.ofPattern("dd MMMM HH'h'mm", Locale.FRANCE)

    /**
     * The header row reads subjects, so the whole list is refreshed when they change.
     */
    var subjects: List<MkpChatThread.Subject>? = subjects
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Details drive both the header and the message count, so every row is refreshed.
     */
    var details: MkpChatThread.Details? = details
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Throws when the adapter is built if the purchase has no vendor name. An empty name also
     * throws in first().
     */
    val vendorName = purchase.mkpVendorName!!
    val vendorAvatar = vendorName.first().toString().uppercase()

    /**
     * One extra row for the header at position 0, so the list always has at least one row, even
     * before any thread details exist.
     */
    override fun getItemCount() = messagesCount + 1

    /**
     * The view type is the layout resource id itself, so onCreateViewHolder can inflate it
     * directly and map it back to a holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.mkp_chat_header
            else -> when (this.getMessage(position).author) {
                MkpChatMessage.Author.ELSAVIA -> R.layout.mkp_chat_message_elsavia
                MkpChatMessage.Author.VENDOR -> R.layout.mkp_chat_message_vendor
                MkpChatMessage.Author.CUSTOMER -> R.layout.mkp_chat_message_customer
            }
        }
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ChatViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(type, parent, false)
        return when (type) {
            R.layout.mkp_chat_header -> ThreadHeaderViewHolder(layout)
            R.layout.mkp_chat_message_elsavia -> ElsaviaMessageViewHolder(layout)
            R.layout.mkp_chat_message_vendor -> VendorMessageViewHolder(layout)
            R.layout.mkp_chat_message_customer -> CustomerMessageViewHolder(layout)
            else -> throw IllegalStateException("unknown view type")
        }
    }

    val messages get() = details?.messages

    val messagesCount get() = messages?.size ?: 0

    /**
     * Adapter positions are shifted by one for the header: position 1 reads messages[0]. It is
     * only reached for positions above 0, which exist only when messages is non-null.
     */
    fun getMessage(index: Int) = messages!![index - 1]

    abstract inner class ChatViewHolder(view: View): RecyclerView.ViewHolder(view) {
        abstract fun bind(position: Int)
    }

    inner class ThreadHeaderViewHolder(view: View): ChatViewHolder(view) {
        val products_layout = view.findViewById<ViewGroup>(R.id.products_layout)
        val thread_objects = view.findViewById<Spinner>(R.id.thread_objects)
        val thread_object = view.findViewById<TextView>(R.id.thread_object)

        override fun bind(position: Int) {
            val items = purchase.deliveryModalities.flatMap(DeliveryModality::items)

            // Holders are rebound on reuse, so earlier product rows are removed before new ones
            // are added.
            products_layout.removeAllViews()
            for ((idx, item) in items.withIndex()) {
                val layout = LayoutInflater.from(products_layout.context).inflate(R.layout.mkp_chat_header_product, products_layout, false)
                products_layout.addView(layout)
                HeaderProductViewHolder(layout).bind(item, idx)
            }

            val details = details
            if (details != null) {
                val threadObject = thread_object.context.getString(R.string.mkp_chat_thread_object_label, details.subject.label).toSpanned()
                if (threadObject.isNullOrBlank()) {
                    thread_object.text = null
                    thread_object.visibility = View.GONE
                } else {
                    thread_object.text = threadObject
                    thread_object.visibility = View.VISIBLE
                }
                // When thread details exist, the subject is fixed and only shown as text. The
                // picker is hidden.
                thread_objects.show(false)
            } else {
                val subjects = subjects
                // With no details and no subjects, neither the subject text nor the picker is
                // shown.
                if (subjects.isNullOrEmpty()) {
                    thread_object.text = null
                    thread_object.visibility = View.GONE
                    thread_objects.show(false)
                } else {
                    thread_object.show(false)
                    thread_objects.show(true)

                    thread_objects.adapter =
                        ArrayAdapterWithPrompt(
                            thread_objects.context,
                            android.R.layout.simple_list_item_1,
                            android.R.id.text1,
                            subjects.map(MkpChatThread.Subject::label)
                        ).apply {
                            setPrompt(context.getString(R.string.mkp_chat_thread_subject_prompt))
                        }

                    thread_objects.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long,
                        ) {
                            // the first entry is the prompt, not a subject
                            val subject = position.takeIf { it > 0 }
                                ?.let { idx -> subjects[idx - 1] }

                            onSubjectSelectedListener(subject)
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {
                            onSubjectSelectedListener(null)
                        }
                    }

                    // Position 0 is the prompt, so the listener reports a null subject until the
                    // user picks one.
                    thread_objects.setSelection(0)
                }
            }
        }
    }

    inner class HeaderProductViewHolder(view: View) {
        val context: Context = view.context
        val product_image = view.findViewById<ImageView>(R.id.product_image)
        val product_name = view.findViewById<TextView>(R.id.product_name)
        val product_description = view.findViewById<TextView>(R.id.product_description)
        val product_quantity = view.findViewById<TextView>(R.id.product_quantity)
        val product_price = view.findViewById<TextView>(R.id.product_price)

        fun bind(item: PurchaseItem, @Suppress("UNUSED_PARAMETER") position: Int) {
            val product = item.product

            Images
                .load(product.image)
                .placeholder(R.drawable.ic_image_placeholder)
                .into(product_image)

            product_name.text = product.commercialLabel

            // Gives "new" or "refurbished", followed by the condition label after " - " when that
            // label is not blank. A null condition leaves the text empty.
            product_description.text = product.condition
                ?.let { listOfNotNull(if (it.isRefurbished) context.getString(R.string.pdp_product_reconditioned) else context.getString(R.string.pdp_product_new),
                                      it.label?.takeIf { label -> label.isNotBlank() }).joinToString(" - ") }

            product_quantity.text = product_quantity.context.getString(R.string.mkp_chat_product_quantity, item.quantity)

            // Two decimals in the default locale, so 12.5 becomes "12.50" or "12,50" followed by
            // the currency symbol.
            product_price.text = "%1\$.2f %2\$s".format(item.amountWithTaxes, purchase.currency.symbol)
        }
    }

    abstract inner class MessageViewHolder(view: View): ChatViewHolder(view) {
        val message_header = view.findViewById<TextView>(R.id.message_header)
        val message_text = view.findViewById<TextView>(R.id.message_text)
        val message_text_container = view.findViewById<View>(R.id.message_text_container)
        val images_layout = view.findViewById<ViewGroup>(R.id.images_layout)
        val pdfs_layout = view.findViewById<ViewGroup>(R.id.attachments_layout)
        val others_layout = view.findViewById<ViewGroup>(R.id.others_layout)

        override fun bind(position: Int) {
            bind(getMessage(position))
        }

        open fun bind(message: MkpChatMessage) {
            // old is fixed when the adapter is built, so a message's format does not change while
            // this adapter lives. Older messages show the year; recent ones show the time.
            val date = if (message.date.isBefore(old)) OLD_DATES_FORMATTER.format(message.date) else RECENT_DATES_FORMATTER.format(message.date)
            message_header.text = message_header.context.getString(R.string.mkp_chat_message_header, name, date)

            // The linkified text is stored on the message, so later binds skip the linkify work. A
            // blank or null body yields null, which is not stored and is computed again on every
            // bind.
            val spanned = message.spanned     // cache the message calculated spannable
                ?: message.body?.takeIf { !it.isBlank() }?.toSpannedWithLinks(linkifyPhoneNumbers = true)?.also { message.spanned = it }

            if (spanned.isNullOrBlank()) {
                message_text.text = null
                message_text.visibility = View.GONE
            } else {
                message_text.text = spanned
                message_text.visibility = View.VISIBLE
            }
            // Safe call because this container is looked up by id and may be absent from the
            // inflated layout. It follows the visibility of the message text.
            message_text_container?.show(message_text.isVisible)

            with (images_layout) {
                removeAllViews()
                // At most three slots are filled. The first two show thumbnails and the third
                // becomes a "more" tile. For example, 5 images give two thumbnails and a tile
                // counting 3 more.
                for ((position, image) in message.images.take(3).withIndex()) {
                    if (position < 2) {
                        val layout = LayoutInflater.from(context).inflate(R.layout.mkp_chat_attachment_image, this, false)
                        addView(layout)
                        ImageAttachmentViewHolder(layout).bind(message, position, image)
                    } else {
                        val layout = LayoutInflater.from(context).inflate(R.layout.mkp_chat_attachment_image_more, this, false)
                        addView(layout)
                        // 2 matches the number of thumbnails shown. The tile's count is
                        // images.size minus 2, and the click passes 2 as the first image not
                        // shown.
                        MoreImagesViewHolder(layout).bind(message, 2)
                    }
                }
                // The section is hidden when the message has no images. The same rule applies to
                // the PDF and other sections below.
                show(childCount > 0)
            }

            with (pdfs_layout) {
                removeAllViews()
                for ((position, pdf) in message.pdfs.withIndex()) {
                    val layout = LayoutInflater.from(context).inflate(R.layout.mkp_chat_attachment_pdf, this, false)
                    addView(layout)
                    PdfAttachmentViewHolder(layout).bind(message, position, pdf)
                }
                show(childCount > 0)
            }

            with (others_layout) {
                removeAllViews()
                for ((position, other) in message.others.withIndex()) {
                    val layout = LayoutInflater.from(context).inflate(R.layout.mkp_chat_attachment_other, this, false)
                    addView(layout)
                    OtherAttachmentViewHolder(layout).bind(message, position, other)
                }
                show(childCount > 0)
            }
        }

        abstract val name: String
    }

    inner class ImageAttachmentViewHolder(val view: View) {
        val card_view = view.findViewById<ViewGroup>(R.id.card_view)
        val image_view = view.findViewById<ImageView>(R.id.image_view)

        fun bind(message: MkpChatMessage, position: Int, image: MkpChatMessage.Attachment) {
            Images
                    .load(image.url, Images.authentified)
                    .placeholder(R.color.attachment_placeholder)
                    .into(image_view)
            card_view.setOnIntervalClickListener {
                onImageClickedListener(message, position)
            }
        }
    }

    inner class MoreImagesViewHolder(val view: View) {
        val card_view = view.findViewById<ViewGroup>(R.id.card_view)
        val text_view = view.findViewById<TextView>(R.id.text_view)

        fun bind(message: MkpChatMessage, limit: Int) {
            text_view.text = text_view.context.getString(R.string.mkp_chat_attachments_images_extra_filler, message.images.size - limit)
            with (card_view) {
                setOnIntervalClickListener {
                    onMoreImagesButtonClickedListener(message, limit)
                }
            }
        }
    }

    inner class PdfAttachmentViewHolder(val view: View) {
        val name_view = view.findViewById<TextView>(R.id.name_view)

        fun bind(message: MkpChatMessage, position: Int, pdf: MkpChatMessage.Attachment) {
            name_view.text = pdf.name
            name_view.setOnIntervalClickListener {
                onPdfClickedListener(message, position)
            }
        }
    }

    inner class OtherAttachmentViewHolder(val view: View) {
        val name_view = view.findViewById<TextView>(R.id.name_view)

        /**
         * These attachments cannot be opened here; a click only shows an explanatory dialog.
         */
        fun bind(@Suppress("UNUSED_PARAMETER") message: MkpChatMessage, @Suppress("UNUSED_PARAMETER") position: Int, other: MkpChatMessage.Attachment) {
            name_view.text = other.name
            name_view.setOnIntervalClickListener {
                AlertDialog.Builder(view.context).setTitle(R.string.unable_to_open)
                        .setMessage("Désolé, nous ne sommes pas en mesure d'ouvrir cette pièce jointe.")
                        .setCancelable(true)
                        .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }.show()
            }
        }
    }

    inner class ElsaviaMessageViewHolder(view: View): MessageViewHolder(view) {
        override val name: String = view.context.getString(R.string.mkp_chat_message_author_elsavia)
    }

    inner class VendorMessageViewHolder(view: View): MessageViewHolder(view) {
        val message_author = view.findViewById<TextView>(R.id.message_author)
        override val name = vendorName

        override fun bind(message: MkpChatMessage) {
            super.bind(message)

            // The vendor row shows the upper-cased first letter of the vendor name as its avatar.
            message_author.text = vendorAvatar
        }
    }

    inner class CustomerMessageViewHolder(view: View): MessageViewHolder(view) {
        override val name: String = view.context.getString(R.string.mkp_chat_message_author_user)
    }
}
