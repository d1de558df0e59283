package com.elsavia.catalog.helpers

import org.threeten.bp.LocalDate

/**
 * Dates of the apps panel (a campaign's or a carousel item's date_end, "yyyy-MM-dd" first).
 */
object DateHelper {

    /**
     * True until the end of date_end's day. An item without an end date, or with one that does not
     * read as a date, stays valid.
     */
    fun isStillValid(dateEnd: String?): Boolean {
        if (dateEnd.isNullOrBlank()) return true
        val end = runCatching { LocalDate.parse(dateEnd.trim().take(10)) }.getOrNull() ?: return true
        return !LocalDate.now().isAfter(end)
    }
}
