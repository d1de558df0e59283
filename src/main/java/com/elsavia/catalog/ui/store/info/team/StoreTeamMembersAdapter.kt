/*
 * Shows store team members as clickable rows with name, position and photo, and calls the
 * constructor's listener with the tapped member. add and clear change the backing list and refresh
 * every row. onCreateViewHolder inflates the member row layout, and onBindViewHolder passes the
 * item at that position to the holder, which fills the text views and then shows the photo from
 * its URL or a placeholder drawable.
 */
package com.elsavia.catalog.ui.store.info.team

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elsavia.catalog.R
import com.elsavia.catalog.ui.Images

class StoreTeamMembersAdapter(val listener: (StoreTeamMemberViewObject) -> Unit) : RecyclerView.Adapter<StoreTeamMembersAdapter.GenericViewHolder>() {

    var items = mutableListOf<StoreTeamMemberViewObject>()
    var placeholderMode = false

    fun add(storeInfoViewObject: StoreTeamMemberViewObject) {
        items.add(storeInfoViewObject)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_info_team_member, parent, false)
        return StoreInfoPresentationViewHolder(view)
    }

    fun setPlaceholderMode() {
        placeholderMode = true
    }

    inner class StoreInfoPresentationViewHolder(itemView: View) : GenericViewHolder(itemView) {

        override fun <T> bind(t: T) {
            // bind is generic, so an item of any other type fails here with ClassCastException.
            val storeInfoViewObject = t as StoreTeamMemberViewObject

            // A null name or position sets the TextView text to null, which shows as empty.
            itemView.findViewById<TextView>(R.id.member_name).text = storeInfoViewObject.memberName
            itemView.findViewById<TextView>(R.id.member_position).text = storeInfoViewObject.memberPosition

            // Only a null URL shows the bundled placeholder. An empty string still goes to Images,
            // which fits and center-crops the result into the view.
            if (storeInfoViewObject.url != null) {
                Images
                    .load(storeInfoViewObject.url)
                    .fit()
                    .centerCrop()
                    .into(itemView.findViewById<ImageView>(R.id.st_in_pres_image))
            } else {
                itemView.findViewById<ImageView>(R.id.st_in_pres_image).setImageResource(R.drawable.ic_team_placeholder)
            }
            if (items.isNotEmpty()) {
                itemView.setOnClickListener { listener(storeInfoViewObject) }
            }
        }
    }

    abstract inner class GenericViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun <T> bind(t: T)
    }

}
