/*
 * Carries one destocking offer (prices, start and end dates, texts, image, product link) between
 * Android components through a Parcel. writeToParcel and the private Parcel constructor must
 * handle the fields in the same order. The nested image is written inline by calling StoreImage's
 * own parcel methods.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class StoreDestock(val currentPriceString: String?,
                        val dateDeDemarrage: LocalDate?,
                        val dateDeFin: LocalDate?,
                        val description: String?,
                        val image: StoreImage?,
                        val previousPercentageString: String?,
                        val previousPriceString: String?,
                        val title: String?,
                        val productUrl: String?) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A nonzero int means an image
     * follows, so StoreImage.CREATOR reads the next two strings, while 0 gives a null image.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readSerializable() as LocalDate?,
            parcel.readSerializable() as LocalDate?,
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.run { StoreImage.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(currentPriceString)
            writeSerializable(dateDeDemarrage)
            writeSerializable(dateDeFin)
            writeString(description)
            // The 0 or 1 marker tells the reader whether image data follows, since a null image
            // writes nothing else.
            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                image.writeToParcel(this, flags)
            }
            writeString(previousPercentageString)
            writeString(previousPriceString)
            writeString(title)
            writeString(productUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreDestock> {
        override fun createFromParcel(parcel: Parcel): StoreDestock {
            return StoreDestock(parcel)
        }

        override fun newArray(size: Int): Array<StoreDestock?> {
            return arrayOfNulls(size)
        }
    }
}
