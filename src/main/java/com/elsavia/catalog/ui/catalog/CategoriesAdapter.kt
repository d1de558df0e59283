/*
 * Binds categories to item views, each with a label, an image loaded from a URL and a loader
 * animation shown in the image's place. While isDisplayingPlaceholders is true, the real items are
 * ignored and blank rows with a running loader are shown. Clicks on real rows go to the optional
 * listener with that category.
 */
package com.elsavia.catalog.ui.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.show
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.catalog.Category
import com.elsavia.catalog.ui.Images
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class CategoriesAdapter(val onCategoryClickedListener: ((Category) -> Unit)? = null) :
    RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged and rebinds all rows, even when the same list is
     * set again.
     */
    var items: List<Category>? = null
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
        when {
            // Placeholder rows are cleared and lose their click listener, so a recycled holder
            // cannot still report the category it showed before.
            isDisplayingPlaceholders -> {
                holder.label.text = null
                holder.image.setImageDrawable(null)
                holder.showLoader(true)
                with(holder.root) {
                    setOnClickListener(null)
                }
            }
            else -> with(items!![position]) {
                holder.label.text = label
                holder.load(image)
                holder.root.setOnIntervalClickListener { onCategoryClickedListener?.invoke(this) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflater is created from the first parent's context and reused for later rows.
        val layoutInflater = inflater ?: LayoutInflater.from(parent.context).also { inflater = it }
        val view = layoutInflater.inflate(R.layout.item_category, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val root = view.findViewById<ConstraintLayout>(ViewIds.categoryRoot)
        val label = view.findViewById<AppCompatTextView>(ViewIds.categoryLabel)
        val image = view.findViewById<AppCompatImageView>(ViewIds.categoryImage)
        val loader = view.findViewById<LottieAnimationView>(ViewIds.categoryLoader)

        /**
         * The before and after callbacks show the loader while the request runs and then bring the
         * image back.
         */
        fun load(url: String?) {
            Images.load(url)
                .fail(R.drawable.catalog_ic_category_placeholder)
                .before { showLoader(true) }
                .after { showLoader(false) }
                .into(image)
        }

        /**
         * Loader and image are always kept in opposite visibility states.
         */
        fun showLoader(visible: Boolean) {
            loader.show(visible)
            image.show(!visible)
        }
    }
}
