/*
 * Links an image URL to its format size and passes the pair through an Android Parcel. The format
 * enum is stored by its constant name instead of its ordinal, and it is written before the URL.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.PopInServiceInstallationFormatSize

data class PopInServiceInstallationImage(
    val format: PopInServiceInstallationFormatSize,
    val url: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(format.name)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<PopInServiceInstallationImage> {
        override fun createFromParcel(parcel: Parcel) = PopInServiceInstallationImage(
            PopInServiceInstallationFormatSize.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PopInServiceInstallationImage?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopInServiceInstallationImage> = Creator()
    }
}
