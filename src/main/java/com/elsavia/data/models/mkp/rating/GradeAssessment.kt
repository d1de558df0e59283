/*
 * Grade assessment with the same parcel layout as BooleanAssessment: code, then label, then
 * mandatory as an int. Only the class differs, and that class is what lets readParcelable choose
 * between the two.
 */
package com.elsavia.data.models.mkp.rating

import android.os.Parcel
import android.os.Parcelable

class GradeAssessment(
    override val code: String,
    override val label: String,
    override val mandatory: Boolean
) : AbstractAssessment(code, label, mandatory) {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            writeString(label)
            // 1 means mandatory and 0 means optional, and the Creator reads any nonzero int back
            // as true.
            writeInt(if (mandatory) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GradeAssessment> = Creator()
    }

    class Creator : Parcelable.Creator<GradeAssessment> {
        override fun newArray(size: Int): Array<GradeAssessment?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): GradeAssessment = parcel.let {
            // Both !! reads throw if the parcel holds a null string.
            GradeAssessment(it.readString()!!, it.readString()!!, it.readInt() != 0)
        }
    }
}
