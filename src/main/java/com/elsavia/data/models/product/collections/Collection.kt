/*
 * Makes a code and its list of collection values parcelable. The writer stores the code, then the
 * value count, then each value through its own writer. The creator reads these back in that same
 * order.
 */
package com.elsavia.data.models.product.collections

import android.os.Parcel
import android.os.Parcelable

data class Collection(val code: String?, val values: List<CollectionValue>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The count tells the creator how many values to rebuild, since the values follow it
        // without separators.
        parcel.writeInt(values.size)
        values.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Collection> {
        override fun createFromParcel(parcel: Parcel): Collection {
            return Collection(
                parcel.readString(),
                MutableList(parcel.readInt()) {
                    // Each call consumes exactly the fields one value wrote, leaving the parcel
                    // positioned at the next value.
                    CollectionValue.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Collection?> {
            return arrayOfNulls(size)
        }
    }
}
