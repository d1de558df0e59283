/*
 * Parcelable base for a transport app, named with its package, building route URLs.
 */
package com.elsavia.data.models.transport

import android.os.Parcelable

abstract class Transport(
    open val name: String, open val packageName: String
) : Parcelable {
    abstract fun createUrl(lat:Double, lon:Double, userLat: Double?, userLon: Double?): String
}
