package com.elsavia.catalog.models.store.socle

import android.os.Parcelable
import com.elsavia.catalog.models.rest.store.socle.OpeningPeriod
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalTime

@Parcelize
data class OpeningPeriods(val periods: List<OpeningPeriod>, val special: Boolean = false) : Parcelable {
    /**
     * A call with no argument binds to the no-argument isOpen below, which also uses the current time.
     */
    fun isOpen(time: LocalTime = LocalTime.now()) = periods.isOpen(time)

    // Open at the current time
    fun isOpen() = periods.isOpen(LocalTime.now())
}
