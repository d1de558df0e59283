/*
 * Copies a payment card fragment field by field into a card model via the companion's from; brand
 * stays the query's enum type and isExpired is taken from the response rather than computed from
 * expiry.
 */
package elsavia.network.models.payment

import com.elsavia.apollo.queries.fragment.PaymentCardFragment
import com.elsavia.apollo.queries.type.PaymentCardBrand

data class BLGPaymentCard(
    val id: String,
    val brand: PaymentCardBrand,
    val maskedNumber: String,
    val holderName: String,
    val expiry: String,
    val isExpired: Boolean
) {
    companion object {
        fun from(dto: PaymentCardFragment) = BLGPaymentCard(
            id = dto.id,
            brand = dto.brand,
            maskedNumber = dto.maskedNumber,
            holderName = dto.holderName,
            expiry = dto.expiry,
            isExpired = dto.isExpired
        )
    }
}
