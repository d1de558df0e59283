/*
 * Moves a terms text and its list of URLs through a Parcel: the text is written first and then the
 * list, and both are read back in that order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class GeneralTermsAndConditions(
    val text: String,
    val urls: List<String>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeStringList(urls)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralTermsAndConditions> =
            object : Parcelable.Creator<GeneralTermsAndConditions> {
                override fun createFromParcel(parcel: Parcel): GeneralTermsAndConditions =
                    GeneralTermsAndConditions(
                        text = parcel.readString()!!,
                        urls = parcel.createStringArrayList()!!
                    )

                override fun newArray(size: Int): Array<GeneralTermsAndConditions?> = arrayOfNulls(size)
            }
    }
}
