/*
 * Fetches interventions from the after-sales repository and hands the list to the attached view.
 */
package com.elsavia.catalog.ui.account.aftersales

import com.elsavia.data.repo.aftersales.AfterSalesRepo
import com.elsavia.catalog.ui.BaseMvpPresenter
import com.elsavia.catalog.ui.labor
import org.koin.core.scope.Scope

class AftersalesInterventionsListPresenterImpl(skope: Scope) :
        BaseMvpPresenter<AftersalesInterventionsListView>(skope), AftersalesInterventionsListPresenter {

    /**
     * Resolved lazily from the Koin scope on first use.
     */
    val aftersalesRepo: AfterSalesRepo by skope.inject()

    override fun loadAftersalesInterventions() {
        labor("loadAftersalesInterventions") {
            showLoaderAndDigestErrors()

            execute {
                aftersalesRepo.loadInterventions().apply {
                    // With no view attached, the result is dropped; apply passes the list through
                    // unchanged.
                    attachedView?.onAftersalesInterventionsLoaded(this)
                }
            }
        }
    }

}
