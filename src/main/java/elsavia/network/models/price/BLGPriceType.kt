/*
 * Maps the network price type onto the app's own enum one-to-one, keeping null as null.
 */
package elsavia.network.models.price

import com.elsavia.apollo.queries.type.PriceType

enum class BLGPriceType {
    SUGGESTED,
    REFERENCE,
    NEW
    ;
    companion object {
        fun from(dto: PriceType?): BLGPriceType? {
            return when (dto) {
                null -> null
                PriceType.SUGGESTED -> SUGGESTED
                PriceType.REFERENCE -> REFERENCE
                PriceType.NEW -> NEW
                // Values outside the three known ones throw rather than map.
                PriceType.UNKNOWN__ -> throw NotImplementedError()
            }
        }
    }
}
