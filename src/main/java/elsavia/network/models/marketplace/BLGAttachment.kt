/*
 * Holds one attachment of a chat message; the companion's from copies id, name, optional size and
 * url unchanged from the query fragment.
 */
package elsavia.network.models.marketplace

import com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageAttachmentFragment

data class BLGAttachment(
        val id: String,
        val name: String,
        val size: Int?,
        val url: String,
) {
    companion object {
        fun from(dto: MarketPlaceThreadMessageAttachmentFragment): BLGAttachment {
            return BLGAttachment(dto.id, dto.name, dto.size, dto.url)
        }
    }
}
