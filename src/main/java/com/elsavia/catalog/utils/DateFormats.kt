package com.elsavia.catalog.utils

import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/** Date formats of the older screens, in French. */
object DateFormats {

    /** The short weekday, the day and the short month, as "lun. 4 mars". */
    val shortDayMonthLocalized: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE d MMM", Locale.FRANCE)
}
