/*
 * Pairs an optional description with an optional StoreImage and passes both through a Parcel. The
 * description is a plain string. The image is preceded by a 0/1 flag so the creator knows whether
 * to read it.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class StoreCornerImage(
    val description: String?,
    val image: StoreImage?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreCornerImage> {
            override fun createFromParcel(parcel: Parcel): StoreCornerImage {
                return StoreCornerImage(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else StoreImage.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<StoreCornerImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(description)
            // Writes a 1 before the image's own data, which the creator checks before calling
            // StoreImage.CREATOR.
            if (image == null) writeInt(0)
            else {
                writeInt(1)
                image.writeToParcel(dest, flags)
            }
        }
    }
}
