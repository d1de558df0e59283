/*
 * Carries one page of company search results, the companies plus the overall result count, between
 * Android components through a Parcel. The parcel constructor must read in the same order that
 * writeToParcel writes: the list size, then each company, then totalResults.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable

data class SearchCompanyResult(
    val companies: List<CompanyInfo>,
    val totalResults: Int
) : Parcelable {

    // Companies are stored as a count followed by each entry, without per-item markers
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { CompanyInfo.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size tells the reading constructor how many CompanyInfo entries to rebuild. For
        // example, 2 means two createFromParcel calls before totalResults.
        parcel.writeInt(companies.size)
        for (info in companies) {
            info.writeToParcel(parcel, flags)
        }
        // This is written last, so a miscounted list would shift which int is read back as
        // totalResults.
        parcel.writeInt(totalResults)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchCompanyResult> {
        override fun createFromParcel(parcel: Parcel): SearchCompanyResult {
            return SearchCompanyResult(parcel)
        }

        override fun newArray(size: Int): Array<SearchCompanyResult?> {
            return arrayOfNulls(size)
        }
    }
}
