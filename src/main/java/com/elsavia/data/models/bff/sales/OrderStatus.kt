/*
 * Holds an order's status code, label and optional status type. It writes them to a Parcel in the
 * same order that createFromParcel reads them back.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.StatusType

data class OrderStatus(val code: Int, val label: String, val statusType: StatusType? = null) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(label)
        // A 0 flag means there is no type, and no name string follows it.
        if (statusType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(statusType.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(parcel: Parcel): OrderStatus {
            return OrderStatus(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { StatusType.valueOf(parcel.readString()!!) }
            )
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus> = Creator()
    }
}
