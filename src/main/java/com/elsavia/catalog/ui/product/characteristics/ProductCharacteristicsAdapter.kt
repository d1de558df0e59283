/*
 * Top-level adapter for the characteristics screen, mixing the two CharacteristicsItem kinds.
 * getItemViewType maps each item to its layout id, and onCreateViewHolder inflates that id and
 * picks the matching holder. onBindViewHolder casts the item to the type that holder expects.
 * Picto rows nest a horizontal ProductPictosAdapter, and group rows nest a vertical
 * ProductCharactericsGroupsAdapter that shares this adapter's link listener. Assigning items
 * redraws every row.
 */
package com.elsavia.catalog.ui.product.characteristics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R

internal class ProductCharacteristicsAdapter(
        val onLinkClickListener: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<CharacteristicsItem>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int =
            items?.size ?: 0

    // The layout ids double as view types.
    override fun getItemViewType(position: Int): Int =
            when(items!![position]) {
                is CharacteristicsItem.PictosItem ->
                    R.layout.catalog_characteristics_pictos_item
                is CharacteristicsItem.GroupItem ->
                    R.layout.catalog_characteristics_group_item
            }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder and item kinds match because both come from the view type of this same position.
        // If they did not, the cast would throw ClassCastException.
        val item = items!![position]
        if (holder is PictosViewHolder)
            holder.bind(item as CharacteristicsItem.PictosItem)
        else if (holder is GroupViewHolder)
            holder.bind(item as CharacteristicsItem.GroupItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is itself a layout id, so it is inflated directly before the switch picks
        // the holder.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.catalog_characteristics_pictos_item ->
                PictosViewHolder(view)
            R.layout.catalog_characteristics_group_item ->
                GroupViewHolder(view)
            else ->
                throw IllegalStateException("unknown view type")
        }
    }

    /**
     * Nested, not inner, because the picto strip needs no link listener.
     */
    internal class PictosViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val recycler_view = view.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = ProductPictosAdapter()

        /**
         * The nested list is set up once per holder. bind only swaps its items, so a recycled
         * holder keeps the same nested adapter.
         */
        init {
            recycler_view.adapter = adapter
            recycler_view.setHasFixedSize(true)
            recycler_view.layoutManager = LinearLayoutManager(recycler_view.context, RecyclerView.HORIZONTAL, false)
        }
        fun bind(item: CharacteristicsItem.PictosItem) {
            adapter.items = item.pictos
        }
    }

    /**
     * Inner so the nested group adapter can take the outer onLinkClickListener. This lets links in
     * any group reach the activity's displayUrl.
     */
    internal inner class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title_view = view.findViewById<TextView>(R.id.title_view)
        val recycler_view = view.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = ProductCharactericsGroupsAdapter(onLinkClickListener)

        init {
            recycler_view.adapter = adapter
            recycler_view.setHasFixedSize(false)
            recycler_view.layoutManager = LinearLayoutManager(recycler_view.context, RecyclerView.VERTICAL, false)
        }
        fun bind(item: CharacteristicsItem.GroupItem) {
            title_view.text = item.group.label
            // Replacing the items of this holder's own nested adapter redraws its rows when a
            // recycled holder is rebound to another group.
            adapter.items = item.group.details
        }
    }
}
