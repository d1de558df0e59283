/*
 * Summarises one thread returned by the threads-by-id query: its id, external sale id and whether
 * the user has an answer.
 */
package elsavia.network.models.marketplace

import com.elsavia.apollo.queries.GetThreadsByIdQuery

data class BLGMarketPlaceChatThread(
        val id: String,
        val externalSaleId: String,
        val userHasAnswer: Boolean
) {
    companion object {
        fun from(dto: GetThreadsByIdQuery.GetThreadsById): BLGMarketPlaceChatThread {
            // All three values are read through the nested marketplaceThreadFragment of the query
            // result.
            return BLGMarketPlaceChatThread(
                    dto.marketplaceThreadFragment.threadId,
                    dto.marketplaceThreadFragment.externalSaleId,
                    dto.marketplaceThreadFragment.userHasAnswer
            )
        }
    }
}
