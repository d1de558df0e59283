/*
 * Builds a whole chat conversation from a thread details fragment by handing the subject and each
 * message fragment to the matching model's from.
 */
package elsavia.network.models.marketplace

import com.elsavia.apollo.queries.fragment.MarketPlaceThreadDetailsFragment

data class BLGMarketPlaceChatDetails(
    val threadId: String,
    val subject: BLGMarketPlaceChatSubject,
    val messages: List<BLGMarketPlaceChatMessage>
) {
    companion object {
        fun from(dto: MarketPlaceThreadDetailsFragment): BLGMarketPlaceChatDetails {
            val threadId = dto.threadId
            val subject = BLGMarketPlaceChatSubject.from(dto.subject.marketPlaceThreadSubjectFragment)
            // map keeps the order the query returned the messages in, and an empty list yields a
            // conversation with no messages.
            val messages = dto.messages.map { BLGMarketPlaceChatMessage.from(it.marketPlaceThreadMessageFragment) }
            return BLGMarketPlaceChatDetails(threadId, subject, messages)
        }
    }
}
