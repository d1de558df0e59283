/*
 * Parcelable bundle of contracts plus an optional empty-state URL and a terms text. writeToParcel
 * stores the list size, then each contract, then both strings. CREATOR reads the size, rebuilds
 * that many contracts through InsuranceContract.CREATOR, then reads the strings, so write and read
 * order must match.
 */
package com.elsavia.data.models.loyalty

import android.os.Parcel
import android.os.Parcelable

data class InsuranceAppleCareContracts(
        val contracts: List<InsuranceContract>,
        val emptyStateUrl: String?,
        val generalTermsAndConditions: String
) : Parcelable {

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(contracts.size)
        contracts.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(emptyStateUrl)
        dest.writeString(generalTermsAndConditions)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceAppleCareContracts> =
                object : Parcelable.Creator<InsuranceAppleCareContracts> {
                    override fun createFromParcel(source: Parcel) = InsuranceAppleCareContracts(
                            MutableList(source.readInt()) { InsuranceContract.CREATOR.createFromParcel(source) },
                            source.readString(),
                            source.readString()!!
                    )

                    override fun newArray(size: Int): Array<InsuranceAppleCareContracts?> = arrayOfNulls(size)
                }
    }
}
