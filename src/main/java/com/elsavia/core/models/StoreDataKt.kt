/*
 * Extension that reads a store's address coordinates into a Google Maps LatLng.
 */
package com.elsavia.core.models

import com.elsavia.data.models.rest.store.socle.Store
import com.google.android.gms.maps.model.LatLng

fun Store.latlng(): LatLng {
    val location = address.location
    return LatLng(location.lat, location.lon)
}
