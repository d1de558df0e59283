/*
 * Groups warranty services under a code with an optional legal warranty. It parcels them as the
 * code, a count-prefixed list of WarrantyService bodies, then a presence flag and the
 * LegalWarranty body, and the Parcel constructor reads them back in that order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class WarrantyServiceCategory(
    override val code: String,
    override val services: List<WarrantyService>,
    var legalWarranty: LegalWarranty?
) : ServiceCategory<WarrantyService>, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<WarrantyService>().apply {
            val size = parcel.readInt()
            // WarrantyService's companion object is itself the Creator, so createFromParcel is
            // called on it directly.
            repeat(size) { add(WarrantyService.createFromParcel(parcel)) }
        },
        parcel.readInt().takeIf { it != 0 }?.let { LegalWarranty.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(services.size)
        services.forEach { it.writeToParcel(parcel, flags) }
        if (legalWarranty == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // legalWarranty is a var, so Kotlin cannot smart-cast it after the null check, and the
            // !! is needed here.
            legalWarranty!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WarrantyServiceCategory> {
        override fun createFromParcel(parcel: Parcel): WarrantyServiceCategory {
            return WarrantyServiceCategory(parcel)
        }

        override fun newArray(size: Int): Array<WarrantyServiceCategory?> {
            return arrayOfNulls(size)
        }
    }
}
