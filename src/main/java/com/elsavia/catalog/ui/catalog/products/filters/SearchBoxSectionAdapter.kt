/*
 * Lists the values of one letter section. In each label it tints the first match of the query, and
 * it marks values contained in the input as selected. SearchBoxSectionsAdapter calls setItems each
 * time it binds a section. Clicks go to onClickListener, which the dialog wires to onValueClicked.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import java.util.Locale

class SearchBoxSectionAdapter(val onClickListener: (Facet.MultiValueFacetValue) -> Unit) :
    RecyclerView.Adapter<SearchBoxSectionAdapter.ViewHolder>() {
    private var highlight: String? = null
    private var items: List<Facet.MultiValueFacetValue>? = null
    /**
     * This lateinit field is read only in onBindViewHolder. That cannot run before setItems, since
     * getItemCount reports 0 while items is null.
     */
    private lateinit var input: Facet.Input.Choices
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setItems(highlight: String?, items: List<Facet.MultiValueFacetValue>, input: Facet.Input.Choices) {
        this.highlight = highlight
        this.items = items
        this.input = input
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        holder.label.text =
            if (highlight.isNullOrBlank()) item.label else
                SpannableStringBuilder(item.label).apply {
                    val color = ContextCompat.getColor(holder.itemView.context, R.color.blg_primary)
                    val span = ForegroundColorSpan(color)
                    // The query arrives already lowercased from the dialog, so the match is made
                    // against the lowercased label and the span is placed at the same offsets. For
                    // example, label "Cherry" with query "er" gives start 2 and a span over 2..4.
                    // Only the first occurrence is tinted, and no span is set when there is no
                    // match.
                    val start = this.toString().lowercase(Locale.getDefault()).indexOf(highlight!!)
                    if (start >= 0) {
                        setSpan(span, start, start + highlight!!.length, 0)
                    }
                }
        // Selection is recomputed on every bind from the shared input, so a click followed by the
        // dialog's rebind updates the highlight.
        holder.itemView.isSelected = input.values.contains(item)
        holder.itemView.setOnIntervalClickListener { onClickListener(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_box_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id.text)
    }
}
