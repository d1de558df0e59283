package com.elsavia.catalog.models.store.socle

import com.elsavia.catalog.models.rest.store.socle.OpeningDayHours
import com.elsavia.catalog.models.rest.store.socle.OpeningHours
import com.elsavia.catalog.models.rest.store.socle.OpeningPeriod
import com.elsavia.catalog.models.rest.store.socle.SpecialOpeningHours
import com.elsavia.catalog.models.rest.store.socle.Store
import org.threeten.bp.DayOfWeek
import org.threeten.bp.DayOfWeek.FRIDAY
import org.threeten.bp.DayOfWeek.MONDAY
import org.threeten.bp.DayOfWeek.SATURDAY
import org.threeten.bp.DayOfWeek.SUNDAY
import org.threeten.bp.DayOfWeek.THURSDAY
import org.threeten.bp.DayOfWeek.TUESDAY
import org.threeten.bp.DayOfWeek.WEDNESDAY
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.TextStyle.FULL
import org.threeten.bp.temporal.ChronoField.DAY_OF_MONTH
import org.threeten.bp.temporal.ChronoField.DAY_OF_WEEK
import org.threeten.bp.temporal.ChronoField.HOUR_OF_DAY
import org.threeten.bp.temporal.ChronoField.MINUTE_OF_HOUR
import org.threeten.bp.temporal.ChronoField.MONTH_OF_YEAR
import org.threeten.bp.temporal.ChronoField.YEAR

/**
 * Hour and minute are both padded to two digits, so 9:05 prints as "09:05".
 */
private val STORE_HOURS_FORMATTER = DateTimeFormatterBuilder()
    .appendValue(HOUR_OF_DAY, 2)
    .appendLiteral(':')
    .appendValue(MINUTE_OF_HOUR, 2)
    .toFormatter()

/**
 * Format du nom complet du jour de la semaine
 */
private val STORE_DAY_LABEL_FORMATTER = DateTimeFormatterBuilder().appendText(DAY_OF_WEEK, FULL).toFormatter()

/**
 * The day name and month name come from the formatter's default locale. The day of month is not
 * padded, and the year is written with four digits.
 */
val FULL_LITERAL_DATE_FORMATTER =
    DateTimeFormatterBuilder().appendText(DAY_OF_WEEK, FULL).appendLiteral(" ").appendValue(DAY_OF_MONTH).appendLiteral(
        " "
    ).appendText(MONTH_OF_YEAR, FULL).appendLiteral(" ").appendValue(YEAR, 4).toFormatter()

/**
 * Day and month are padded to two digits, and no year is printed.
 */
private val DAY_PLUS_SHORT_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatterBuilder()
    .appendText(DAY_OF_WEEK, FULL)
    .appendLiteral(" ")
    .appendValue(DAY_OF_MONTH, 2)
    .appendLiteral("/")
    .appendValue(MONTH_OF_YEAR, 2)
    .toFormatter()

/**
 * The year has no fixed width, unlike in FULL_LITERAL_DATE_FORMATTER.
 */
private val DATE_WITH_FULL_SPELLED_MONTH_FORMATTER: DateTimeFormatter = DateTimeFormatterBuilder()
    .appendValue(DAY_OF_MONTH, 2)
    .appendLiteral(" ")
    .appendText(MONTH_OF_YEAR, FULL)
    .appendLiteral(" ")
    .appendValue(YEAR)
    .toFormatter()

private val DATE_WITH_SLACH_SEPARATOR_FORMATTER: DateTimeFormatter = DateTimeFormatterBuilder()
    .appendValue(DAY_OF_MONTH, 2)
    .appendLiteral("/")
    .appendValue(MONTH_OF_YEAR, 2)
    .appendLiteral("/")
    .appendValue(YEAR)
    .toFormatter()

fun Store.getDriveOpeningDayHours(day: DayOfWeek): OpeningDayHours = driveOpeningHours.getOpeningDayHours(day)
/**
 * Same rules as getOpeningPeriods, but using the drive lists.
 */
fun Store.getDriveOpeningPeriods(date: LocalDate): OpeningPeriods =
    getOpeningPeriods(
        driveOpeningHours,
        driveSpecialOpeningHours,
        date
    )

fun Store.getDriveSpecialOpeningHours(date: LocalDate): SpecialOpeningHours? = driveSpecialOpeningHours.getSpecialOpeningHours(date)
fun Store.getOpeningDayHours(day: DayOfWeek): OpeningDayHours = openingHours.getOpeningDayHours(day)

/**
 * Only the weekly schedule is checked, not special hours. A null period list counts as no periods.
 */
fun Store.hasOpeningPeriods(): Boolean = with(openingHours) {
    !monday.periods.isNullOrEmpty() ||
        !tuesday.periods.isNullOrEmpty() ||
        !wednesday.periods.isNullOrEmpty() ||
        !thursday.periods.isNullOrEmpty() ||
        !friday.periods.isNullOrEmpty() ||
        !saturday.periods.isNullOrEmpty() ||
        !sunday.periods.isNullOrEmpty()
}

/**
 * La liste des plages horaires est déjà fermée aujourd'hui :
 * - une liste vide n'est jamais considérée comme *déjà fermée*.
 * - toutes les plages horaires se terminent avant l'instant donné, donc *déjà fermé*.
 */
fun Collection<OpeningPeriod>.isAlreadyClosed(time: LocalTime = LocalTime.now()): Boolean =
    isNotEmpty() && all { it.closeTime.isBefore(time) }

