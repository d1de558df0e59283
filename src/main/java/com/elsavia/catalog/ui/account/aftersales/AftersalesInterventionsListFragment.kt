package com.elsavia.catalog.ui.account.aftersales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.data.tracking.Page
import com.elsavia.catalog.models.bff.AftersalesIntervention
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.fragments.main.BaseMainFragment
import com.elsavia.catalog.ui.nullableParcelableArrayListState
import java.util.UUID

/**
 * Rows run in a fixed order: in-progress section (only when non-empty), failure declarations,
 * history (only when non-empty), then the footer.
 */
class AftersalesInterventionsListFragment : BaseMainFragment<AftersalesInterventionsListView, AftersalesInterventionsListPresenter>(),
        AftersalesInterventionsListView {

    override val page = Page.Page("mon_sav")
    private lateinit var adapter: AftersalesInterventionsListAdapter

    /**
     * Null means "never loaded", which triggers a fetch in onViewCreated. Any list, even empty, is
     * restored instead of refetched.
     */
    private var interventions: ArrayList<AftersalesIntervention>? by nullableParcelableArrayListState("interventions")
    override val chatRuleId: UUID = chatManager.chatRuleId()

    override fun display(error: UiError) {
        super.display(error)

        // show the static sections without any intervention when loading failed
        onAftersalesInterventionsLoaded(emptyList())
    }

    override fun onAftersalesInterventionsLoaded(interventions: List<AftersalesIntervention>) {
        // Copied into an ArrayList so it can be kept as a parcelable state value.
        this.interventions = ArrayList(interventions)

        // Interventions closed by the customer go to history; all others are pending.
        val pendingInterventions = interventions.filter { !it.customerClosedIndicator }
        val historyInterventions = interventions.filter { it.customerClosedIndicator }

        val listItems = ArrayList<AftersalesInterventionsListItem>()

        if (pendingInterventions.isNotEmpty()) {
            listItems.add(AftersalesSectionTitleItem(R.string.aftersales_section_title_in_progress))
            listItems.addAll(pendingInterventions.map(::AftersalesPendingInterventionItem))
        }

        // The failure declaration section is always shown, even with no interventions.
        listItems.add(AftersalesSectionTitleItem(R.string.aftersales_section_title_failure_declaration))
        listItems.addAll(generateAftersalesFailureDeclarationList())

        // Stays 0 when there is no history. Example: 2 pending rows take 0–2 with their title, the
        // 3 declarations take 3–6 with theirs, the history title lands at 7, so the first history
        // item is at 8.
        var firstHistoryItemIndex = 0

        if (historyInterventions.isNotEmpty()) {
            listItems.add(AftersalesSectionTitleItem(R.string.aftersales_section_title_history))
            firstHistoryItemIndex = listItems.size

            listItems.addAll(historyInterventions.map(::AftersalesHistoryInterventionItem))
        }

        // Always the last row, so the list is never empty.
        listItems.add(AftersalesListFooterItem())

        adapter.setListItems(listItems)
        // Called after setListItems so the index refers to the list just set.
        adapter.setHistoryPosition(firstHistoryItemIndex)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_aftersales_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(ViewIds.toolbar).addBackButton()

        initTracking()
        initAdapter()
        initListeners()
        initChat()

        // Restored interventions are rebuilt without a network call.
        interventions?.let(::onAftersalesInterventionsLoaded)

        if (interventions == null) {
            presenter.loadAftersalesInterventions()
        }
    }

    private fun initTracking() {

    }

    private fun initAdapter() {
        adapter = AftersalesInterventionsListAdapter()

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).apply {
            // Fine here because the rows change only through setListItems, never the
            // RecyclerView's own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@AftersalesInterventionsListFragment.context)
            adapter = this@AftersalesInterventionsListFragment.adapter
        }
    }

    private fun initListeners() {
        adapter.setOnInterventionClickListener { item ->
            _activity?.run {
                when (item) {
                    is AftersalesPendingInterventionItem -> displayAftersalesInterventionDetails(item.intervention)
                    is AftersalesFailureDeclarationItem -> {
                        tracking.trackClick(this@AftersalesInterventionsListFragment.page, item.declaration.trackingLabel)
                        displayUrl(item.declaration.url, item.declaration.pageTitle)
                    }
                    is AftersalesHistoryInterventionItem -> displayAftersalesInterventionDetails(item.intervention)
                    is AftersalesListFooterItem -> {
                        // The footer opens the FAQ URL without a page title.
                        val url = getString(R.string.aftersales_faq_url)
                        displayUrl(url)
                    }
                }
            }
        }
    }

    override fun showLoader(show: Boolean) {
        requireView().findViewById<FrameLayout>(ViewIds.loader).show(show)
    }

    /**
     * Three fixed entries. The TV and small appliances forms share one URL, and only the tracking
     * label tells them apart. The smartphone entry passes no page title.
     */
    private fun generateAftersalesFailureDeclarationList(): List<AftersalesFailureDeclarationItem> =
            listOf(
                    AftersalesFailureDeclaration(
                            R.drawable.tv,
                            R.string.aftersales_failure_declaration_tv,
                            R.string.aftersales_failure_declaration_tv_only_title,
                            getString(R.string.aftersales_devices_declare_failure_url),
                            getString(R.string.aftersales_failure_declaration_webview_page_title),
                            "formulaire_gam_tv"
                    ),
                    AftersalesFailureDeclaration(
                            R.drawable.small_appliances,
                            R.string.aftersales_failure_declaration_small_appliances,
                            R.string.aftersales_failure_declaration_only_title,
                            getString(R.string.aftersales_devices_declare_failure_url),
                            getString(R.string.aftersales_failure_declaration_webview_page_title),
                            "formulaire_petits_appareils"
                    ),
                    AftersalesFailureDeclaration(
                            R.drawable.smartphone,
                            R.string.aftersales_failure_declaration_smartphone,
                            R.string.aftersales_failure_declaration_smartphone_only_title,
                            getString(R.string.aftersales_smartphones_declare_failure_url),
                            trackingLabel = "formulaire_smartphones"
                    )
            ).map(::AftersalesFailureDeclarationItem)

    override fun createPresenter(): AftersalesInterventionsListPresenterImpl =
            AftersalesInterventionsListPresenterImpl(skope)

    companion object {
        // Takes no arguments; the list comes from saved state or the presenter.
        fun create(): AftersalesInterventionsListFragment = AftersalesInterventionsListFragment()
    }
}
