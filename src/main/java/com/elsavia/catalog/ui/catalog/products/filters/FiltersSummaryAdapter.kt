/*
 * Shows the active filters as a list with one row for each selected value, built by flattening the
 * facet inputs. Removing a row changes the matching input in place, refreshes the list and sends
 * the whole inputs list to filtersChangedListener.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.models.catalog.Facet
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class FiltersSummaryAdapter(
    val context: Context,
    val filtersChangedListener: (List<Facet.Input>) -> Unit
) : RecyclerView.Adapter<FiltersSummaryAdapter.ViewHolder>() {
    private var items: MutableList<Item> = mutableListOf()

    private fun notifyFiltersHaveChanged() {
        // Items only exist after inputs was set to a non-null list, and a null assignment empties
        // items, so no row can call this while inputs is null.
        filtersChangedListener(inputs!!)
    }

    var inputs: List<Facet.Input>? = null
        set(value) {
            field = value
            // Input kinds not matched here map to null and are dropped. A Bracket yields a row
            // only for a bound that differs from its facet, e.g. facet 0..100 with input 20..100
            // gives a single Min row.
            val list = value?.mapNotNull {
                when (it) {
                    is Facet.Input.Choices -> it.values.map { choiceValue -> Choice(it, choiceValue) }
                    is Facet.Input.Colors -> it.values.map { colorValue -> Color(it, colorValue) }
                    is Facet.Input.UrlParsed -> it.values.map { urlValue -> UrlParsed(it, urlValue) }
                    is Facet.Input.Bracket -> listOfNotNull(
                        if (it.facet.min != it.min) Min(it) else null,
                        if (it.facet.max != it.max) Max(it) else null
                    )
                    else -> null
                }
            }?.flatten() ?: listOf()
            items = list.toMutableList()
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.view_filter_summary_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.label_view.text = item.label
        when (item) {
            is UrlParsed -> {
                // Holders are recycled, so a listener and clear icon left over from a deletable
                // row must be removed. URL-parsed rows cannot be deleted from here.
                holder.itemView.setOnClickListener(null)
                holder.label_view.setCompoundDrawables(null, null, null, null)
            }
            else -> {
                holder.itemView.setOnIntervalClickListener {
                    item.delete()
                }
                holder.label_view
                    .setCompoundDrawablesWithIntrinsicBounds (null, null, holder.deleteDrawable, null)
            }
        }
    }


    /**
     * Each row holds its own input. delete() removes the row, resets that part of the input,
     * redraws and reports the new filters.
     */
    sealed class Item {
        abstract val label: String

        abstract fun delete()
    }

    private inner class UrlParsed(
        val input: Facet.Input.UrlParsed,
        val value: String
    ) : Item() {
        override val label = value

        override fun delete() {
            // These classes do not override equals, so remove matches this exact instance, even if
            // another row has the same value.
            items.remove(this)
            input.values = input.values - value
            notifyDataSetChanged()
            notifyFiltersHaveChanged()
        }
    }

    private inner class Choice(
        val input: Facet.Input.Choices,
        val value: Facet.MultiValueFacetValue
    ) : Item() {
        override val label = value.label

        override fun delete() {
            items.remove(this)
            // The value came from input.values, so toggling it clears that selection.
            input.toggle(value)
            notifyDataSetChanged()
            notifyFiltersHaveChanged()
        }
    }

    private inner class Color(
        val input: Facet.Input.Colors,
        val value: Facet.ColorsFacet.Value
    ) : Item() {
        override val label = value.label

        override fun delete() {
            items.remove(this)
            input.toggle(value)
            notifyDataSetChanged()
            notifyFiltersHaveChanged()
        }
    }

    private inner class Min(val input: Facet.Input.Bracket) : Item() {
        /**
         * The label is built once, from input.min as it was when the row was created.
         */
        override val label = context.getString(R.string.min_x, input.min)

        override fun delete() {
            items.remove(this)
            // After this reset the bound equals the facet's, so the next inputs assignment builds
            // no Min row.
            input.min = input.facet.min
            notifyDataSetChanged()
            notifyFiltersHaveChanged()
        }
    }

    private inner class Max(val input: Facet.Input.Bracket) : Item() {
        override val label = context.getString(R.string.max_x, input.max)

        override fun delete() {
            items.remove(this)
            // Sets the bound back to the facet's maximum, which removes the Max row on the next
            // rebuild.
            input.max = input.facet.max
            notifyDataSetChanged()
            notifyFiltersHaveChanged()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label_view: TextView = itemView.findViewById(R.id.label_view)

        /**
         * Loaded lazily, once per holder, the first time a deletable row is bound to it.
         */
        val deleteDrawable: Drawable? by lazy {
            ContextCompat.getDrawable(label_view.context, R.drawable.ic_clear_black_24dp)
        }
    }
}
