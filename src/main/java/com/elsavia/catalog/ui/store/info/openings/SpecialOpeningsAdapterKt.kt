/*
 * Shared values for the special openings list: a cap on how many entries are shown, and the date
 * label format.
 */
@file:JvmName("SpecialOpeningsAdapterKt")

package com.elsavia.catalog.ui.store.info.openings

import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoField

/**
 * The maximum special openings the store info could handle.
 */
const val MAX_SPECIAL_OPENINGS = 10

/**
 * Gives a two-digit day and then the full month name, so the 5th of March gives "05 March".
 */
internal val DATE_LABEL_FORMATTER = DateTimeFormatterBuilder()
    .appendValue(ChronoField.DAY_OF_MONTH, 2)
    .appendLiteral(" ")
    .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
    .toFormatter()
