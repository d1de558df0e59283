/*
 * Shows product reviews in a RecyclerView as a notice header at position 0, then the reviews, then
 * an optional loading footer as the last item. getItem maps each adapter position to a header or
 * footer marker object or to a review. getItemViewType turns that item into a layout resource id.
 * onCreateViewHolder uses the same id both to inflate the row and to pick the holder class.
 * Reviews are appended with addReviews and dropped with clear. Binding the footer calls
 * loadMoreOpinion, so the next page is requested each time the footer row is bound.
 */
package com.elsavia.catalog.ui.product.review

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.setTextViewHTML
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.data.models.rest.catalog.product.review.ProductReview
import com.elsavia.catalog.ui.views.findViewsByIds
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.button.CallToAction
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter

class ProductReviewsAdapter(
    private val loadMoreOpinion: () -> Unit,
    private val context: Context,
    private val showNotice: (url: String) -> Unit,
    private val sapId: String,
    private val listener: (ProductReview) -> Unit,
    private val sortListener: (View) -> Unit,
    private val addReviewListener: (View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Marker objects that stand in for the footer and header rows, so getItem can return one item
     * type for every position.
     */
    private object LOADING
    private object NOTICE

    /**
     * Formats every date shown here as two-digit day and month and four-digit year, separated by
     * slashes.
     */
    private val dateFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)

    private val reviews = mutableListOf<ProductReview>()

    /**
     * The setter notifies only on a real change, and it refreshes the whole list because the
     * footer adds or removes the last position.
     */
    var displayLoadingFooter = false
        set(value) {
            if (field != value) {
                field = value
                this.notifyDataSetChanged()
            }
        }

    /**
     * Reviews are appended and notified one at a time. After each add, reviews.size equals the new
     * adapter position: with two reviews stored, the third lands at list index 2 and adapter
     * position 3. When the footer is shown, it stays after the inserted rows at position size + 1.
     */
    fun addReviews(reviewsToAdd: List<ProductReview>) {
        for (review in reviewsToAdd) {
            reviews.add(review)
            // Adapter positions are shifted by one because of the notice header
            notifyItemInserted(reviews.size)
        }
    }

    /**
     * The header, and the footer if enabled, survive a clear, so the count falls to 1 or 2 rather
     * than 0.
     */
    fun clear() {
        reviews.clear()
        notifyDataSetChanged()
    }

    // Position 0 is the notice header; the loading footer, when shown, is the last item.
    fun getItem(position: Int): Any =
        when {
            position == 0 -> NOTICE
            // With the footer on and three reviews, itemCount is 5, position 4 is LOADING, and
            // positions 1 to 3 read reviews[0] to reviews[2].
            displayLoadingFooter && position == itemCount - 1 -> LOADING
            else -> reviews[position - 1]
        }

    /**
     * One row for the header, plus the reviews, plus one when the footer is shown.
     */
    override fun getItemCount(): Int = reviews.size + 1 + if (displayLoadingFooter) 1 else 0

    /**
     * The layout id doubles as the view type, and onCreateViewHolder inflates it directly.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is LOADING -> R.layout.item_loading
            is NOTICE -> R.layout.item_review_notice
            else -> R.layout.item_productreview
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoadMoreViewHolder -> loadMoreOpinion()
            is NoticeViewHolder -> with(holder) {
                // Links inside the HTML notice string are forwarded to showNotice with their url.
                notice.setTextViewHTML(R.string.review_notice) { url -> showNotice(url) }
                addReviewButton.setOnClickListener { view -> addReviewListener(view) }
                sortButton.setOnClickListener { view -> sortListener(view) }
            }
            is ViewHolder -> {
                // The cast holds because a ViewHolder is only created for the review layout, which
                // getItemViewType returns only for review positions.
                val review = getItem(position) as ProductReview
                // The listener is replaced on every bind, so a recycled row reports the review it
                // now shows.
                holder.itemView.setOnClickListener { listener(review) }
                val modelName = review.modelName
                holder.duplicationInfo.apply {
                    // The notice appears only for reviews written on another product (a different
                    // sapId) that carry a model name.
                    if (review.productSapId != sapId && modelName != null) {
                        show(true)
                        text = context.getString(R.string.review_duplication_notice, modelName)
                    } else {
                        show(false)
                        text = null
                    }
                }
                holder.title.apply {
                    // A null or blank title hides the view and clears its text, so a recycled row
                    // shows nothing left over from a previous review.
                    review.title.takeIf { it?.isNotBlank() == true }.let {
                        if (it == null) {
                            text = null
                            visibility = View.GONE
                        } else {
                            text = it
                            visibility = View.VISIBLE
                        }
                    }
                }
                holder.description.apply {
                    // The description follows the same null-or-blank rule as the title.
                    review.text.takeIf { it?.isNotBlank() == true }.let {
                        if (it == null) {
                            text = null
                            visibility = View.GONE
                        } else {
                            text = it
                            visibility = View.VISIBLE
                        }
                    }
                }
                // A missing rating is shown as a dash.
                holder.note.text = review.rating?.toString() ?: "-"
                // Without a nickname the text becomes null and the author line is empty.
                holder.author.text = review.userNickname?.let {
                    context.getString(R.string.review_author, it)
                }
                holder.publicationDate.text =
                    context.getString(R.string.review_publication, dateFormat.format(review.submissionDateTime))
                holder.useDate.apply {
                    review.experienceTime.let {
                        if (it != null) {
                            show(true)
                            text = context.getString(R.string.review_purchase_date, dateFormat.format(it))
                        } else {
                            show(false)
                            text = null
                        }
                    }
                }
                // The small and large photo badges are toggled together.
                val withPhotos = review.photos.isNotEmpty()
                for (photosBadgeView in holder.photosBadgeViews) photosBadgeView.show(withPhotos)

                val verifiedPurchased = review.isVerifiedPurchased
                for (verifiedBadgeView in holder.verifiedPurchaseBadgeViews) {
                    verifiedBadgeView.show(verifiedPurchased)
                }

                val response = review.response
                // Every bind starts with the response collapsed, so a recycled row does not keep a
                // previous expanded state.
                holder.responseLayout.show(false)
                if (response == null) {
                    holder.responseExpandableArrow.show(false)
                    holder.responseExpandable.show(false)
                    holder.responseText.text = null
                } else {
                    holder.responseExpandableArrow.show(true)
                    holder.responseExpandable.show(true)
                    holder.responseText.text = response.text
                    // The result reads "name, department", or just the name when there is no
                    // department. There is no author text at all when the name is null.
                    holder.responseAuthor.text = response.name?.let {
                        listOfNotNull(it, response.department).joinToString(", ")
                    }
                    holder.responseDate.apply {
                        if (response.date == null) {
                            show(false)
                            text = null
                        } else {
                            show(true)
                            text = dateFormat.format(response.date)
                        }
                    }
                    // Each click flips the response between shown and hidden. The arrow is set to
                    // 0 degrees when the response is shown and to -180 when it is hidden.
                    holder.responseExpandable.setOnIntervalClickListener {
                        if (holder.responseLayout.visibility == View.GONE) {
                            holder.responseLayout.visibility = View.VISIBLE
                            holder.responseExpandableArrow.rotation = 0f
                        } else {
                            holder.responseLayout.visibility = View.GONE
                            holder.responseExpandableArrow.rotation = -180f
                        }
                    }
                }
            }
        }
    }

    /**
     * Any view type other than the loading and notice layouts produces a review holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_loading -> {
                val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                LoadMoreViewHolder(v)
            }
            R.layout.item_review_notice -> {
                val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                NoticeViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                ViewHolder(v)
            }
        }

    /**
     * Looks up each row's views once per holder, so binding only sets values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val duplicationInfo: TextView = itemView.findViewById(R.id.tv_duplication_notice)
        val note: TextView = itemView.findViewById(R.id.tv_note)
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val description: TextView = itemView.findViewById(R.id.tv_description)
        val author: TextView = itemView.findViewById(R.id.tv_author)
        val publicationDate: TextView = itemView.findViewById(R.id.tv_publication)
        val useDate: TextView = itemView.findViewById(R.id.tv_purchase_date)
        /**
         * Each badge list holds the small and large variants, which onBindViewHolder shows or
         * hides as a group.
         */
        val verifiedPurchaseBadgeViews =
            itemView.findViewsByIds(R.id.vbview_verified_badge_small, R.id.vbview_verified_badge_large)
        val photosBadgeViews =
            itemView.findViewsByIds(R.id.view_photos_badge_small, R.id.view_photos_badge_large)
        val responseLayout: View = itemView.findViewById(R.id.ll_response)
        val responseExpandable: View = itemView.findViewById(R.id.cl_response_expandable)
        val responseExpandableArrow: ImageView = itemView.findViewById(R.id.iv_response_expandable_arrow)
        val responseAuthor: TextView = itemView.findViewById(R.id.tv_response_author)
        val responseDate: TextView = itemView.findViewById(R.id.tv_response_date)
        val responseText: TextView = itemView.findViewById(R.id.tv_response_text)
    }

    class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Holds the notice text and the two buttons, whose clicks are routed to showNotice,
     * sortListener and addReviewListener in onBindViewHolder.
     */
    class NoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var notice: TextView = itemView.findViewById(R.id.tv_notice)
        var sortButton: CallToAction = itemView.findViewById(R.id.button_sort)
        var addReviewButton: CallToAction = itemView.findViewById(R.id.button_add_review)
    }
}
