package com.elsavia.catalog.ui.scan.history

import com.elsavia.catalog.ui.views.ScreenView

/**
 * Screen callback through which the presenter delivers the sorted history list.
 */
interface ScanHistoryView : ScreenView {
    fun displayHistory(history: List<ScanHistoryEntryViewModel>)
}
