/*
 * Describes an availability window with an optional end date and an optional shipping cost. It
 * parcels them as two serialized date-times, then a 0 or 1 marker, followed by the cost only when
 * the marker is 1.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount
import org.threeten.bp.LocalDateTime

data class EmailDeliveryPromise(

     val availabilityStartDate: LocalDateTime,
     val availabilityEndDate: LocalDateTime?,
     val shippingCost: Amount?): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as LocalDateTime,
        parcel.readSerializable() as LocalDateTime?,
        if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(availabilityStartDate)
        parcel.writeSerializable(availabilityEndDate)
        // The elvis branch runs only when shippingCost is null, since apply returns its non-null
        // receiver.
        shippingCost?.apply {
            parcel.writeInt(1)
            shippingCost.writeToParcel(parcel, flags)
        }
            ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailDeliveryPromise> {
        override fun createFromParcel(parcel: Parcel): EmailDeliveryPromise {
            return EmailDeliveryPromise(parcel)
        }

        override fun newArray(size: Int): Array<EmailDeliveryPromise?> {
            return arrayOfNulls(size)
        }
    }
}
