/*
 * Contract through which the fragment asks for the customer's interventions.
 */
package com.elsavia.catalog.ui.account.aftersales

import com.hannesdorfmann.mosby3.mvp.MvpPresenter

interface AftersalesInterventionsListPresenter : MvpPresenter<AftersalesInterventionsListView> {

    fun loadAftersalesInterventions()

}
