/*
 * Pairs an optional StoreImage with a navigation URL and parcels them. The image goes first,
 * behind a 0/1 presence flag, and createFromParcel reads the flag, then the image if flagged, then
 * the URL.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class StoreTransport(
    val image: StoreImage?,
    val urlNavigation: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (image == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        // This is written after the image's own fields, so the reader must consume those fields
        // fully before reading this string.
        dest.writeString(urlNavigation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreTransport> {
        override fun createFromParcel(parcel: Parcel): StoreTransport {
            return StoreTransport(
                if (parcel.readInt() == 0) null else StoreImage.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoreTransport?> {
            return arrayOfNulls(size)
        }
    }
}
