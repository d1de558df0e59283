/*
 * Shared French locale and date patterns; the hour patterns emit a literal h, as in 14h30.
 */
package elsavia.utils.dates

internal val LOCALE_TO_USE = Locale(languageIsoCode2 = "fr", countryIsoCode2 = "FR")
internal val WEEKDAY_DAY_FULL_MONTH_FORMAT = "EEEE dd MMMM"
internal val HOUR_FORMAT = "HH'h'"
internal val HOUR_MINUTE_FORMAT = "HH'h'mm"
