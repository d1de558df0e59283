/*
 * Carries an order line's status code, label and status type, and turns them into a Parcel and
 * back. writeToParcel and createFromParcel keep the same field order: presence flag and code,
 * label, then the type's enum name.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.StatusType

data class OrderItemStatus(val code: Int?, val label: String, val statusType: StatusType) :
    Parcelable {

    /**
     * Only statusType is compared; code and label play no part.
     */
    fun isSuccess(): Boolean {
        return statusType == StatusType.SUCCESS
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the nullable code follows
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        parcel.writeString(label)
        parcel.writeString(statusType.name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<OrderItemStatus> {
        /**
         * A flag of 0 gives a null code; any other flag value reads the next int as the code.
         */
        override fun createFromParcel(parcel: Parcel) = OrderItemStatus(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            StatusType.valueOf(parcel.readString()!!)
        )
        override fun newArray(size: Int): Array<OrderItemStatus?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItemStatus> = Creator()
    }
}
