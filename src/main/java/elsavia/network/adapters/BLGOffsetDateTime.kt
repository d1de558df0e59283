/*
 * Pairs a raw timestamp string with its parsed Instant.
 */
package elsavia.network.adapters

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class BLGOffsetDateTime(
    val raw: String,
) {
    /**
     * Null, not an exception, when raw is not an ISO-8601 instant with an offset.
     */
    @Serializable(with = InstantIso8601Serializer::class)
    val instant: Instant? = runCatching {
        Instant.parse(raw)
    }.getOrNull()
}
