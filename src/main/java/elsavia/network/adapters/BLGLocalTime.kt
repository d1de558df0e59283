/*
 * Pairs a raw time-of-day string with its parsed LocalTime.
 */
package elsavia.network.adapters

import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class BLGLocalTime(
    val raw: String,
) {
    /**
     * Null when raw is not an ISO-8601 time; the parse error is swallowed rather than thrown.
     */
    @Serializable(with = LocalTimeIso8601Serializer::class)
    val localTime: LocalTime? = runCatching {
        LocalTime.parse(raw)
    }.getOrNull()
}
