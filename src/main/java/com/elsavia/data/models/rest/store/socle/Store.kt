/*
 * Defines a parcelable store record and a helper that expands special opening hours into one entry
 * per calendar day. The creator rebuilds a Store by reading fields in exactly the order
 * writeToParcel writes them. Nested values delegate to their own writeToParcel and CREATOR.
 * Nullable lists and media carry a 0/1 presence flag; lists add an element count before their
 * elements.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

data class Store(
    val siteId: String,
    val active: Boolean,
    val type: String,
    val label: String,
    val storeWithdrawal: Boolean,
    val drive: Boolean,
    val reopenDate: LocalDate?,
    val address: Address,
    val openingHours: OpeningHours,
    val specialOpeningHours: List<SpecialOpeningHours>?,
    val driveOpeningHours: OpeningHours,
    val driveSpecialOpeningHours: List<SpecialOpeningHours>?,
    val openingDate: LocalDate?,
    val closingDate: LocalDate?,
    val media: StoreMedia?,
    val contacts: List<StoreContact>
) : Parcelable {

    companion object {
        const val TYPE_STORE = "M"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Store> {
            override fun createFromParcel(parcel: Parcel): Store {
                // Every read must stay in the same order as the writes in writeToParcel.
                // Inserting, removing or reordering one field shifts every later read and corrupts
                // the whole object.
                return Store(
                    parcel.readString() as String,
                    parcel.readInt() != 0,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as LocalDate?,
                    Address.CREATOR.createFromParcel(parcel),
                    OpeningHours.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else mutableListOf<SpecialOpeningHours>().also {
                        // A 0 flag yields a null list. Otherwise the next int is the count, and
                        // that many entries are read back to back.
                        it.addAll(
                            List<SpecialOpeningHours>(
                                parcel.readInt()
                            ) {
                                SpecialOpeningHours.CREATOR.createFromParcel(parcel)
                            }
                        )
                    },
                    OpeningHours.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else mutableListOf<SpecialOpeningHours>().also {
                        it.addAll(
                            List<SpecialOpeningHours>(
                                parcel.readInt()
                            ) {
                                SpecialOpeningHours.CREATOR.createFromParcel(parcel)
                            }
                        )
                    },
                    parcel.readSerializable() as LocalDate?,
                    parcel.readSerializable() as LocalDate?,
                    if (parcel.readInt() == 0) null else StoreMedia.CREATOR.createFromParcel(parcel),
                    mutableListOf<StoreContact>().also {
                        it.addAll(
                            List<StoreContact>(parcel.readInt()) { StoreContact.CREATOR.createFromParcel(
                                parcel
                            )
                            }
                        )
                    }
                )
            }

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(siteId)
            writeInt((if (active) 1 else 0))
            writeString(type)
            writeString(label)
            writeInt((if (storeWithdrawal) 1 else 0))
            writeInt((if (drive) 1 else 0))
            // The LocalDate fields go through Java serialization, which accepts null. The reader
            // casts the result back to LocalDate?.
            writeSerializable(reopenDate)
            address.writeToParcel(dest, flags)
            openingHours.writeToParcel(dest, flags)
            // Writes a 0 for null, or a 1, the size and each entry. The creator reads the same
            // sequence.
            if (specialOpeningHours == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(specialOpeningHours.size)
                specialOpeningHours.forEach { it.writeToParcel(dest, flags) }
            }
            driveOpeningHours.writeToParcel(dest, flags)
            if (driveSpecialOpeningHours == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(driveSpecialOpeningHours.size)
                driveSpecialOpeningHours.forEach { it.writeToParcel(dest, flags) }
            }
            writeSerializable(openingDate)
            writeSerializable(closingDate)
            // Media uses only a presence flag with no count, matching the single optional read in
            // the creator.
            if (media == null) writeInt(0)
            else {
                writeInt(1)
                media.writeToParcel(dest, flags)
            }
            // The size is written first so the creator knows how many contacts to read.
            writeInt(contacts.size)
            contacts.forEach { it.writeToParcel(dest, flags) }
        }
    }
}

/**
 * Expands the special opening hours into one entry per day, from the start date to the end date inclusive.
 */
fun SpecialOpeningHours.byDate(): List<SpecialOpeningHoursByDate> = if (startDate.isBefore(endDate)) {
        // Reached only when startDate is strictly before endDate.
        val list = mutableListOf<SpecialOpeningHoursByDate>()
        // The range is inclusive at both ends. If endDate is two days after startDate, until
        // returns 2, and i runs 0, 1, 2, giving three entries.
        for (i in 0..startDate.until(endDate, ChronoUnit.DAYS)) {
            list.add(SpecialOpeningHoursByDate(closed, startDate.plusDays(i), periods))
        }
        list
    }
    else listOf(SpecialOpeningHoursByDate(closed, startDate, periods))
