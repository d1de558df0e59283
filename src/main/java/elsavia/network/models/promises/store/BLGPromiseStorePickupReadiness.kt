/*
 * Mirrors the generated pickup-readiness type as an enum that also carries a raw string value.
 */
package elsavia.network.models.promises.store

import com.elsavia.apollo.queries.type.PromiseStorePickupReadiness

enum class BLGPromiseStorePickupReadiness(
    val rawValue: String,
) {
    IN_1_HOUR("IN_1_HOUR"),
    IN_30_MINUTES("IN_30_MINUTES"),
    ON_REQUEST("ON_REQUEST"),
    TODAY("TODAY"),
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        fun from(dto: PromiseStorePickupReadiness) =
            when (dto) {
                PromiseStorePickupReadiness.IN_1_HOUR -> IN_1_HOUR
                PromiseStorePickupReadiness.IN_30_MINUTES -> IN_30_MINUTES
                PromiseStorePickupReadiness.ON_REQUEST -> ON_REQUEST
                PromiseStorePickupReadiness.TODAY -> TODAY
                else -> UNKNOWN__
            }
    }
}
