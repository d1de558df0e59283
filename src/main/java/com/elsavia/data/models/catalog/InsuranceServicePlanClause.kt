/*
 * Holds one clause of an insurance plan section, with an optional count, image, status and
 * superscript number and required text, and converts it by hand to and from a Parcel. Each
 * nullable field is written as a presence flag (0 absent, 1 present), followed by its value only
 * when present. createFromParcel reads the flag first to decide whether a value follows. Enum
 * values are written by name and restored with valueOf, and reader and writer must keep the same
 * field order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.MobileInsuranceClauseStatus
import com.elsavia.data.models.graphql.type.MobileInsurancePopinClauseImage

data class InsuranceServicePlanClause(
    val asterisksCount: Int?,
    val image: MobileInsurancePopinClauseImage?,
    val status: MobileInsuranceClauseStatus?,
    val superscriptNumber: Int?,
    val text: String
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: asterisksCount = 2 writes 1 then 2, while null writes only 0, so no value
        // follows an absent flag.
        if (asterisksCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(asterisksCount)
        }
        if (image == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(image.name)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        if (superscriptNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(superscriptNumber)
        }
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<InsuranceServicePlanClause> {
        override fun createFromParcel(parcel: Parcel): InsuranceServicePlanClause {
            return InsuranceServicePlanClause(
                asterisksCount = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                image = if (parcel.readInt() == 0) {
                    null
                } else {
                    MobileInsurancePopinClauseImage.valueOf(parcel.readString()!!)
                },
                status = if (parcel.readInt() == 0) {
                    null
                } else {
                    MobileInsuranceClauseStatus.valueOf(parcel.readString()!!)
                },
                superscriptNumber = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                text = parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<InsuranceServicePlanClause?> {
            return arrayOfNulls(size)
        }
    }
}
