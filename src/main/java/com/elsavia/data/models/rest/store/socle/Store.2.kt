package com.elsavia.data.models.rest.store.socle

import org.threeten.bp.temporal.ChronoUnit

/**
 * Expands the special opening hours into one entry per day, from the start date to the end date inclusive.
 */
fun SpecialOpeningHours.byDate(): List<SpecialOpeningHoursByDate> = if (startDate.isBefore(endDate)) {
        val list = mutableListOf<SpecialOpeningHoursByDate>()
        // The range includes its end, so a start on the 1st and an end on the 3rd give three days.
        for (i in 0..startDate.until(endDate, ChronoUnit.DAYS)) {
            list.add(SpecialOpeningHoursByDate(closed, startDate.plusDays(i), periods))
        }
        list
    }
    else listOf(SpecialOpeningHoursByDate(closed, startDate, periods))
