/*
 * Screen listing previously scanned products. onCreate sets up a toolbar with an up button and a
 * vertical list with dividers, then asks the presenter to load the history. The presenter answers
 * through showLoader, displayHistory and display, which toggle the loader, fill the adapter and
 * show the error view.
 */
package com.elsavia.catalog.ui.scan.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.show
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavia.catalog.R
import com.elsavia.catalog.ViewIds
import com.elsavia.catalog.ui.activities.ElsaviaBaseActivity
import com.elsavia.catalog.ui.errors.UiError
import com.elsavia.catalog.ui.views.ErrorView
import timber.log.Timber

class ScanHistoryActivity :
    ElsaviaBaseActivity<ScanHistoryView, ScanHistoryPresenter>(),
    ScanHistoryView {

    companion object {
        fun intent(context: Context): Intent {
            return Intent(context, ScanHistoryActivity::class.java)
        }
    }

    /**
     * The presenter is built from the activity's skope.
     */
    override fun createPresenter(): ScanHistoryPresenterImpl {
        return ScanHistoryPresenterImpl(
            skope
        )
    }

    private lateinit var adapter: ScanHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_history)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Inside run, the bare adapter assignment sets the RecyclerView's adapter, and also copies
        // the same instance into the activity field that displayHistory later writes to.
        findViewById<RecyclerView>(ViewIds.history_list).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            setHasFixedSize(false)
            adapter = ScanHistoryAdapter { id ->
                Timber.e("History item clicked :$id")
                displayProduct(id)
            }.also { this@ScanHistoryActivity.adapter = it }
        }

        // This must run after the adapter field is set, because displayHistory reads that lateinit
        // field and would throw if it were still unset.
        presenter.loadHistory()
    }

    override fun showLoader(show: Boolean) {
        findViewById<View>(ViewIds.loader).show(show)
    }

    override fun displayHistory(history: List<ScanHistoryEntryViewModel>) {
        adapter.items = history

        // An empty history shows the error view as the empty state, and a non-empty one hides it
        // again.
        findViewById<ErrorView>(ViewIds.error_view).show(history.isEmpty())
    }

    /**
     * The error view is shown for any UiError, whatever its content.
     */
    override fun display(error: UiError) {
        findViewById<ErrorView>(ViewIds.error_view).show(true)
    }
}
