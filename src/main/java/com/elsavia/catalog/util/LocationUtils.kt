package com.elsavia.catalog.util

import android.content.res.Resources
import android.location.Location
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng

object LocationUtils {
    /** The plural of quantity with quantity as its argument; stringForZero, when not 0, for none. */
    fun getQuantityString(resources: Resources, @PluralsRes resid: Int, quantity: Int, @StringRes stringForZero: Int): String =
        if (stringForZero == 0) resources.getQuantityString(resid, quantity, quantity)
        else resources.getQuantityStringOrZero(resid, quantity, stringForZero, quantity)

    /** The position as a map coordinate. */
    fun toLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)
}
