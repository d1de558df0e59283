/*
 * Shows store strong points as a list whose rows call onClickListener with their item. setData
 * swaps the list and redraws every row only when the new list is not equal to the current one.
 * Each row shows the item's name and loads its logo. The outcome of that load decides whether the
 * logo or the title is visible.
 */
package com.elsavia.catalog.ui.store.info.point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.ui.Images

/**
 * Adapter to show store's strong point list.
 *
 * @property [onClickListener] the listener for the clicks on the list.
 * @constructor Creates a strong point adapter.
 */
class StoresStrongPointAdapter(val onClickListener: (StoreStrongPointItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null stands for no data, in which case the item count is 0.
     */
    private var entriesList: List<StoreStrongPointItem>? = null
    override fun getItemCount(): Int = entriesList?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.let {
            val itemTmp = entriesList?.get(position)
            itemTmp?.let { item ->
                it.apply {
                    title.text = item.name
                    Images.load(item.logo?.url)
                        .fail { showLogo(false) }
                        .success { showLogo(true) }.into(logo)
                    itemView.setOnClickListener { onClickListener(item) }
                }
            }
            // Every row except the last shows a separator; with 4 items, positions 0 to 2 show it
            // and position 3 hides it.
            it.separator.show(position < itemCount - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.store_strong_point_item, parent, false))

    /**
     * Sets the strong point items.
     */
    fun setData(data: List<StoreStrongPointItem>?) {
        // This uses list equality, so a list holding the same item instances in the same order
        // skips the refresh.
        if (entriesList != data) {
            entriesList = data
            notifyDataSetChanged()
        }
    }

    /**
     * Representation of a row on the strong point list.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var title: AppCompatTextView = itemView.findViewById(R.id.store_strong_point_title)
        var separator: View = itemView.findViewById(R.id.separator)
        var logo: AppCompatImageView = itemView.findViewById(R.id.store_strong_point_logo)

        /**
         * Logo and title are exclusive: the title always gets the opposite flag to the logo.
         */
        fun showLogo(show: Boolean) {
            logo.show(show)
            title.show(!show)
        }
    }
}
