/*
 * Carries a birthday check's amount, optional burn and expiration dates, id and optional program
 * status, and writes them by hand into an Android Parcel. writeToParcel and the private Parcel
 * constructor must handle the same fields in the same order, since a Parcel stores no field names.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.StatusProgram
import org.threeten.bp.LocalDate

data class BirthdayCheck(val amount: Amount,
                         val burnDate: LocalDate?,
                         val expirationDate: LocalDate?,
                         val id: String,
                         val statusProgram: StatusProgram?) : Parcelable {
    /**
     * Reads the fields back in the exact order writeToParcel wrote them. The amount goes through
     * Amount's own creator, and a leading int of 0 means no status name was written, so none is
     * read.
     */
    private constructor(parcel: Parcel) : this(
            Amount.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as LocalDate?,
            parcel.readSerializable() as LocalDate?,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else StatusProgram.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amount.writeToParcel(parcel, flags)
        parcel.writeSerializable(burnDate)
        parcel.writeSerializable(expirationDate)
        parcel.writeString(id)
        // A leading flag tells whether a status name follows
        if (statusProgram == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(statusProgram.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BirthdayCheck> {
            override fun createFromParcel(parcel: Parcel): BirthdayCheck {
                return BirthdayCheck(parcel)
            }

            override fun newArray(size: Int): Array<BirthdayCheck?> {
                return arrayOfNulls(size)
            }
        }
    }
}
