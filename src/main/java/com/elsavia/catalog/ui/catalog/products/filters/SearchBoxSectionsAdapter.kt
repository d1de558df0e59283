/*
 * Lists the letter sections built by the dialog's highlight, each as a title plus a nested
 * SearchBoxSectionAdapter. Each section holder owns its own nested RecyclerView and adapter. On
 * every bind the holder's adapter receives that section's values together with the shared query
 * and input.
 */
package com.elsavia.catalog.ui.catalog.products.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.models.catalog.Facet

class SearchBoxSectionsAdapter(val onClickListener: (Facet.MultiValueFacetValue) -> Unit) :
    RecyclerView.Adapter<SearchBoxSectionsAdapter.ViewHolder>() {
    private var highlight: String? = null
    private var items: List<Pair<String, List<Facet.MultiValueFacetValue>>>? = null
    private lateinit var input: Facet.Input.Choices
    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setItems(
        highlight: String?,
        items: List<Pair<String, List<Facet.MultiValueFacetValue>>>,
        input: Facet.Input.Choices
    ) {
        this.highlight = highlight
        this.items = items
        this.input = input
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items!![position]
        holder.title.text = item.first
        // This call is the only way query, values and input reach the nested lists, so a full
        // rebind of this adapter refreshes all of them.
        holder.adapter.setItems(highlight, item.second, input)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.search_box_section, parent, false)
        return ViewHolder(view)
    }

    /**
     * The holder is inner so that each nested adapter it creates can reuse this adapter's
     * onClickListener.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val recycler_view = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(false)
        }
        /**
         * The nested adapter is created once per holder and refilled on each bind, so a recycled
         * holder shows the section it is bound to.
         */
        val adapter: SearchBoxSectionAdapter = SearchBoxSectionAdapter(onClickListener).also { recycler_view.adapter = it }
    }
}
