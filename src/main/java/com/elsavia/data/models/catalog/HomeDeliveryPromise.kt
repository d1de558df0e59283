/*
 * Models a home-delivery promise: an optional availability window, an optional shipping cost, an
 * advantage and a delivery method. Each of these is moved through a Parcel in declaration order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.graphql.type.HomeDeliveryMethod
import org.threeten.bp.LocalDateTime

data class HomeDeliveryPromise(
    val availabilityStartDate: LocalDateTime?,
    val availabilityEndDate: LocalDateTime?,
    val shippingCost: Amount?,
    val advantage: PromiseAdvantage,
    val method: HomeDeliveryMethod
) : Parcelable {
    /**
     * This is true only when a cost exists and its value is exactly 0.0. A missing cost gives
     * false.
     */
    val isFree: Boolean
        get() = shippingCost?.value == 0.0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(availabilityStartDate)
        dest.writeSerializable(availabilityEndDate)
        // A nullable Amount is preceded by an int flag, 0 for null and 1 for present, which
        // createFromParcel checks before it reads the Amount.
        shippingCost.apply {
            if (this == null) dest.writeInt(0) else {
                dest.writeInt(1)
                writeToParcel(dest, flags)
            }
        }
        advantage.writeToParcel(dest, flags)
        // The enum is stored by its name and restored with valueOf, so a name that no longer
        // matches a constant throws IllegalArgumentException.
        dest.writeString(method.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeDeliveryPromise> =
            object : Parcelable.Creator<HomeDeliveryPromise> {
                override fun createFromParcel(parcel: Parcel): HomeDeliveryPromise =
                    HomeDeliveryPromise(
                        parcel.readSerializable() as LocalDateTime?,
                        parcel.readSerializable() as LocalDateTime?,
                        if (parcel.readInt() == 0) null else (Amount.CREATOR.createFromParcel(parcel)),
                        PromiseAdvantage.CREATOR.createFromParcel(parcel),
                        HomeDeliveryMethod.valueOf(parcel.readString()!!)
                    )

                override fun newArray(size: Int): Array<HomeDeliveryPromise?> = arrayOfNulls(size)
            }
    }
}
