/*
 * Pairs a price amount with a unit label and carries both through a Parcel, writing the Amount's
 * own parcel form first and the unit string after it.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount

data class PricePerUnit(
    val price: Amount,
    val unit: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        price.writeToParcel(dest, flags)
        dest.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PricePerUnit> {
            // Reads in write order, and unit uses !!, so a null string at that position throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): PricePerUnit {
                return PricePerUnit(
                    price = Amount.CREATOR.createFromParcel(parcel),
                    unit = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PricePerUnit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
