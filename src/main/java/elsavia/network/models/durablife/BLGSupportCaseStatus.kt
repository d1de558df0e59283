/*
 * Plain holder for a status, its label and an optional date.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGLocalDate

data class BLGSupportCaseStatus(
    val state: BLGStatusType,
    val label: String,
    val date: BLGLocalDate?
)
