/*
 * Binds a list of product reviews into item_review rows inside a RecyclerView. A null list counts
 * as empty, so no row is bound until items is set.
 */
package com.elsavia.catalog.ui.instore.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.rest.catalog.product.review.ProductReview

class ReviewsAdapter : RecyclerView.Adapter<ReviewsAdapter.ReViewHolder>() {

    /**
     * Null means no reviews to show; getItemCount then returns 0.
     */
    var items: List<ProductReview>? = null

    override fun getItemCount(): Int {
        return if (items == null) {
            0
        } else {
            items!!.size
        }
    }

    override fun onBindViewHolder(holder: ReViewHolder, position: Int) {
        // The non-null assertion holds because getItemCount returns 0 while items is null, so no
        // position is bound then.
        val productReview = items!![position]

        holder.reviewTitle.text = productReview.title

        val rating = productReview.rating
        // Rows are recycled, so the stars and label are cleared first; otherwise a review without
        // a rating would show the previous row's values.
        holder.productRating.rating = 0f
        holder.ratingLabel.text = ""
        rating?.let {
            // The bar gets the rating cut down to a whole number while the label shows the full
            // value. For example, 4.5 shows four stars and a label of 4.5.
            holder.productRating.rating = it.toInt().toFloat()
            holder.ratingLabel.text = productReview.rating.toString()
        }

        holder.reviewText.text = productReview.text ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false)
        return ReViewHolder(itemView)
    }

    open class ReViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val reviewTitle: TextView = view.findViewById(ViewIds.review_title)
        val productRating: AppCompatRatingBar = view.findViewById(ViewIds.product_rating)
        val ratingLabel: TextView = view.findViewById(ViewIds.rating_label)
        val reviewText: TextView = view.findViewById(ViewIds.review_text)
    }
}
