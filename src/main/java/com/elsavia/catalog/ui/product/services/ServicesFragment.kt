package com.elsavia.catalog.ui.product.services

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.utils.dpToPx
import com.elsavia.data.utils.toHtml
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.models.catalog.ServiceCategory
import com.elsavia.data.models.catalog.Services
import com.elsavia.data.models.catalog.WarrantyServiceCategory
import com.elsavia.catalog.ui.DummyFragment
import com.elsavia.catalog.ui.getParent
import com.elsavia.catalog.ui.product.ProductWarrantiesActivity

internal class ServicesFragment : DummyFragment() {

    companion object {
        fun create() = ServicesFragment()
    }

    override val layoutResId = R.layout.fragment_services

    private lateinit var adapter: ServiceCategoriesAdapter
    private var categories: List<ServiceCategory<*>>? = null

    val container get() = getParent(Container::class)

    interface Container {
        fun onServicesSelectionChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ServiceCategoriesAdapter(
            ::whenLegalWarrantyInfoButtonClicked,
            ::whenServiceCheckChangedListener,
            ::whenServiceInfoButtonClickedListener
        )

        // The fragment stays hidden until display receives non-null services.
        hide()
    }

    private fun whenServiceCheckChangedListener(category: ServiceCategory<*>, service: Service, checked: Boolean) {
        // Only the container is told. It reads the new state through selection.
        container?.onServicesSelectionChanged()
    }

    private fun whenServiceInfoButtonClickedListener(category: ServiceCategory<*>, service: Service) {
        context?.let { context ->
            AlertDialog.Builder(context).setTitle(service.label).apply {
                val message = TextView(context).apply {
                    // This makes links in the HTML description clickable.
                    movementMethod = LinkMovementMethod.getInstance()
                    // The result is 32dp of horizontal and 16dp of vertical padding.
                    dpToPx(16, context).let { px ->
                        setPadding(2 * px, px, 2 * px, px)
                    }
                    text = service.longDescription!!.toHtml()
                }
                setView(message)
                setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    private fun whenLegalWarrantyInfoButtonClicked(category: WarrantyServiceCategory) {
        requireContext().let { context ->
            startActivity(ProductWarrantiesActivity.intent(context))
        }
    }

    fun display(services: Services?) {

        // This is assigned before the null check, so a null input also clears the categories that
        // selection resolves against.
        categories = services?.categories

        services ?: return hide()

        view.show(true)

        view!!.findViewById<AppCompatTextView>(ViewIds.title_view).text = getString(R.string.offer_services_label)

        view!!.findViewById<RecyclerView>(ViewIds.recycler).let { list ->
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)
            list.adapter = adapter
            // The adapter gets the same list that selection later matches codes against.
            adapter.categories = categories
        }
    }

    fun hide() {
        view.show(false)
    }

    /**
     * Each selected category code is resolved to its category, and offer ids are resolved to its
     * services. For example, code A with ids [x, z] maps to category A and its services with
     * offerId x or z. Codes with no matching category are dropped.
     */
    val selection: Map<ServiceCategory<*>, List<Service>>
        get() = adapter.selection.mapNotNull { (code, offerIds) ->
            categories
                ?.firstOrNull { it.code == code }
                ?.let { category ->
                    category to category.services.filter {
                        offerIds.contains(it.offerId)
                    }
                }
        }.toMap()

}
