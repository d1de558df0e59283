/*
 * Holds a store service's button URL, description and optional icon, and converts it to and from
 * an Android Parcel. A Parcel is read by position, so writeToParcel and CREATOR.createFromParcel
 * must keep the same field order.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class StoreService(
    val btnUrl: String?,
    val description: String?,
    val icon: StoreImage?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(btnUrl)
        dest.writeString(description)
        // A null icon is written as a single 0. Otherwise a 1 comes before the StoreImage's own
        // fields, and createFromParcel checks that flag before delegating to StoreImage.CREATOR.
        if (icon == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            icon.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreService> {
        override fun createFromParcel(parcel: Parcel): StoreService {
            return StoreService(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else StoreImage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StoreService?> {
            return arrayOfNulls(size)
        }
    }
}
