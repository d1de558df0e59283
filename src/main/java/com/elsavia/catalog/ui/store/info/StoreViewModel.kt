package com.elsavia.catalog.ui.store.info

import android.location.Location
import android.os.Parcelable
import com.elsavia.catalog.data.api.BackForFrontApi.ClockHolder
import com.elsavia.catalog.util.distanceTo
import com.elsavia.catalog.util.toLatLng
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.store.socle.getOpeningPeriods
import com.elsavia.data.models.store.socle.isOpen
import com.elsavia.data.models.store.socle.toLabel
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalTime

/**
 * Contains some information of [Store] and some useful data for user (opening time, distance).
 *
 * Use [from] methods to create an instance.
 */
@Parcelize
class StoreViewModel(
    val store: Store,
    val timeDisplay: String,
    val status: Status,
    val modifiedDesignation: String,
    var isFavorite: Boolean = false,
    val closingTime: LocalTime?,
    val search: LatLng? = null,
    val distance: Float? = null
) : StoreViewModelGroup(), Parcelable {

    fun latlng(): LatLng = store.latlng()

    companion object {

        fun from(
            store: Store,
            search: Location?,
            favorite: Boolean = false
        ) = from(store, search?.toLatLng(), favorite)

        // Passing a typed null selects the LatLng overload; a bare null would match both the
        // Location and the LatLng overloads.
        fun from(
            store: Store,
            favorite: Boolean = false
        ) = from(store, null as? LatLng, favorite)

        fun from(
            store: Store,
            search: LatLng?,
            favorite: Boolean = false
        ): StoreViewModel {
            val location = store.address.location
            val searchLatLng = search?.distanceTo(
                LatLng(
                    location.lat,
                    location.lon
                )
            )
            // The clock is read once so the day's periods and the open check come from the same
            // instant.
            val now = ClockHolder.clock.now()

            val reopenDate = store.reopenDate
            // Periods are sorted by opening time so the label follows day order and the last
            // period gives the closing time.
            val openPeriods = store.getOpeningPeriods(now.toLocalDate()).periods.sortedBy { it.openTime }
            val timeDisplay = openPeriods.toLabel()
            // This is null when the store has no period for today.
            val closeTime = openPeriods.lastOrNull()?.closeTime
            // A reopen date overrides the opening hours, so the store shows as temporarily closed
            // even inside an open period.
            val status = reopenDate?.let { TempClosed(it) }
                ?: if (openPeriods.isOpen(now.toLocalTime()))
                    Open
                else
                    Closed

            return StoreViewModel(
                store,
                timeDisplay,
                status,
                store.label,
                favorite,
                closeTime,
                search,
                searchLatLng
            )

        }

        // This converts the metres from SphericalUtil to kilometres, so 2500 m gives 2.5.
        fun LatLng.distance(other: LatLng): Float =
            (SphericalUtil.computeDistanceBetween(this, other) / 1000.0).toFloat()

    }

}

fun Store.latlng(): LatLng = this.address.location.let { LatLng(it.lat, it.lon) }
