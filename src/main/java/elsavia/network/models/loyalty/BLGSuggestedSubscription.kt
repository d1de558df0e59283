/*
 * Collects suggested subscription offers from the query result into a list of BLGSuggestedInfos.
 */
package elsavia.network.models.loyalty

import com.elsavia.apollo.queries.GetSuggestedSubscriptionsQuery

data class BLGSuggestedSubscription(
    val suggested: List<BLGSuggestedInfos>
) {
    companion object {
        fun from(dto: GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions): BLGSuggestedSubscription {
            return BLGSuggestedSubscription(
                dto.suggestedSubscriptions?.mapNotNull { it?.subscriptionInfosFragment?.let { f -> BLGSuggestedInfos.from(f) } }
                    ?: emptyList()
            )
        }
    }
}
