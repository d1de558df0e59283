/*
 * Wraps one `InterventionStatus` as a row of the statuses list.
 */
package com.elsavia.catalog.ui.account.aftersales.details

import com.elsavia.data.models.bff.InterventionStatus

data class AftersalesInterventionStatusItem(val status: InterventionStatus)
