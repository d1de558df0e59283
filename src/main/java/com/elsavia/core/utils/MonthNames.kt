/*
 * Defines three French month-name tables for kotlinx-datetime formatting: capitalized full names,
 * lowercase full names and capitalized abbreviations. Each lists January through December in
 * order.
 */
package com.elsavia.core.utils

object MonthNames {

    val FRENCH_FULL = kotlinx.datetime.format.MonthNames(
        january = "Janvier",
        february = "Février",
        march = "Mars",
        april = "Avril",
        may = "Mai",
        june = "Juin",
        july = "Juillet",
        august = "Août",
        september = "Septembre",
        october = "Octobre",
        november = "Novembre",
        december = "Décembre",
    )

    /**
     * The lowercase table lets a month sit mid-phrase, as in LOCAL_DATE_MONTH_LOWERCASE.
     */
    val FRENCH_FULL_LOWER = kotlinx.datetime.format.MonthNames(
        january = "janvier",
        february = "février",
        march = "mars",
        april = "avril",
        may = "mai",
        june = "juin",
        july = "juillet",
        august = "août",
        september = "septembre",
        october = "octobre",
        november = "novembre",
        december = "décembre",
    )

    /**
     * Abbreviations run three or four letters. June is Jui and July is Juil, so they stay
     * distinct, and May keeps its full name Mai.
     */
    val FRENCH_ABBREVIATED = kotlinx.datetime.format.MonthNames(
        january = "Jan",
        february = "Fév",
        march = "Mar",
        april = "Avr",
        may = "Mai",
        june = "Jui",
        july = "Juil",
        august = "Aoû",
        september = "Sep",
        october = "Oct",
        november = "Nov",
        december = "Déc",
    )
}
