/*
 * Expands a special-hours date range into one entry per calendar day, each copying the range's
 * closed flag and periods.
 */
@file:JvmName("StoreKt")

package com.elsavia.catalog.models.rest.store.socle

import com.elsavia.data.models.rest.store.socle.SpecialOpeningHours
import com.elsavia.data.models.rest.store.socle.SpecialOpeningHoursByDate
import org.threeten.bp.temporal.ChronoUnit

fun SpecialOpeningHours.byDate(): List<SpecialOpeningHoursByDate> {
    return if (startDate.isBefore(endDate)) {
        val list = ArrayList<SpecialOpeningHoursByDate>()
        // Counts whole days from startDate up to endDate, not including endDate; from the 1st to
        // the 3rd this gives 2.
        val days = startDate.until(endDate, ChronoUnit.DAYS)
        // The inclusive range 0..days also adds endDate, so the 1st to the 3rd yields three
        // entries.
        for (currentDay in 0..days) {
            list.add(
                SpecialOpeningHoursByDate(
                    closed,
                    startDate.plusDays(currentDay),
                    periods
                )
            )
        }
        list

    } else {
        // When endDate equals or precedes startDate, only startDate gets an entry and endDate is
        // ignored.
        listOf(
            SpecialOpeningHoursByDate(
                closed,
                startDate,
                periods
            )
        )
    }
}
