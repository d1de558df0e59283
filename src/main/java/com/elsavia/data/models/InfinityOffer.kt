/*
 * Holds an offer's url and id, parcelled as two nullable strings written and read in that order.
 */
package com.elsavia.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties

/**
 * Because every field has a default, the class gets a no-argument constructor, and the annotation
 * makes Firebase Realtime Database mapping skip stored properties that have no matching field
 * here.
 */
@IgnoreExtraProperties
data class InfinityOffer(
    val url: String? = null,
    val id: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(url)
            writeString(id)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfinityOffer> {
            override fun createFromParcel(parcel: Parcel): InfinityOffer {
                return InfinityOffer(
                    url = parcel.readString(),
                    id = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<InfinityOffer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
