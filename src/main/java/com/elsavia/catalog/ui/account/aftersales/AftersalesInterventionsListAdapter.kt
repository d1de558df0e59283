/*
 * Adapter for a mixed after-sales list that uses each item subtype's layout resource id as its
 * view type. onCreateViewHolder inflates that layout straight into the matching holder, and
 * onBindViewHolder casts the item back and fills the holder's views. String resources are read
 * through the context captured during holder creation. Setting listItems to a new instance redraws
 * every row. historyPosition picks the single history row that shows a top separator, and any
 * tapped row is handed to onInterventionClickListener.
 */
package com.elsavia.catalog.ui.account.aftersales

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.data.models.store.socle.toFullSpelledMonth
import com.elsavia.data.models.store.socle.withSlashSeparator
import timber.log.Timber

class AftersalesInterventionsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Captured from the parent in onCreateViewHolder; if it is null at bind time, the texts that
     * depend on it are set to null.
     */
    var context: Context? = null

    var listItems: List<AftersalesInterventionsListItem>? = null
        set(value) {
            // Compares references, so reassigning the same list after changing it in place
            // triggers no refresh; only a different instance, or null, calls notifyDataSetChanged.
            if (value !== field) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * Receives the bound item for every row type, including titles and the footer.
     */
    var onInterventionClickListener: ((AftersalesInterventionsListItem) -> Unit)? = null

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount() = listItems?.size ?: 0

    /**
     * Returns the layout id itself, which onCreateViewHolder inflates directly; both when blocks
     * must list the same five layouts, or the other one throws IllegalStateException.
     */
    override fun getItemViewType(position: Int) = when (listItems?.get(position)) {
        is AftersalesSectionTitleItem -> R.layout.item_aftersales_intervention_list_title
        is AftersalesPendingInterventionItem -> R.layout.item_aftersales_intervention_pending
        is AftersalesFailureDeclarationItem -> R.layout.item_aftersales_failure_declaration
        is AftersalesListFooterItem -> R.layout.item_aftersales_intervention_list_footer
        is AftersalesHistoryInterventionItem -> R.layout.item_aftersales_intervention_history
        else -> throw IllegalStateException("invalid item type")
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reached only while getItemCount is above zero, so the list is non-null here.
        val item = listItems!![position]
        // Set again on every bind so that a recycled view reports its current item rather than the
        // item from an earlier bind.
        holder.itemView.setOnClickListener {
            onInterventionClickListener?.invoke(item)
        }
        when (holder) {
            is AftersalesListTitleViewHolder -> {
                // The cast holds because the holder type was chosen from this item's class in
                // getItemViewType.
                val titleItem = item as AftersalesSectionTitleItem
                holder.title.text = context?.resources?.getString(titleItem.titleResId)
            }
            is AftersalesPendingInterventionViewHolder -> {
                val intervention = (item as AftersalesPendingInterventionItem).intervention
                holder.number.text = context?.resources?.getString(R.string.aftersales_intervention_number_format, intervention.number)
                holder.date.text = context?.resources?.getString(R.string.aftersales_intervention_date_format, intervention.creationDate.withSlashSeparator())
                holder.productName.text = intervention.productName
                // Shows the label of the last entry in statuses; an empty statuses list makes
                // last() throw NoSuchElementException.
                holder.state.text = intervention.statuses.last().label
            }
            is AftersalesFailureDeclarationViewHolder -> {
                val declaration = (item as AftersalesFailureDeclarationItem).declaration
                holder.picture.setImageResource(declaration.imageResId)
                holder.title.text = context?.resources?.getString(declaration.titleResId)
                holder.description.text = context?.resources?.getString(declaration.descriptionResId)
            }
            is AftersalesHistoryInterventionViewHolder -> {
                val intervention = (item as AftersalesHistoryInterventionItem).intervention
                holder.number.text = context?.resources?.getString(R.string.aftersales_intervention_number_format, intervention.number)
                // History rows show the date with the month spelled out, while pending rows use
                // the slash-separated format string.
                holder.date.text = intervention.creationDate.toFullSpelledMonth()
                holder.productName.text = intervention.productName

                // Only the row whose position equals historyPosition shows the separator; with
                // historyPosition 3, row 3 shows it and rows 4 and 5 hide it.
                if (position == historyPosition) {
                    holder.topSeparator.visibility = View.VISIBLE
                    Timber.d("INTERVENTION : VISIBLE : %s", position)
                } else {
                    // Hiding it explicitly matters because a recycled holder may still be VISIBLE
                    // from an earlier bind.
                    holder.topSeparator.visibility = View.GONE
                    Timber.d("INTERVENTION : GONE : %s", position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is
        // passed only for its layout params.
        val vh = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_aftersales_intervention_list_title -> AftersalesListTitleViewHolder(vh)
            R.layout.item_aftersales_intervention_pending -> AftersalesPendingInterventionViewHolder(vh)
            R.layout.item_aftersales_failure_declaration -> AftersalesFailureDeclarationViewHolder(vh)

            R.layout.item_aftersales_intervention_list_footer -> AftersalesListFooterViewHolder(vh)
            R.layout.item_aftersales_intervention_history -> AftersalesHistoryInterventionViewHolder(vh)
            else -> throw IllegalStateException("invalid item type")
        }
    }

    class AftersalesListTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.title)
    }

    class AftersalesPendingInterventionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val number: AppCompatTextView = itemView.findViewById(R.id.number)
        val date: AppCompatTextView = itemView.findViewById(R.id.date)
        val productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
        val state: AppCompatTextView = itemView.findViewById(R.id.state)
    }

    class AftersalesFailureDeclarationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val picture: AppCompatImageView = itemView.findViewById(R.id.picture)
        val title: AppCompatTextView = itemView.findViewById(R.id.title)
        val description: AppCompatTextView = itemView.findViewById(R.id.description)
    }

    /**
     * Has no views to bind, so only the click listener applies to footer rows.
     */
    class AftersalesListFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class AftersalesHistoryInterventionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val number: AppCompatTextView = itemView.findViewById(R.id.number)
        val date: AppCompatTextView = itemView.findViewById(R.id.date)
        val productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
        val topSeparator: View = itemView.findViewById(R.id.top_separator)
    }

    /**
     * Defaults to 0, and changing it sends no notification, so it only affects rows bound after
     * the change.
     */
    var historyPosition = 0
}
