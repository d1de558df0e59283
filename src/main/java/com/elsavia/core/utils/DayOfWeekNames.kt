/*
 * Supplies French capitalized weekday names, Monday through Sunday, for the weekday fields in the
 * date formats.
 */
package com.elsavia.core.utils

object DayOfWeekNames {

    val FRENCH_FULL = kotlinx.datetime.format.DayOfWeekNames(
        monday = "Lundi",
        tuesday = "Mardi",
        wednesday = "Mercredi",
        thursday = "Jeudi",
        friday = "Vendredi",
        saturday = "Samedi",
        sunday = "Dimanche",
    )

}
