/*
 * Converts one thread message fragment into a domain message: the sender type becomes a BLGAuthor
 * and each attachment fragment becomes a BLGAttachment, while the date, display name and body are
 * copied as they are.
 */
package elsavia.network.models.marketplace

import elsavia.network.adapters.BLGLocalDateTime

import com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageFragment

data class BLGMarketPlaceChatMessage(
    val creationDate: BLGLocalDateTime,
    val author: BLGAuthor,
    val displayName: String,
    val body: String,
    val attachments: List<BLGAttachment>
) {
    companion object {
        fun from(dto: MarketPlaceThreadMessageFragment): BLGMarketPlaceChatMessage {
            // The date already has the BLGLocalDateTime type, so no parsing happens here.
            val creationDate = dto.creationDate
            val author = BLGAuthor.from(dto.senderType)
            val displayName = dto.displayName
            val body = dto.body
            val attachments = dto.attachments.map { BLGAttachment.from(it.marketPlaceThreadMessageAttachmentFragment) }
            return BLGMarketPlaceChatMessage(creationDate, author, displayName, body, attachments)
        }
    }
}
