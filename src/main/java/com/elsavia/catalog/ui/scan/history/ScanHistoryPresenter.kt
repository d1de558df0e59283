/*
 * Contract the history screen uses to request its scan history.
 */
package com.elsavia.catalog.ui.scan.history

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface ScanHistoryPresenter : MvpPresenter<ScanHistoryView> {
    fun loadHistory()
}
