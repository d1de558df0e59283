/*
 * French-locale formatters, each built lazily on first use and shared by promise displays for
 * dates and times.
 */
@file:JvmName("PromiseDisplayKt")

package com.elsavia.catalog.ui.product.promise

import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

private val LOCALE = Locale("fr", "FR")

val PROMISE_DATE_FORMATER: DateTimeFormatter by lazy {
    DateTimeFormatter.ofPattern("EEEE dd MMMM", LOCALE)
}

val PROMISE_TIME_FORMATER: DateTimeFormatter by lazy {
    DateTimeFormatter.ofPattern("HH'h'mm", LOCALE)
}
