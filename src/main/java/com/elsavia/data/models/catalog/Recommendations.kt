/*
 * Holds five nullable identifier strings and makes them Parcelable as a fixed sequence of strings.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class Recommendations(
    val zone1WidgetId: String?,
    val feedbackWidgetId: String?,
    val bundleWidgetId: String?,
    val restockAlertSubscribing: String?,
    val zone2WidgetId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads these five strings back by position in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zone1WidgetId)
        dest.writeString(feedbackWidgetId)
        dest.writeString(bundleWidgetId)
        dest.writeString(restockAlertSubscribing)
        // Even when zone2WidgetId is left at its null default, a null string is still written
        // here, so every parcel carries all five slots.
        dest.writeString(zone2WidgetId)
    }

    companion object {
        @field:Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Recommendations> {
            // The five reads fill the constructor parameters by position in declaration order, so
            // reordering the properties or the writes would swap values without any error.
            override fun createFromParcel(parcel: Parcel): Recommendations =
                Recommendations(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Recommendations?> = arrayOfNulls(size)
        }

    }
}
