/*
 * Makes one collection value parcelable, field by field in a fixed order shared by writeToParcel
 * and createFromParcel. The nullable Boolean and Double fields are written as an int flag, 0 for
 * null and 1 for present, followed by the value only when present. Strings are written directly.
 * The state is written as its name.
 */
package com.elsavia.data.models.product.collections

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.CollectionValueState

data class CollectionValue(
    val buyable: Boolean?,
    val image: String?,
    val pimId: String,
    val price: Double?,
    val value: String?,
    val skuId: String?,
    val displayPrice: Boolean?,
    val state: CollectionValueState
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: buyable null writes just 0; buyable false writes 1 then 0, two ints.
        if (buyable == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (buyable) 1 else 0)
        }
        parcel.writeString(image)
        parcel.writeString(pimId)
        if (price == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(value)
        parcel.writeString(skuId)
        if (displayPrice == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (displayPrice) 1 else 0)
        }
        // The state is stored as its name so that the creator can rebuild it with valueOf.
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionValue> {
        override fun createFromParcel(parcel: Parcel): CollectionValue {
            // Reads must mirror the write order exactly. For a null price, reading the 0 flag
            // yields null without reading a double, so the next read lands on value.
            return CollectionValue(
                // buyable
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(), // image
                parcel.readString()!!, // pimId
                if (parcel.readInt() == 0) null else parcel.readDouble(), // price
                parcel.readString(), // value
                parcel.readString(), // skuId
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null, // displayPrice
                CollectionValueState.valueOf(parcel.readString()!!) // state
            )
        }

        override fun newArray(size: Int): Array<CollectionValue?> {
            return arrayOfNulls(size)
        }
    }
}
