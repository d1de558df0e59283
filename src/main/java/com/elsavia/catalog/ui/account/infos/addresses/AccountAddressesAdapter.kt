/*
 * Binds a list of profile addresses to RecyclerView rows, each showing a joined address line, a
 * name and a favorite star. Row taps and star taps are forwarded to the two callbacks given at
 * construction. The whole list is either replaced through setAddressList or emptied through clear,
 * and each of these is followed by a full refresh.
 */
package com.elsavia.catalog.ui.account.infos.addresses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.utils.components
import com.elsavia.data.utils.name
import co.jaltalia.identity.sdk.core.models.ProfileAddress
import co.jaltalia.identity.sdk.core.models.ProfileAddressType

class AccountAddressesAdapter(val listener: (ProfileAddress) -> Unit,
                              val favoriteListener: (ProfileAddress) -> Unit) : RecyclerView.Adapter<AccountAddressesAdapter.AddressViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder; the row at each position binds the
     * address at the same index.
     */
    var addresses: MutableList<ProfileAddress> = mutableListOf()

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(addresses[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.item_account_address, parent, false)

        return AddressViewHolder(v)
    }

    fun clear() {
        addresses.clear()
        notifyDataSetChanged()
    }

    fun setAddressList(addresses: List<ProfileAddress>) {
        // toMutableList copies the input, so the adapter owns its list and a later clear() leaves
        // the caller's list untouched.
        this.addresses = addresses.toMutableList()
        notifyDataSetChanged()
    }

    inner class AddressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context

        fun bind(address: ProfileAddress) {
            val formatter = address.components()
            // listOfNotNull drops missing parts before joining, so address "1 Main St", no
            // complement, postal code "75001" and locality "Paris" give "1 Main St 75001 Paris"
            // with no gap for the complement.
            itemView.findViewById<TextView>(ViewIds.addressText).text =
                listOfNotNull(formatter.address, formatter.complement, address.postalCode, address.locality).joinToString(
                    " "
                )

            // Billing addresses hide the detail arrow and clear the click listener; the explicit
            // reset matters because a recycled holder may still carry the listener from an earlier
            // binding.
            if (address.addressType == ProfileAddressType.billing) {
                itemView.findViewById<ImageView>(ViewIds.detailsArrow).visibility = View.GONE
                itemView.setOnClickListener(null)
            } else {
                itemView.findViewById<ImageView>(ViewIds.detailsArrow).visibility = View.VISIBLE
                itemView.setOnClickListener {
                    listener(address)
                }
            }

            itemView.findViewById<TextView>(ViewIds.nameText).text = address.name()
            // isDefault is nullable: true appends the default label and shows a filled star, false
            // shows an empty star, and null changes neither label nor icon.
            if (address.isDefault == true) {
                itemView.findViewById<TextView>(ViewIds.nameText).text = arrayOf(
                    itemView.findViewById<TextView>(ViewIds.nameText).text,
                    context.getString(R.string.default_shipping_address_name)
                ).joinToString(" ")
                itemView.findViewById<ImageView>(ViewIds.favoriteIcon).setImageResource(R.drawable.ic_star)
            } else if (address.isDefault == false) {
                itemView.findViewById<ImageView>(ViewIds.favoriteIcon)
                    .setImageResource(R.drawable.ic_star_border)
            }

            // The star only calls favoriteListener when the address is not already the default, so
            // both false and null isDefault values trigger it.
            itemView.findViewById<ImageView>(ViewIds.favoriteIcon).setOnClickListener {
                if (address.isDefault != true) {
                    favoriteListener(address)
                }
            }
        }
    }
}
