package com.elsavia.catalog.ui.product.services

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.models.catalog.InsuranceService
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.catalog.WarrantyService
import com.elsavia.core.ui.formatPrice
import com.elsavia.catalog.ui.views.setOnIntervalClickListener

internal class ServicesAdapter(
    val onServiceCheckChangedListener: (Service, Boolean) -> Unit,
    val onServiceInfoButtonClickedListener: (Service) -> Unit,
) : RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder>() {

    /**
     * Collapsed lists show at most maxItemsCollapsed rows. Expanded lists have no cap.
     */
    val maxItems get() = if (expanded) Int.MAX_VALUE else maxItemsCollapsed

    var maxItemsCollapsed: Int = 2
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Any change to the cap rebinds every row, since the row count itself may change.
            notifyDataSetChanged()
        }

    var expanded: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var services: List<Service>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selection: List<String>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title_view = view.findViewById<AppCompatTextView>(ViewIds.title_view)
        val info_button = view.findViewById<ImageView>(ViewIds.info_button)
        val checkbox = view.findViewById<AppCompatCheckBox>(ViewIds.checkbox)
        val free_check = view.findViewById<TextView>(ViewIds.free_check)
    }

    /**
     * With 5 services, collapsed and the default cap of 2, this gives 2 rows. A null list gives 0
     * rows.
     */
    override fun getItemCount() = minOf(services?.size ?: 0, maxItems)

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        // getItemCount is 0 while services is null, so binding only runs once a list has been set.
        val service = services!![position]

        holder.title_view.text = service.shortDescription
        holder.info_button.apply {
            show(service.longDescription != null)
            // The listener is replaced on every bind so a recycled row reports its current
            // service.
            setOnIntervalClickListener {
                onServiceInfoButtonClickedListener(service)
            }
        }

        when {
            // Anything that is not a free (<= 0) price, NaN included, is shown as a paid option
            !(service.price.withVAT.value <= .0) -> {
                // Holders are reused, so the free label from an earlier free row must be cleared
                // here.
                holder.free_check.apply {
                    text = null
                    visibility = View.GONE
                }
                holder.checkbox.apply {
                    // A null or blank formatted price hides the checkbox, so the row cannot be
                    // selected.
                    formatPrice(service.price.withVAT)?.takeUnless {
                        it.isBlank()
                    }?.let {
                        text = it
                        visibility = View.VISIBLE
                    } ?: run {
                        text = null
                        visibility = View.GONE
                    }
                    // The old listener is removed first. Otherwise restoring isChecked on a
                    // recycled holder would report a change for the service it showed before.
                    setOnCheckedChangeListener(null)
                    // A null selection, or an offerId not in it, leaves the box unchecked.
                    isChecked = selection?.contains(service.offerId) == true
                    setOnCheckedChangeListener { _, isChecked ->
                        onServiceCheckChangedListener(service, isChecked)
                    }
                }
            }
            else -> {
                // Free services get no checkbox, so they are never reported through
                // onServiceCheckChangedListener.
                holder.checkbox.apply {
                    text = null
                    visibility = View.GONE
                }
                holder.free_check.apply {
                    when (service) {
                        is InsuranceService -> R.string.insurance_free
                        is WarrantyService -> R.string.warranty_free
                    }.takeUnless {
                        // A zero resource id means there is no label, and the view is hidden.
                        it == 0
                    }?.let {
                        context.getString(it, *emptyArray<Any>())
                    }?.takeUnless {
                        it.isNullOrBlank()
                    }?.let { text ->
                        this.text = text
                        visibility = View.VISIBLE
                    } ?: run {
                        this.text = null
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_service, parent, false)
        return ServiceViewHolder(itemView)
    }

}
