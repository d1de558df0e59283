/*
 * Stores a LocalDate in a Bundle as its epoch-day long, with 0 written for null, so 1970-01-01
 * also reads back as null. A missing key reads as null too.
 */
package com.elsavia.core.utils

import android.os.Bundle

import org.threeten.bp.LocalDate

fun Bundle.getLocalDate(name: String): LocalDate? {
    return if (containsKey(name)) {
        val epochDay = getLong(name)
        if (epochDay == 0L) {
            null
        } else {
            LocalDate.ofEpochDay(epochDay)
        }
    } else {
        null
    }
}

fun Bundle.putLocalDate(
    name: String,
    localDate: LocalDate?
) {
    if (localDate == null) {
        putLong(name, 0L)
    } else {
        putLong(name, localDate.toEpochDay())
    }
}
