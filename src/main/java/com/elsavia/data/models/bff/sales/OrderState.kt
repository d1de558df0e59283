/*
 * Pairs an event name with an enabled switch and passes both through a Parcel, event first, then
 * the switch.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable

data class OrderState(val event: String, val enabled: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(event)
        // The boolean is stored as an int, 1 for true and 0 for false. On reading, any nonzero
        // value becomes true.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderState> {
        override fun createFromParcel(parcel: Parcel): OrderState {
            return OrderState(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderState> = Creator()
    }
}
