package com.elsavia.catalog.ui.store.suggest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.data.models.json.PlacesSuggestion
import kotlinx.android.synthetic.main.component_place_suggestion_row.view.suggest_row_name
import timber.log.Timber

/**
 * Adapter used to display search query suggestions
 * Add clear and set methods to feed new suggestions in a naive way
 */
class StoresAutocompleteAdapter(
    val listener: (place: PlacesSuggestion) -> Unit
) : RecyclerView.Adapter<StoresAutocompleteAdapter.GenericViewHolder<*>>() {

    /**
     * addAll copies the elements into this list, so later changes to the caller's list do not show
     * here.
     */
    private var items = mutableListOf<PlacesSuggestion>()
    private var lastInput: String? = null

    override fun getItemCount(): Int {
        return items.size
    }

    abstract inner class GenericViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * onBindViewHolder only sees a star-projected holder. This cast is unchecked, so a wrong
         * item type fails inside bind, not here.
         */
        fun bindInternal(any: Any) {
            @Suppress("UNCHECKED_CAST")
            bind(any as T)
        }

        abstract fun bind(t: T)
    }

    inner class StoreAutocompleteViewHolder(itemView: View) : GenericViewHolder<PlacesSuggestion>(itemView) {
        override fun bind(t: PlacesSuggestion) {
            Timber.tag("SEARCH").i("bind ${t.name} to $this")
            itemView.suggest_row_name.text = t.name
            // The listener is set again on every bind, so a recycled row reports its current item.
            itemView.setOnClickListener { listener(t) }
        }
    }

    /**
     * There is only one row type, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<*> {
        return StoreAutocompleteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.component_place_suggestion_row, parent, false))
    }

    /**
     * Called to bind resources to the view
     * @param holder the holder to update
     * @param position the position of the element in the set to bind
     */
    override fun onBindViewHolder(holder: GenericViewHolder<*>, position: Int) {
        holder.bindInternal(items[position])
    }

    /**
     * Clear suggestion adapter
     * Empty the internal list and notify the view a change happened
     */
    fun clear() {
        Timber.tag("SEARCH").i("suggestion adapter clear")
        items.clear()
        // Rebinds every visible row, without per-item animations.
        notifyDataSetChanged()
    }

    /**
     * Set  elements to display inside the recyclerview
     * Call notifyDataSetChanged after updating inner set
     * @param input the input the suggestions were fetched for
     * @param places the new data to bind
     */
    fun set(
        input: String,
        places: List<PlacesSuggestion>
    ) {
        Timber.tag("SEARCH").i("places suggestion adapter set $places")
        // An empty places list leaves the adapter empty, as clear() does, but lastInput is still
        // updated.
        items.clear()
        items.addAll(places)
        this.lastInput = input

        notifyDataSetChanged()
    }
}
