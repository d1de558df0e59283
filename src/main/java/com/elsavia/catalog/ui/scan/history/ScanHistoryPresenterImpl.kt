package com.elsavia.catalog.ui.scan.history

import com.elsavia.catalog.applyOnUI
import com.elsavia.data.models.catalog.thumbnail
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import org.koin.core.scope.Scope

class ScanHistoryPresenterImpl(
    skope: Scope
) : BaseMvpPresenter<ScanHistoryView>(skope), ScanHistoryPresenter {
    override fun loadHistory() {
        labor("loadScanHistory") {
            // The loader is shown before the work starts and hidden again in afterWithView.
            attachedView?.showLoader(true)
            compute {
                // Most recent scans first
                val results = userRepo.scanHistory().entries.map {
                    ScanHistoryEntryViewModel(
                        it.productId,
                        it.timestamp,
                        it.summary.commercialLabel,
                        it.summary.thumbnail
                    )
                }.sortedByDescending { it.timestamp }
                // attachedView is null-checked because the view may have detached while the
                // history was being built.
                attachedView?.applyOnUI {
                    displayHistory(results)
                }
            }
            afterWithView { it.showLoader(false) }
        }
    }
}
