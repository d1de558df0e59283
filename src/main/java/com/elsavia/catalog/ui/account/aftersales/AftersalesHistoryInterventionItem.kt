/*
 * Wraps a backend after-sales intervention as a history row in the interventions list.
 */
package com.elsavia.catalog.ui.account.aftersales

import com.elsavia.catalog.models.bff.AftersalesIntervention

data class AftersalesHistoryInterventionItem(
    val intervention: AftersalesIntervention
) : AftersalesInterventionsListItem()
