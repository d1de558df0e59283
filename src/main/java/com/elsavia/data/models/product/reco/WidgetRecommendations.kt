/*
 * A widget's id and title that can cross component boundaries as a Parcelable. Both strings are
 * written id first, and Creator reads them back in that order.
 */
package com.elsavia.data.models.product.reco

import android.os.Parcel
import android.os.Parcelable

data class WidgetRecommendations(
    val id: String,
    val title: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
        }
    }

    class Creator : Parcelable.Creator<WidgetRecommendations> {
        override fun createFromParcel(parcel: Parcel): WidgetRecommendations {
            // Both reads use !!, so a parcel holding a null for either field throws instead of
            // yielding an object.
            return WidgetRecommendations(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WidgetRecommendations?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetRecommendations> = Creator()
    }
}
