/*
 * Shows a list of chat attachments, each as an image preview or a PDF file name, with a remove
 * button on every row. getItemViewType returns a layout resource id, and onCreateViewHolder
 * inflates that id and picks the matching holder. Each holder's bind fills its view and wires the
 * remove button to the constructor callback.
 */
package com.elsavia.catalog.ui.chat.mkp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

internal class WritingAttachmentsAdapter(
    val onItemRemoveButtonClickedListener: (WritingAttachment, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null list means no rows, because getItemCount returns 0. Assigning a list redraws every
     * row.
     */
    var items: List<WritingAttachment>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items?.size ?: 0

    /**
     * The layout id doubles as the view type, so onCreateViewHolder can inflate it directly. The
     * PDF check runs first, so an attachment flagged as both PDF and image gets the PDF row. An
     * attachment that is neither throws.
     */
    override fun getItemViewType(position: Int): Int {
        val attachment = items!![position]
        return when {
            attachment.isPdf -> R.layout.item_attachment_pdf
            attachment.isImage -> R.layout.item_attachment_image
            else -> throw IllegalStateException("unknown attachment mimetype")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The non-null assertion holds only because positions below getItemCount exist only while
        // items is set.
        val attachment = items!![position]
        when (holder) {
            is ImageViewHolder -> holder.bind(attachment, position)
            is PdfViewHolder -> holder.bind(attachment, position)
        }
    }

    /**
     * viewType is always one of the two layout ids from getItemViewType; any other value throws
     * after inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_attachment_image -> ImageViewHolder(view)
            R.layout.item_attachment_pdf -> PdfViewHolder(view)
            else -> throw IllegalStateException("unknown view type")
        }
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image_view = view.findViewById<ImageView>(R.id.writing_attachment_image_view)
        val close_button = view.findViewById<View>(R.id.close_button)

        /**
         * The listener gets the position from bind time. Each rebind replaces the previous click
         * listener on the recycled button.
         */
        fun bind(item: WritingAttachment, position: Int) {
            Images.load(item.uri).into(image_view)
            close_button.setOnIntervalClickListener { onItemRemoveButtonClickedListener(item, position) }
        }
    }

    inner class PdfViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name_view = view.findViewById<TextView>(R.id.writing_attachment_pdf_name)
        val close_button = view.findViewById<View>(R.id.close_button)
        fun bind(item: WritingAttachment, position: Int) {
            name_view.text = item.name
            close_button.setOnIntervalClickListener { onItemRemoveButtonClickedListener(item, position) }
        }
    }
}
