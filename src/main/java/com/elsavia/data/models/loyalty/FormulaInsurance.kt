/*
 * Carries a formula's name, optional covered categories and formula type, and makes them
 * Parcelable. writeToParcel writes the name, then the category list, then the type's enum name,
 * and CREATOR reads them back in that same order, so both sides must change together.
 */
package com.elsavia.data.models.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.FormulaType

data class FormulaInsurance(
    val name: String,
    val coveredCategories: List<String>?,
    val formulaType: FormulaType
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FormulaInsurance> = object : Parcelable.Creator<FormulaInsurance> {
            // The non-null assertions throw on a null string slot, and FormulaType.valueOf throws
            // IllegalArgumentException for a name the enum lacks.
            override fun createFromParcel(source: Parcel): FormulaInsurance = FormulaInsurance(
                source.readString()!!,
                source.createStringArrayList(),
                FormulaType.valueOf(source.readString()!!)
            )

            override fun newArray(size: Int): Array<FormulaInsurance?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeStringList(coveredCategories)
        dest.writeString(formulaType.name)
    }
}
