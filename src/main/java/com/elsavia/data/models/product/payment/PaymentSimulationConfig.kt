/*
 * Holds an optional on/off flag for the payment simulation and parcels it as one or two ints: a
 * lone 0 for null, otherwise 1 followed by 1 or 0 for the value. @IgnoreExtraProperties lets
 * Firebase Realtime Database mapping skip keys this class does not declare.
 */
package com.elsavia.data.models.product.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class PaymentSimulationConfig(
    val isEnabled: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isEnabled == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnabled) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaymentSimulationConfig> {
        override fun createFromParcel(parcel: Parcel): PaymentSimulationConfig {
            return PaymentSimulationConfig(
                if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PaymentSimulationConfig?> {
            return arrayOfNulls(size)
        }
    }
}
