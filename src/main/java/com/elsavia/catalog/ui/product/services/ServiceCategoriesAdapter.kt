package com.elsavia.catalog.ui.product.services

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.data.models.catalog.InsuranceServiceCategory
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.catalog.ServiceCategory
import com.elsavia.data.models.catalog.WarrantyServiceCategory
import com.elsavia.core.ui.formatMonthesOrYears
import com.elsavia.catalog.ui.views.setOnIntervalClickListener
import com.elsavia.catalog.ui.views.text.AdvancedTextView

internal class ServiceCategoriesAdapter(
    val onLegalWarrantyInfoButtonClickedListener: (category: WarrantyServiceCategory) -> Unit,
    val onServiceCheckChangedListener: (category: ServiceCategory<*>, service: Service, isChecked: Boolean) -> Unit,
    val onServiceInfoButtonClickedListener: (category: ServiceCategory<*>, service: Service) -> Unit,
) : RecyclerView.Adapter<ServiceCategoriesAdapter.CategoryViewHolder>() {

    /**
     * Keyed by category code and never cleared, so expansion and selection survive rebinds and
     * carry over when categories is reassigned with the same codes.
     */
    private val states = mutableMapOf<String, State>()

    var categories: List<ServiceCategory<*>>? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Holds only categories that have been bound or checked at least once; each value is the
     * State's own list, not a copy made here.
     */
    val selection: Map<String, List<String>>
        get() = states.mapValues { (_, state) ->
            state.selection
        }

    override fun getItemCount() = categories?.size ?: 0

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Binding happens only while categories is non-null, because getItemCount returns 0
        // otherwise.
        val category = categories!![position]
        val state = states.getOrPut(category.code) { State() }

        @StringRes val titleRes: Int
        @StringRes val seeMoreTextRes: Int
        @StringRes val seeLessTextRes: Int
        val maxItemsCollapsed: Int
        when (category) {
            is WarrantyServiceCategory -> {
                titleRes = R.string.services_category_warranty_title
                seeMoreTextRes = R.string.buttons_warranty_see_more
                seeLessTextRes = R.string.buttons_warranty_see_less
                maxItemsCollapsed = 1
                val legalWarranty = category.legalWarranty
                // Without a legal warranty, both the text and its info button are hidden.
                if (legalWarranty == null) {
                    holder.legal_warranty.show(false)
                    holder.legal_warranty_button.show(false)
                } else {
                    holder.legal_warranty_button.show(true)
                    holder.legal_warranty_button.setOnIntervalClickListener {
                        onLegalWarrantyInfoButtonClickedListener(category)
                    }
                    val legalWarrantyText = holder.legal_warranty.context.getString(
                        R.string.services_warranty_includes,
                        formatMonthesOrYears(holder.legal_warranty.context, legalWarranty.duration),
                    ).takeUnless(String?::isNullOrBlank)
                    // A blank text hides the view
                    if (legalWarrantyText == null) {
                        holder.legal_warranty.text = null
                        holder.legal_warranty.visibility = View.GONE
                    } else {
                        holder.legal_warranty.text = legalWarrantyText
                        holder.legal_warranty.visibility = View.VISIBLE
                    }
                }
            }
            is InsuranceServiceCategory -> {
                titleRes = R.string.services_category_insurance_title
                seeMoreTextRes = R.string.buttons_insurance_see_more
                seeLessTextRes = R.string.buttons_insurance_see_less
                maxItemsCollapsed = 2
                holder.legal_warranty.show(false)
                holder.legal_warranty_button.show(false)
            }
            else -> error("unknown services category = $category")
        }

        holder.title_view.setText(titleRes)

        // Both read state.expanded on each call, so the click handler picks up the toggled value.
        fun text() = if (state.expanded) seeLessTextRes else seeMoreTextRes
        fun rotation() = if (state.expanded) 180f else 0f

        // The toggle is shown only when there are more services than fit collapsed, for example
        // three insurance services against a limit of two.
        if (category.services.size > maxItemsCollapsed) {
            holder.see_more_text.show(true)
            holder.see_more_text.setText(text())
            holder.see_more_arrow.show(true)
            holder.see_more_arrow.rotation = rotation()
            holder.see_more.show(true)
            holder.see_more.setOnIntervalClickListener {
                state.expanded = !state.expanded
                // The inner adapter is updated in place, so toggling does not rebind the whole
                // category.
                holder.adapter.expanded = state.expanded
                holder.see_more_text.setText(text())
                holder.see_more_arrow.rotation = rotation()
            }
        } else {
            holder.see_more.show(false)
            holder.see_more_text.show(false)
            holder.see_more_arrow.show(false)
        }

        holder.recycler_view.apply {
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            setHasFixedSize(true)
            // A new adapter on every bind, so its callbacks capture this position's category
            // rather than one from an earlier bind.
            holder.adapter = ServicesAdapter(
                onServiceCheckChangedListener = { service, isChecked ->
                    whenServiceCheckChanged(holder, category, service, isChecked)
                },
                onServiceInfoButtonClickedListener = { service ->
                    onServiceInfoButtonClickedListener(category, service)
                }
            ).also {
                this.adapter = it
                it.expanded = state.expanded
                it.maxItemsCollapsed = maxItemsCollapsed
                it.selection = state.selection
                it.services = category.services
            }
        }
    }

    private fun whenServiceCheckChanged(
        holder: CategoryViewHolder,
        category: ServiceCategory<*>,
        service: Service,
        isChecked: Boolean,
    ) {
        val state = states.getOrPut(category.code) { State() }

        val selection = state.selection
        // Clearing before adding keeps at most one offer selected per category; unchecking leaves
        // the category with an empty selection.
        selection.clear()
        if (isChecked) {
            selection.add(service.offerId)
        }
        // Rebinding rebuilds the inner adapter from the updated state, so the new selection is
        // shown.
        notifyItemChanged(categories!!.indexOf(category))
        // Called after the state is updated, so reading selection from this callback already gives
        // the new choice.
        onServiceCheckChangedListener(category, service, isChecked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.product_services_category_item, parent, false)
    )

    private class State {
        var expanded: Boolean = false
        val selection: MutableList<String> = mutableListOf()
    }

    internal class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title_view = view.findViewById<AppCompatTextView>(R.id.service_category_title)
        val legal_warranty = view.findViewById<AppCompatTextView>(R.id.warranty_legal_text)
        val legal_warranty_button = view.findViewById<AdvancedTextView>(R.id.warranty_legal_text_info_btn)
        val recycler_view = view.findViewById<RecyclerView>(R.id.services_recycler_view)
        val see_more = view.findViewById<View>(R.id.see_more)
        val see_more_text = view.findViewById<AppCompatTextView>(R.id.see_more_text)
        val see_more_arrow = view.findViewById<AppCompatImageView>(R.id.see_more_arrow)
        /**
         * Assigned in onBindViewHolder before the see-more click listener can run.
         */
        lateinit var adapter: ServicesAdapter
    }
}
