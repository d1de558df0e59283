/*
 * Wraps a network amount fragment as a value and currency code, and turns it back into the input
 * type used when sending an amount.
 */
package elsavia.network.models.price

import com.elsavia.apollo.queries.fragment.AmountFragment
import com.elsavia.apollo.queries.type.InputAmount

data class BLGAmount (
    val value: Double,
    val currencyCode: String
){
    companion object {
        /**
         * A null fragment gives a null amount, for optional amounts.
         */
        fun fromNullable(dto: AmountFragment?): BLGAmount? {
            if (dto == null) return null
            return from(dto)
        }

        fun from(dto: AmountFragment): BLGAmount {
            return BLGAmount(
                dto.value,
                dto.currencyCode,
            )
        }
    }

    internal fun toInputAmount(): InputAmount {
        return InputAmount(value, currencyCode)
    }
}
