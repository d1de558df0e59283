/*
 * Holds one product entry of a section: an image, its alt tag, a title, a link and price and legal
 * texts. It is flattened into a Parcel and rebuilt from it. writeToParcel and createFromParcel
 * must keep the same order, which is the image first and then seven strings from imageAltTag to
 * productLegalese, because values are read back by position.
 */
package com.elsavia.data.models.rest.store.yext

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class YextSectionDestockageDTO constructor(
        val productImage: YextImageBodyDTO,
        val imageAltTag: String,
        val productTitle: String,
        @SerializedName("productClick-throughUrl")
        val productClick_throughUrl: String,
        val productPreviousPrice: String,
        val productSalePercentage: String,
        val productCurrentPrice: String,
        val productLegalese: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The image goes inline through its own writeToParcel, so its data sits in the parcel
        // before imageAltTag.
        productImage.writeToParcel(dest, flags)
        dest.writeString(imageAltTag)
        dest.writeString(productTitle)
        dest.writeString(productClick_throughUrl)
        dest.writeString(productPreviousPrice)
        dest.writeString(productSalePercentage)
        dest.writeString(productCurrentPrice)
        dest.writeString(productLegalese)
    }

    companion object CREATOR : Parcelable.Creator<YextSectionDestockageDTO> {
        override fun createFromParcel(src: Parcel): YextSectionDestockageDTO {
            // Each !! throws if a string comes back null, so all seven strings must be non-null
            // when written.
            return YextSectionDestockageDTO(
                    YextImageBodyDTO.CREATOR.createFromParcel(src),
                    src.readString()!!,
                    src.readString()!!,
                    src.readString()!!,
                    src.readString()!!,
                    src.readString()!!,
                    src.readString()!!,
                    src.readString()!!
            )
        }

        override fun newArray(size: Int): Array<YextSectionDestockageDTO?> {
            return arrayOfNulls(size)
        }
    }
}
