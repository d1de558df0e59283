/*
 * Holds the tax amounts attached to a catalog item and moves them through Android Parcels. Each
 * nullable Amount is written as an int presence flag (0 absent, 1 present) followed by its own
 * parcel body. The Parcel constructor reads the four fields back in the order writeToParcel writes
 * them, so reordering one side alone corrupts every later field.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.plus

data class Taxes(
    val ecoPartDEEE: Amount?,
    val ecoPartMobilier: Amount?,
    val ecoPart: Amount? = ecoPartDEEE + ecoPartMobilier,
    val privateCopy: Amount?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { Amount.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { Amount.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { Amount.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { Amount.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ecoPartDEEE == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            ecoPartDEEE.writeToParcel(parcel, flags)
        }
        if (ecoPartMobilier == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            ecoPartMobilier.writeToParcel(parcel, flags)
        }
        if (ecoPart == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            ecoPart.writeToParcel(parcel, flags)
        }
        if (privateCopy == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            privateCopy.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Taxes> {
        override fun createFromParcel(parcel: Parcel): Taxes {
            return Taxes(parcel)
        }

        override fun newArray(size: Int): Array<Taxes?> {
            return arrayOfNulls(size)
        }
    }
}
