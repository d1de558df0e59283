/*
 * Holds one insurance plan section (clauses, an optional image and text) and moves it through
 * Android Parcels. writeToParcel and createFromParcel must use the same field order: clause count,
 * each clause, image flag and name, then text.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

import com.elsavia.data.models.graphql.type.MobileInsurancePopinSectionImage

data class InsuranceServicePlanSection(
    val clauses: List<InsuranceServicePlanClause>,
    val image: MobileInsurancePopinSectionImage?,
    val text: String,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells createFromParcel how many clause records to read back; for example, 2 is
        // followed by two clause blocks.
        dest.writeInt(clauses.size)
        clauses.forEach { clause ->
            clause.writeToParcel(dest, flags)
        }
        // A 1 or 0 flag comes before the name so that a null image survives the round trip.
        image?.let {
            dest.writeInt(1)
            dest.writeString(image.name)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InsuranceServicePlanSection> {

        override fun createFromParcel(parcel: Parcel): InsuranceServicePlanSection {
            val clausesSize = parcel.readInt()
            val clauses = mutableListOf<InsuranceServicePlanClause>()
            (0 until clausesSize).forEach { _ ->
                clauses.add(InsuranceServicePlanClause.createFromParcel(parcel))
            }
            val image = if (parcel.readInt() == 0) {
                null
            } else {
                // Rebuilds the enum constant from its stored name; valueOf throws if no constant
                // has that name.
                MobileInsurancePopinSectionImage.valueOf(parcel.readString()!!)
            }
            return InsuranceServicePlanSection(
                clauses = clauses,
                image = image,
                text = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<InsuranceServicePlanSection?> = arrayOfNulls(size)
    }
}
