/*
 * Maps an incident-reason query fragment to a plain code-and-label model through the companion's
 * from, copying both strings unchanged.
 */
package elsavia.network.models.marketplace

import com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonFragment

data class BlgMarketPlaceIncidentReason(
    val code: String,
    val label: String
) {
    companion object {
        fun from(dto: MarketPlaceSaleIncidentReasonFragment): BlgMarketPlaceIncidentReason =
            BlgMarketPlaceIncidentReason(
                code = dto.code,
                label = dto.label
            )
    }
}
