/*
 * Maps one fetched page of support items from its fragment into domain items plus the next cursor.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportItemsResultFragment

data class BLGSupportItemsResult(
    val items: List<BLGSupportItem>,
    val nextCursor: String?,
) {
    companion object {
        fun from(dto: SupportItemsResultFragment): BLGSupportItemsResult {
            // Items are converted through their nested fragment in order; nextCursor passes
            // through, null included.
            return BLGSupportItemsResult(
                items = dto.items.map { BLGSupportItem.from(it.supportItemFragment) },
                nextCursor = dto.nextCursor
            )
        }
    }
}
