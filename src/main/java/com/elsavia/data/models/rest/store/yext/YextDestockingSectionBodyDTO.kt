/*
 * Holds one destocking entry: an optional product image, price and title strings, a click URL and
 * dates. Gson reads the legal text and the two dates from JSON keys named differently from the
 * properties. It is Parcelable, so the Parcel constructor and writeToParcel must keep the same
 * field order.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class YextDestockingSectionBodyDTO(
    val productImage: YextImageBodyDTO?,
    val productTitle: String?,
    val productPreviousPrice: String?,
    val productSalePercentage: String?,
    val productCurrentPrice: String?,
    val urlDeClic: String?,
    @SerializedName("productLegalese")
    val description: String?,
    @SerializedName("dateDeDémarrage")
    val startDate: String?,
    @SerializedName("dateDeFin")
    val endDate: String?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping two readString calls
     * would silently put one string into another field.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else YextImageBodyDTO.CREATOR.createFromParcel(source) },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A leading int flags the image: 0 means null and nothing more follows, while 1 means the
        // image's own fields follow, which the constructor reads back through
        // YextImageBodyDTO.CREATOR.
        if (productImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            productImage.writeToParcel(dest, flags)
        }
        writeString(productTitle)
        writeString(productPreviousPrice)
        writeString(productSalePercentage)
        writeString(productCurrentPrice)
        writeString(urlDeClic)
        writeString(description)
        writeString(startDate)
        writeString(endDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YextDestockingSectionBodyDTO> =
            object : Parcelable.Creator<YextDestockingSectionBodyDTO> {
                override fun createFromParcel(source: Parcel): YextDestockingSectionBodyDTO =
                    YextDestockingSectionBodyDTO(source)

                override fun newArray(size: Int): Array<YextDestockingSectionBodyDTO?> = arrayOfNulls(size)
            }
    }
}
