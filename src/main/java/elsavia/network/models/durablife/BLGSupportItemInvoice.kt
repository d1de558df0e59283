/*
 * Holds an invoice's id and url, which from copies field for field from its GraphQL fragment.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.fragment.SupportItemInvoiceFragment

data class BLGSupportItemInvoice(
        val id: String,
        val url: String
) {
    companion object {
        fun from(dto: SupportItemInvoiceFragment): BLGSupportItemInvoice = BLGSupportItemInvoice(
                dto.id,
                dto.url
        )
    }
}
