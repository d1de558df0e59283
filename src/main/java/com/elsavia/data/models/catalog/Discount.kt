/*
 * Carries an integer rate with a strikeout Amount and parcels them as the int followed by the
 * amount written inline.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount

data class Discount(

     val rate: Int,
     val strikeout: Amount): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        Amount.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rate)
        // No null marker is written here, so the constructor calls Amount's creator directly right
        // after the rate.
        strikeout.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(parcel: Parcel): Discount {
            return Discount(parcel)
        }

        override fun newArray(size: Int): Array<Discount?> {
            return arrayOfNulls(size)
        }
    }
}
