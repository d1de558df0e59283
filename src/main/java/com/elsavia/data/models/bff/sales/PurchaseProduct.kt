/*
 * Carries one purchased product's descriptive fields and lets Android pass it between components
 * as a Parcel. writeToParcel writes the fields in a fixed order and CREATOR.createFromParcel reads
 * them back in the same order, so the two must always be changed together. The nullable Booleans
 * take two ints each, a presence flag and then the value. The optional condition is written inline
 * by ProductCondition itself and read back by its creator. reference and commercialLabel are read
 * with !!, so the parcel must hold non-null strings at those positions.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.catalog.ProductCondition

data class PurchaseProduct(val typology: String?,
                           val materialType: String?,
                           val reference: String,
                           val commercialLabel: String,
                           val image: String?,
                           val condition: ProductCondition?,
                           val notices: List<String>,
                           val display: Boolean?,
                           val displayableAsPDP: Boolean?,
                           val isEligibleSAV: Boolean?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseProduct> = object : Parcelable.Creator<PurchaseProduct> {
            // Every read must match its write position, or all later fields shift. For the
            // Booleans, display = false is written as 1, 0 and reads back as present with 0 != 0,
            // which is false. A null is written as a single 0, and the value int is then skipped,
            // not read.
            override fun createFromParcel(parcel: Parcel) =
                    PurchaseProduct(parcel.readString(),
                            parcel.readString(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else ProductCondition.CREATOR.createFromParcel(parcel),
                            parcel.createStringArrayList()!!,
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                            if (parcel.readInt() == 0) null else parcel.readInt() != 0)

            // Returns an array of the requested size with every slot null, for callers that build
            // arrays of this type from a parcel.
            override fun newArray(size: Int): Array<PurchaseProduct?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the layout that createFromParcel expects: five strings,
     * condition, notices, then the three Booleans.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(typology)
        dest.writeString(materialType)
        dest.writeString(reference)
        dest.writeString(commercialLabel)
        dest.writeString(image)
        // Nullable values are preceded by a presence flag: 0 for null, 1 for a value
        if (this.condition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.condition.writeToParcel(dest, flags)
        }
        // Read back with createStringArrayList, which yields an ArrayList with the same items.
        dest.writeStringList(notices)
        if (this.display == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, true is written as the pair 1, 1.
            dest.writeInt(if (this.display) 1 else 0)
        }
        if (this.displayableAsPDP == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.displayableAsPDP) 1 else 0)
        }
        if (this.isEligibleSAV == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isEligibleSAV) 1 else 0)
        }
    }
}
