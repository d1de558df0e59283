package elsavia.network.adapters

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Construction never throws on bad text; equality compares raw only.
 */
@Serializable
data class BLGLocalDate(val raw: String) {
    // Null when raw is not a valid ISO-8601 date
    val localDate = runCatching { LocalDate.parse(raw) }.getOrNull()
}
