package elsavia.network.adapters

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Parse failures give null instead of throwing; equals and hashCode use raw only.
 */
@Serializable
data class BLGLocalDateTime(val raw: String) {
    // Null when raw is not a valid ISO-8601 date-time
    val localDateTime = runCatching { LocalDateTime.parse(raw) }.getOrNull()
}
