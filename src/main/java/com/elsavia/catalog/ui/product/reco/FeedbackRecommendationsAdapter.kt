/*
 * Adds an add button to each row of the base recommendations list, and that button's state follows
 * two lists of product ids held here. Binding first runs the base binding. Then, only for rows
 * built by this adapter's own holder, it picks one of three states: loading, already added, or
 * addable. Assigning either id list redraws every row, so callers move a product between states by
 * assigning a new list, and they get button taps through onAddButtonClickListener.
 */
package com.elsavia.catalog.ui.product.reco

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.setInvisible
import com.airbnb.lottie.LottieAnimationView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.catalog.RecommendedProductsSummary
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

class FeedbackRecommendationsAdapter(
    onClickListener: (RecommendedProductsSummary) -> Unit,
    val onAddButtonClickListener: (RecommendedProductsSummary) -> Unit
) : RecommendationsAdapter(onClickListener) {

    /**
     * Ids of products whose add request is still running. Only assigning a new list triggers the
     * full rebind, so each change must come as a fresh list.
     */
    var addingProducts: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var addedProducts: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecommendationsAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is ViewHolder) {
            val product = items!![position]
            // A pending add wins over added, so an id in both lists still shows only the loader.
            // Otherwise an id in addedProducts shows the added image in place of the button, and
            // an id in neither list shows just the button.
            if (addingProducts.contains(product.id)) {
                holder.add_button.setInvisible(true)
                holder.added_imageview.setInvisible(true)
                holder.loader_view.setInvisible(false)
            } else {
                holder.loader_view.setInvisible(true)
                val isAlreadyAdded = addedProducts.contains(product.id)
                holder.add_button.setInvisible(isAlreadyAdded)
                holder.added_imageview.setInvisible(!isAlreadyAdded)
            }
            // Reattached on every bind because holders are recycled, so the lambda always captures
            // this row's product.
            holder.add_button.setOnIntervalClickListener {
                onAddButtonClickListener.invoke(product)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationsAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.feedback_recommendations_adapter_item, parent, false)
        return ViewHolder(view)
    }

    open class ViewHolder(view: View) : RecommendationsAdapter.ViewHolder(view) {
        val added_imageview = view.findViewById<ImageView>(ViewIds.added_imageview)
        val add_button = view.findViewById<ImageButton>(ViewIds.add_button)
        val loader_view = view.findViewById<LottieAnimationView>(ViewIds.loader_view)
    }
}
