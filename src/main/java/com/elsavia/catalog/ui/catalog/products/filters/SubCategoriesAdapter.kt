package com.elsavia.catalog.ui.catalog.products.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.data.models.catalog.Category
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

/**
 * The adapter for the sub-categories list of the products filters.
 * It displays a simple TextView per row: the label of each category.
 */
internal class SubCategoriesAdapter(
    val onClickListener: (Category.Parcelable) -> Unit
) : RecyclerView.Adapter<SubCategoriesAdapter.ViewHolder>() {

    // this is a property to auto-refresh the list when it gets new values.
    var items: List<Category.Parcelable>? = null
        set(value) {
            field = value
            // Every assignment, even null or the same list, redraws all rows, as nothing is
            // diffed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_filter_sub_category_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Safe to assert here because getItemCount returns 0 while items is null, so no row is
        // bound then.
        val category = items!![position]
        holder.label.text = category.label
        // The listener is set again on each bind so a recycled row reports its current category.
        holder.label.setOnIntervalClickListener(View.OnClickListener { onClickListener(category) })
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row layout must hold a TextView with this id, or creating the holder throws.
         */
        val label: TextView = view.findViewById<TextView>(R.id.sub_category)!!
    }
}
