/*
 * Contract the presenter uses to push a loaded intervention list back to the screen.
 */
package com.elsavia.catalog.ui.account.aftersales

import com.elsavia.catalog.models.bff.AftersalesIntervention
import com.elsavia.catalog.ui.views.ScreenView

interface AftersalesInterventionsListView : ScreenView {

    fun onAftersalesInterventionsLoaded(interventions: List<AftersalesIntervention>)

}
