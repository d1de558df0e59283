/*
 * Holds a thread's subject label and reason code, copied unchanged from the subject fragment by
 * from, which the chat details model calls.
 */
package elsavia.network.models.marketplace

import com.elsavia.apollo.queries.fragment.MarketPlaceThreadSubjectFragment

data class BLGMarketPlaceChatSubject(
    val label: String,
    val reasonCode: String
) {
    companion object {
        fun from(dto: MarketPlaceThreadSubjectFragment): BLGMarketPlaceChatSubject {
            return BLGMarketPlaceChatSubject(dto.label, dto.reasonCode)
        }
    }
}
