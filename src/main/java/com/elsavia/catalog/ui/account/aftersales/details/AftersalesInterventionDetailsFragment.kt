package com.elsavia.catalog.ui.account.aftersales.details

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.models.bff.AftersalesIntervention
import com.elsavia.data.models.store.socle.withSlashSeparator
import com.elsavia.catalog.ui.parcelableArg
import com.elsavia.catalog.ui.activities.MainActivity
import com.elsavia.catalog.ui.fragments.main.DummyMainFragment

class AftersalesInterventionDetailsFragment : DummyMainFragment() {

    companion object {
        private const val ARG_INTERVENTION = "intervention"

        fun create(intervention: AftersalesIntervention): AftersalesInterventionDetailsFragment {
            val fragment = AftersalesInterventionDetailsFragment()
            // A new fragment has null arguments, so this always builds a fresh bundle holding the
            // intervention. Keeping it in the arguments lets the system restore it when the
            // fragment is recreated.
            val arguments = fragment.arguments ?: Bundle().apply {
                putParcelable(ARG_INTERVENTION, intervention)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    override val page = Page.Page("Detail_Intervention")
    override val layoutResId = R.layout.fragment_aftersales_intervention_details

    private val mainActivity: MainActivity
        get() {
            return activity as MainActivity
        }

    private lateinit var adapter: AftersalesInterventionStatusesAdapter

    /**
     * Read from the bundle set in create(). A fragment built without create() has no intervention
     * to read.
     */
    private val intervention: AftersalesIntervention by parcelableArg(ARG_INTERVENTION)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById(R.id.toolbar) as Toolbar
        addBackButton(toolbar)
        (requireView().findViewById<View>(R.id.toolbar) as Toolbar).title = toolbar.resources.getString(R.string.aftersales_intervention_detail_title, intervention.number)

        initTracking()
        initAdapter()
        initHeader()
    }

    private fun initTracking() {
    }

    private fun initAdapter() {
        adapter = AftersalesInterventionStatusesAdapter()
        adapter.also {
            // Fixed size means changes to the list's contents never resize the RecyclerView
            // itself.
            requireView().findViewById<RecyclerView>(R.id.list).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(mainActivity)
            requireView().findViewById<RecyclerView>(R.id.list).adapter = it
            // Set after the adapter is attached. The setter's notifyDataSetChanged then redraws
            // the list already on screen.
            it.intervention = intervention
            val dividerItemDecoration = DividerItemDecoration(mainActivity, DividerItemDecoration.VERTICAL)
            // If the drawable does not resolve, the divider keeps its default look.
            ResourcesCompat.getDrawable(resources, R.drawable.separator, mainActivity.theme)?.let { it1 -> dividerItemDecoration.setDrawable(it1) }
            requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(dividerItemDecoration)
        }
    }

    private fun initHeader() {
        requireView().findViewById<AppCompatTextView>(R.id.product_title).text = intervention.productName
        requireView().findViewById<AppCompatTextView>(R.id.product_date).text = resources.getString(R.string.aftersales_intervention_detail_date_part, intervention.creationDate.withSlashSeparator())

        // Both branches set visibility and colour, so the header never depends on the layout's
        // default state. A closed intervention shows the closure block and uses the primary text
        // colour.
        if (intervention.customerClosedIndicator) {
            requireView().findViewById<LinearLayout>(R.id.bloc_label_cloture).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.product_title).setTextColor(ContextCompat.getColor(mainActivity, R.color.color_text_primary))
        } else {
            requireView().findViewById<LinearLayout>(R.id.bloc_label_cloture).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.product_title).setTextColor(ContextCompat.getColor(mainActivity, R.color.color_text_head_title))
        }
    }
}
