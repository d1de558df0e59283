/*
 * Holds a step's completion flags, its label and an optional status, and copies them into an
 * Android Parcel and back. The Parcel keeps no field names, so the constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

import com.elsavia.data.models.graphql.type.StatusType

data class OrderDetailsSequencer(
    val isCompleted: Boolean,
    val isInProgress: Boolean,
    val label: String,
    val state: StatusType?
) : Parcelable {
    /**
     * Any non-zero int reads back as true. The label's !! throws if a null string was stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else StatusType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(isCompleted) 1 else 0)
        dest.writeInt(if(isInProgress) 1 else 0)
        dest.writeString(label)
        // A 0 or 1 marker tells the reader whether a status name follows. The name is turned back
        // into a status with valueOf, which throws on a name the enum lacks.
        if(state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(state.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsSequencer> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsSequencer {
            return OrderDetailsSequencer(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailsSequencer?> {
            return arrayOfNulls(size)
        }
    }
}
