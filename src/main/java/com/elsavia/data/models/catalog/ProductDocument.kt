/*
 * Parcels an optional document type and URL. Because documentType may be null, an int presence
 * flag comes before it, and createFromParcel checks that flag before reading the enum name.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.ProductDocumentType

open class ProductDocument(
    val documentType: ProductDocumentType? = null,
    val documentUrl: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // Writes 0 alone for a null type, or 1 followed by the enum name, so the reader knows
        // whether a name string follows.
        if (documentType == null) writeInt(0) else {
            writeInt(1)
            writeString(documentType.name)
        }
        writeString(documentUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductDocument> {
            override fun createFromParcel(parcel: Parcel): ProductDocument = ProductDocument(
                documentType = if (parcel.readInt() == 0) null else ProductDocumentType.valueOf(parcel.readString()!!),
                documentUrl = parcel.readString()
            )

            override fun newArray(size: Int): Array<ProductDocument?> = arrayOfNulls(size)
        }
    }
}
