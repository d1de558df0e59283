/*
 * Converts a pickup-option fragment into a model. Metadata, method and readiness go through their
 * own converters, and availableFrom passes through unchanged.
 */
package elsavia.network.models.promises.store

import elsavia.network.adapters.BLGOffsetDateTime

import com.elsavia.apollo.queries.fragment.PromiseStorePickupOptionFragment

class BLGPromiseStorePickupOption(
    val availableFrom: BLGOffsetDateTime?,
    val metadata: BLGPromiseMetadata,
    val method: BLGPromiseStorePickupMethod,
    val readiness: BLGPromiseStorePickupReadiness,
) {
    companion object {
        fun from(dto: PromiseStorePickupOptionFragment) =
            BLGPromiseStorePickupOption(
                availableFrom = dto.availableFrom,
                metadata = BLGPromiseMetadata.from(dto.metadata.promiseMetadataFragment),
                method = BLGPromiseStorePickupMethod.from(dto.method),
                readiness = BLGPromiseStorePickupReadiness.from(dto.readiness),
            )
    }
}
