/*
 * Holds a company's address and registration details, says whether they may still be edited,
 * checks whether an edit touched the compared fields, and parcels itself. writeToParcel lets the
 * address write itself first, then writes the other fields in declaration order. CREATOR reads
 * them back in that same order.
 */
package com.elsavia.data.models.user.rcu

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDateTime

data class CompanyInfo(var address : CompanyAddressInfo,
                       val category: String?,
                       val companyId: String?,
                       val companyName: String,
                       val inseeUpdatedDate: LocalDateTime?,
                       val intraCommunityVat: String?,
                       val noSiret: Boolean?,
                       val siret: String?) : Parcelable

{
    // Editing is allowed only while inseeUpdatedDate is null.
    fun canBeUpdated(): Boolean = inseeUpdatedDate == null

    // Compares only category, name and eight address fields; if only companyId, inseeUpdatedDate,
    // intraCommunityVat, noSiret or siret differ, the result is false.
    fun hasChanged(other : CompanyInfo) : Boolean
    {
        return category != other.category || companyName != other.companyName ||
        address.address != other.address.address ||
        address.complement != other.address.complement ||
        address.countryCode != other.address.countryCode ||
        address.postalBox != other.address.postalBox ||
        address.zipCode != other.address.zipCode ||
        address.city != other.address.city ||
        address.cedexCode != other.address.cedexCode ||
        address.cedexLabel != other.address.cedexLabel
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        address.writeToParcel(parcel, flags)
        parcel.writeString(category)
        parcel.writeString(companyId)
        parcel.writeString(companyName)
        parcel.writeSerializable(inseeUpdatedDate)
        parcel.writeString(intraCommunityVat)
        // The nullable Boolean goes out as a presence flag plus a value: null writes 0, true
        // writes 1 then 1, and false writes 1 then 0.
        if (noSiret == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (noSiret) 1 else 0)
        }
        parcel.writeString(siret)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CompanyInfo> {
            override fun createFromParcel(parcel: Parcel): CompanyInfo =
                CompanyInfo(
                    CompanyAddressInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readSerializable() as LocalDateTime?,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                    )

            override fun newArray(size: Int): Array<CompanyInfo?> = arrayOfNulls(size)
        }
    }
}
