/*
 * Holds a purchase site's id, address, label, regular and drive opening hours, the special hours
 * lists, a reopening date and a drive comment, and moves them through a Parcel. writeToParcel and
 * CREATOR read and write the same field order. The nested PurchaseSiteAddress, OpeningHours and
 * SpecialOpeningHours objects write themselves inline into the same parcel, so each creator must
 * consume exactly what its writer produced. The two optional lists share one encoding, and
 * reopenDate goes through Java serialization.
 */
package com.elsavia.data.models.bff.sales

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.rest.store.socle.OpeningHours
import com.elsavia.data.models.rest.store.socle.SpecialOpeningHours
import org.threeten.bp.LocalDate

data class PurchaseSite(val id: String,
                        val address: PurchaseSiteAddress,
                        val label: String,
                        val openingHours: OpeningHours,
                        val specialOpeningHours: List<SpecialOpeningHours>?,
                        val driveOpeningHours: OpeningHours,
                        val reopenDate: LocalDate?,
                        val driveSpecialOpeningHours: List<SpecialOpeningHours>?,
                        val driveComment: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseSite> = object : Parcelable.Creator<PurchaseSite> {
            // address and both OpeningHours are non-null and have no presence flag, so their
            // creators are called directly at their positions.
            override fun createFromParcel(parcel: Parcel) =
                    PurchaseSite(parcel.readString()!!,
                            PurchaseSiteAddress.CREATOR.createFromParcel(parcel),
                            parcel.readString()!!,
                            OpeningHours.CREATOR.createFromParcel(parcel),
                            if (parcel.readInt() == 0) null else {
                                // The size follows the flag. For example, a flag of 1 and a size
                                // of 2 are followed by two SpecialOpeningHours records. An empty
                                // list is written as 1, 0 and comes back as an empty list, not
                                // null.
                                val size = parcel.readInt()
                                val list = ArrayList<SpecialOpeningHours>(size)
                                for (i in 0 until size) {
                                    list.add(SpecialOpeningHours.CREATOR.createFromParcel(parcel))
                                }
                                list
                            },
                            OpeningHours.CREATOR.createFromParcel(parcel),
                            parcel.readSerializable() as LocalDate?,
                            if (parcel.readInt() == 0) null else {
                                // Same flag-size-items decoding as the first list, here for the
                                // drive special hours.
                                val size = parcel.readInt()
                                val list = ArrayList<SpecialOpeningHours>(size)
                                for (i in 0 until size) {
                                    list.add(SpecialOpeningHours.CREATOR.createFromParcel(parcel))
                                }
                                list
                            },
                            parcel.readString())

            override fun newArray(size: Int): Array<PurchaseSite?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Written without a flag because address is non-null. PurchaseSiteAddress handles its own
        // optional location.
        address.writeToParcel(dest, flags)
        dest.writeString(label)
        openingHours.writeToParcel(dest, flags)
        // Lists are written as a presence flag, then their size and items
        if (specialOpeningHours == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(specialOpeningHours.size)
            for (hours in specialOpeningHours) {
                hours.writeToParcel(dest, flags)
            }
        }
        // driveOpeningHours sits between the first special list and reopenDate, the same place the
        // reader expects it.
        driveOpeningHours.writeToParcel(dest, flags)
        // A null date is allowed here, and the nullable cast on read lets it come back as null.
        dest.writeSerializable(reopenDate)
        if (driveSpecialOpeningHours == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(driveSpecialOpeningHours.size)
            for (hours in driveSpecialOpeningHours) {
                hours.writeToParcel(dest, flags)
            }
        }
        // Last field, read back with a nullable readString.
        dest.writeString(driveComment)
    }
}
