/*
 * Builds the opening and closing incident-reason lists from a query response, converting each
 * entry through BlgMarketPlaceIncidentReason.from so both lists share one mapping.
 */
package elsavia.network.models.marketplace

import com.elsavia.apollo.queries.MarketPlaceSaleIncidentReasonsQuery

data class BlgMarketPlaceIncidentReasons(
    val opening: List<BlgMarketPlaceIncidentReason>,
    val closing: List<BlgMarketPlaceIncidentReason>
) {
    companion object {
        fun from(response: MarketPlaceSaleIncidentReasonsQuery.Data): BlgMarketPlaceIncidentReasons {
            val incidentReasons = response.marketplaceSaleIncidentReasons.marketPlaceSaleIncidentReasonsFragment
            // Each list keeps the response's order and size, with no filtering or deduplication,
            // and an empty list stays empty.
            val opening = incidentReasons.opening.map {
                BlgMarketPlaceIncidentReason.from(it.marketPlaceSaleIncidentReasonFragment)
            }
            val closing = incidentReasons.closing.map {
                BlgMarketPlaceIncidentReason.from(it.marketPlaceSaleIncidentReasonFragment)
            }
            return BlgMarketPlaceIncidentReasons(
                opening = opening,
                closing = closing
            )
        }
    }
}
