/*
 * Lists universes as rows, each with a label and a nested horizontal list of its categories backed
 * by a CategoriesAdapter. While isDisplayingPlaceholders is true, ten rows are bound with null,
 * which makes each nested list show its own placeholders. A category click reaches
 * onCategoryClickedListener together with the universe of its row.
 */
package com.elsavia.catalog.ui.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.catalog.Category
import com.elsavia.data.models.catalog.Universe

/**
 * A var that is read only when a click happens, so replacing it also affects rows already bound.
 */
class UniversesAdapter(
    var onCategoryClickedListener: ((universe: Universe, category: Category) -> Unit)? = null
) : RecyclerView.Adapter<UniversesAdapter.ViewHolder>() {

    var items: List<Universe>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var isDisplayingPlaceholders: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var inflater: LayoutInflater? = null

    // A fixed number of placeholder items is shown while loading
    override fun getItemCount() = when {
        isDisplayingPlaceholders -> 10
        else -> items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(if (isDisplayingPlaceholders) null else items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = inflater ?: LayoutInflater.from(parent.context).also { inflater = it }
        val view = layoutInflater.inflate(R.layout.item_universe, parent, false)
        return ViewHolder(view)
    }

    /**
     * Declared inner so bind can reach the outer adapter's onCategoryClickedListener.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val label = view.findViewById<AppCompatTextView>(ViewIds.universeLabel)
        val categories = view.findViewById<RecyclerView>(ViewIds.universeCategories).apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
        }
        lateinit var categoriesAdapter: CategoriesAdapter

        fun bind(universe: Universe?) {

            // A new nested adapter is made on every bind, so the click lambda captures this row's
            // universe; for placeholder rows the universe is null and clicks are dropped.
            val adapter = CategoriesAdapter { categoryClicked ->
                universe?.let { onCategoryClickedListener?.invoke(it, categoryClicked) }
            }

            categories.adapter = adapter

            categoriesAdapter = adapter

            if (universe == null) {
                label.text = null
                // Each of these two assignments rebinds the nested list.
                categoriesAdapter.isDisplayingPlaceholders = true
                categoriesAdapter.items = null
            } else {
                label.text = universe.label
                categoriesAdapter.isDisplayingPlaceholders = false
                categoriesAdapter.items = universe.categories
            }
        }
    }
}
