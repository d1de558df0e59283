/*
 * Copies the opening reason code out of a PurchaseDetailMkpIncidentFragment into a data class
 * through the companion's from factory, with no other mapping.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.PurchaseDetailMkpIncidentFragment

data class BLGPurchaseDetailMkpIncident(
    val openingReasonCode: String,
) {

    companion object {
        fun from(dto: PurchaseDetailMkpIncidentFragment) = BLGPurchaseDetailMkpIncident(
            openingReasonCode = dto.openingReasonCode,
        )
    }

}
