/*
 * Builds a parcelable, display-ready snapshot of a store from its REST model. The from overloads
 * turn an optional search point into a LatLng. A single builder then reads today's opening periods
 * from one clock reading and derives the hours label, the last closing time and a status. Distance
 * is filled only when a search point is given. isFavorite is the only mutable field, so it can be
 * toggled after the snapshot is built.
 */
package com.elsavia.core.models

import android.location.Location
import android.os.Parcelable
import com.elsavia.data.models.rest.store.socle.Store
import com.elsavia.data.models.store.socle.getOpeningPeriods
import com.elsavia.data.models.store.socle.isOpen
import com.elsavia.data.models.store.socle.toLabel
import com.elsavia.data.network.bff.BackForFrontApi
import com.elsavia.data.utils.kmTo
import com.elsavia.data.utils.toLatLng
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalTime

@Parcelize
class StoreData(
    val store: Store,
    val location: LatLng? = null,
    val timeDisplay: String,
    val status: Status,
    val modifiedDesignation: String,
    var isFavorite: Boolean = false,
    val closingTime: LocalTime?,
    val search: LatLng? = null,
    val distance: Float? = null,
) : Parcelable {
    fun latlng(): LatLng = store.latlng()

    companion object {

        /** Distance between two points, in kilometers. */
        fun LatLng.distance(other: LatLng): Float =
            (SphericalUtil.computeDistanceBetween(this, other) / 1000.0f).toFloat()

        // Without a search point, both search and distance stay null.
        fun from(store: Store, favorite: Boolean = false): StoreData {
            return from(store, null as LatLng?, favorite)
        }
        fun from(store: Store, search: Location?, favorite: Boolean = false): StoreData {
            return from(store, search?.toLatLng(), favorite)
        }
        fun from(store: Store, search: LatLng?, favorite: Boolean = false): StoreData {
            val location = store.address.location
            val distance: Float? = search?.kmTo(LatLng(location.lat, location.lon))
            // One instant supplies both the date used for the periods and the time used for the
            // status, so the two agree.
            val now = BackForFrontApi.Site.now()
            val closingDate = store.reopenDate
            // Sorting by opening time makes lastOrNull the latest-opening period of the day, and
            // its close time becomes closingTime; with no periods, closingTime is null.
            val openingPeriods = store.getOpeningPeriods(now.toLocalDate()).periods.sortedBy { it.openTime }

            val timeIsoDisplay = openingPeriods.toLabel()
            val closingTime = openingPeriods.lastOrNull()?.closeTime

            val latlng = LatLng(location.lat, location.lon)
            // A reopen date takes priority over the hours, so the store is TempClosed even during
            // an opening period.
            val status = if (closingDate != null) {
                TempClosed(closingDate)
            } else if (now.toLocalTime().let { openingPeriods.isOpen(it) }) {
                Open
            } else {
                Closed
            }
            return StoreData(
                store = store,
                location = latlng,
                timeDisplay = timeIsoDisplay,
                status = status,
                modifiedDesignation = store.label,
                isFavorite = favorite,
                closingTime =   closingTime,
                search = search,
                distance = distance
            )
        }
    }
}
