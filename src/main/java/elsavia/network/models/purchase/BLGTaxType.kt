/*
 * Converts the Apollo TaxType enum one-to-one into a local enum, with UNKNOWN__ mapping to
 * UNKNOWN__.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.type.TaxType

enum class BLGTaxType {
    ECO_PART,
    PRIVATE_COPY,
    UNKNOWN__;

    companion object {
        fun from(dto: TaxType) = when (dto) {
            TaxType.ECO_PART -> ECO_PART
            TaxType.PRIVATE_COPY -> PRIVATE_COPY
            TaxType.UNKNOWN__ -> UNKNOWN__
        }
    }
}
