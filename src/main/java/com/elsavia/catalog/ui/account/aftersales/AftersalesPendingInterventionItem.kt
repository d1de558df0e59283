/*
 * Row for an intervention the customer has not closed, which opens its details.
 */
package com.elsavia.catalog.ui.account.aftersales

import com.elsavia.catalog.models.bff.AftersalesIntervention

data class AftersalesPendingInterventionItem(val intervention: AftersalesIntervention) : AftersalesInterventionsListItem()