/**
 * Dit si l'instant est compris entre les deux bornes
 *
 * @param inclusive détermine si les instants de début et de fin doivent être comptés (inclusif)
 */
fun LocalTime.isBetween(
    start: LocalTime,
    end: LocalTime,
    inclusive: Boolean = true
): Boolean = when (inclusive) {
    // Both ends count here, so 12:00 is between 09:00 and 12:00. A start later than the end, such
    // as 22:00 to 02:00, never matches in either mode.
    true -> !start.isAfter(this) && !end.isBefore(this)
    // Both ends are excluded, so 12:00 is not between 09:00 and 12:00.
    false -> isAfter(start) && isBefore(end)
}

/**
 * Dit si aucune des plages horaires n'a encore commencé :
 * - une liste vide n'est jamais considérée comme *pas encore ouverte*.
 * - toutes les plages horaires commencent après l'instant donné, donc *pas encore ouvert*.
 */
fun Collection<OpeningPeriod>.isNotYetOpen(time: LocalTime = LocalTime.now()): Boolean =
    isNotEmpty() && all { it.openTime.isAfter(time) }

/**
 * Dit si au moins une des plages horaires est en cours
 */
fun Collection<OpeningPeriod>.isOpen(time: LocalTime = LocalTime.now()): Boolean =
    find { time.isBetween(it.openTime, it.closeTime) } != null

/**
 * capitalize only uppercases the first character of the locale day name.
 */
fun LocalDate.toDayPlusShortDate(): String = DAY_PLUS_SHORT_DATE_FORMATTER.format(this).capitalize()

fun LocalDate.toFullLiteral(): String = FULL_LITERAL_DATE_FORMATTER.format(this).capitalize()

fun LocalDate.toFullSpelledMonth() = DATE_WITH_FULL_SPELLED_MONTH_FORMATTER.format(this)

/**
 * Periods are sorted by opening time, so input order does not matter, for example "09:00 - 12:00 /
 * 14:00 - 19:00". An empty collection gives an empty string.
 */
fun Collection<OpeningPeriod>.toLabel(separator: String = " / "): String =
    sortedBy { it.openTime }
        .map { "${it.openTime.toStoreLabel()} - ${it.closeTime.toStoreLabel()}" }
        .joinToString(separator)

fun LocalDate.toStoreDayLabel(): String = STORE_DAY_LABEL_FORMATTER.format(this).capitalize()

fun LocalTime.toStoreLabel() = STORE_HOURS_FORMATTER.format(this)

fun LocalDate.withSlashSeparator() = DATE_WITH_SLACH_SEPARATOR_FORMATTER.format(this)

/**
 * The when covers every DayOfWeek, so no else branch is needed.
 */
private fun OpeningHours.getOpeningDayHours(day: DayOfWeek): OpeningDayHours = when (day) {
    MONDAY -> monday
    TUESDAY -> tuesday
    WEDNESDAY -> wednesday
    THURSDAY -> thursday
    FRIDAY -> friday
    SATURDAY -> saturday
    SUNDAY -> sunday
}

/**
 * @return l'horaire d'ouverture exceptionnelle ouverte ou fermée si elle contient [date], sinon null
 */
fun Store.getSpecialOpeningHours(date: LocalDate): SpecialOpeningHours? =
    specialOpeningHours.getSpecialOpeningHours(date)

/**
 * A null list gives null. When ranges overlap, the first entry in list order whose inclusive range
 * holds the date wins, so list order matters.
 */
private fun List<SpecialOpeningHours>?.getSpecialOpeningHours(date: LocalDate): SpecialOpeningHours? =
    this?.find { date.isBetween(it.startDate, it.endDate) }

fun LocalDate.isBetween(start: LocalDate, end: LocalDate, inclusive: Boolean = true): Boolean =
    when (inclusive) {
        true -> !start.isAfter(this) && !end.isBefore(this)
        false -> isAfter(start) && isBefore(end)
    }

fun LocalDateTime.toStoreDayLabel(): String = STORE_DAY_LABEL_FORMATTER.format(this).capitalize()

fun Store.getOpeningPeriods(date: LocalDate): OpeningPeriods =
    getOpeningPeriods(
        openingHours,
        specialOpeningHours,
        date
    )

/**
 * No special hours are passed, so the result always comes from the weekly schedule.
 */
fun OpeningHours.getOpeningPeriods(date: LocalDate): OpeningPeriods =
    getOpeningPeriods(this, null, date)

/**
 * Special hours always win over the weekly schedule. A closed special entry gives an empty list,
 * and both special outcomes pass true as the second argument, which only happens when a special
 * entry applied.
 */
fun getOpeningPeriods(
    openingHours: OpeningHours,
    specialOpeningHours: List<SpecialOpeningHours>?,
    date: LocalDate
): OpeningPeriods {
    // Récupérer l'éventuel horaire exceptionnel couvrant la date
    val specialOpeningHoursOfDay = specialOpeningHours.getSpecialOpeningHours(date)
    // Récupérer les horaires exceptionnels ou, à défaut, les horaires du jour de la semaine
    return when {
        // Pas d'horaires exceptionnels, autrement dit : horaires normaux
        specialOpeningHoursOfDay == null -> OpeningPeriods(openingHours.getOpeningDayHours(date.dayOfWeek).periods)
        // Horaire exceptionnel fermé : aucune plage horaire
        specialOpeningHoursOfDay.closed -> OpeningPeriods(emptyList(), true)
        // Horaire exceptionnel ouvert : plages horaires exceptionnelles
        else -> OpeningPeriods(specialOpeningHoursOfDay.periods, true)
    }
}
