/*
 * Holds a contract's product and round-trips it through a Parcel as name, sapId, then the category
 * list, the order CREATOR reads them back in; InfinityContract embeds these bytes inside its own.
 */
package com.elsavia.data.models

import android.os.Parcel
import android.os.Parcelable

data class InfinityContractProduct(
    val name: String,
    val sapId: String,
    val coveredCategories: List<String>? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(name)
            writeString(sapId)
            writeStringList(coveredCategories)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfinityContractProduct> {
            override fun createFromParcel(parcel: Parcel): InfinityContractProduct {
                return InfinityContractProduct(
                    name = parcel.readString()!!,
                    sapId = parcel.readString()!!,
                    coveredCategories = parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<InfinityContractProduct?> {
                return arrayOfNulls(size)
            }
        }
    }
}
