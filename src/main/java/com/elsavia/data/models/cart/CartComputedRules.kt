/*
 * Holds two cart permission flags and flattens them to ints in a Parcel. The non-null flag always
 * takes one int, while the nullable one takes one or two ints. The reader must check the presence
 * int before deciding whether to read a second value.
 */
package com.elsavia.data.models.cart

import android.os.Parcel
import android.os.Parcelable

data class CartComputedRules(val canAddMobileInsuranceService: Boolean,
                             val canAddAppleCarePlusService: Boolean?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (canAddMobileInsuranceService) 1 else 0)
        // A single 0 for null, otherwise 1 followed by the value
        val canAddAppleCarePlusService = this.canAddAppleCarePlusService
        if (canAddAppleCarePlusService == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canAddAppleCarePlusService) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CartComputedRules> {
        override fun createFromParcel(parcel: Parcel): CartComputedRules {
            return CartComputedRules(
                    parcel.readInt() != 0,
                    when (parcel.readInt()) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    })
        }

        override fun newArray(size: Int): Array<CartComputedRules?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartComputedRules> = Creator()
    }
}
