/*
 * Orders special-opening-hour entries by their date in ascending natural order, so a list of them
 * can be sorted chronologically.
 */
package com.elsavia.catalog.ui.store.info

import com.elsavia.data.models.rest.store.socle.SpecialOpeningHoursByDate

class SpecialOpeningsDateComparator : Comparator<SpecialOpeningHoursByDate> {

    override fun compare(h1: SpecialOpeningHoursByDate, h2: SpecialOpeningHoursByDate): Int {
        return compareValues(h1.date, h2.date)
    }
}
