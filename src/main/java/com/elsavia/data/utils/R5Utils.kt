package com.elsavia.data.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

@Deprecated(message = "Transformer en un Repo")
object R5Utils {

    val DATE_FORMAT = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * A ZonedDateTime is converted to UTC. A LocalDateTime is treated as already in UTC and its
     * fields are printed unchanged, with a "Z" offset.
     */
    val DATETIME_FORMAT = DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneOffset.UTC)

    @Deprecated("utiliser plutôt un Model propre")
    fun format(date: LocalDate): String {
        return DATE_FORMAT.format(date)
    }

    @Deprecated("utiliser plutôt un Model propre")
    fun parseLocalDate(string: String): LocalDate {
        return LocalDate.parse(string, DATE_FORMAT)
    }

    @Deprecated("utiliser plutôt un Model propre")
    fun format(date: LocalDateTime): String {
        return DATETIME_FORMAT.format(date)
    }

    @Deprecated("utiliser plutôt un Model propre")
    fun format(date: ZonedDateTime): String {
        return DATETIME_FORMAT.format(date)
    }

    @Deprecated("utiliser plutôt un Model propre")
    fun formatNow(): String = format(ZonedDateTime.now().minusMinutes(1))

    /**
     * Field length limits, in characters.
     */
    const val FIELDS_ADDRESS_LENGTH = 35
    const val FIELD_FIRSTNAME_MAX_LENGTH = 20
    const val FIELD_LASTNAME_MAX_LENGTH = 25
}
