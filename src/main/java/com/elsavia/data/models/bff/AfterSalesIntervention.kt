/*
 * Models an after-sales intervention and derives its current status and last update from the
 * status history. CREATOR reads the fields in exactly the order writeToParcel writes them.
 * creationDate and the list entries are written with different mechanisms, so both sides must be
 * changed together.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class AfterSalesIntervention(
    val number: String,
    val creationDate: LocalDate,
    val productName: String,
    val customerClosedIndicator: Boolean,
    val statuses: List<InterventionStatus>,
    val warrantyTypeOut: String?,
    val highlighted: Boolean,
) : Parcelable {

    /**
     * Holds the latest-dated status, or null when statuses is empty. As a property initializer it
     * is computed once at construction.
     */
    val status = statuses.newest()
    /**
     * With no statuses, the creation date stands in as the last update.
     */
    val lastUpdate = status?.date ?: creationDate

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeSerializable(creationDate)
        parcel.writeString(productName)
        parcel.writeInt(if (customerClosedIndicator) 1 else 0)
        // statuses are written as their count followed by each entry
        parcel.writeInt(statuses.size)
        statuses.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(warrantyTypeOut)
        parcel.writeInt(if (highlighted) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AfterSalesIntervention> {
        /**
         * status and lastUpdate are not parceled, because the constructor recomputes them from the
         * restored list and creationDate.
         */
        override fun createFromParcel(parcel: Parcel) = AfterSalesIntervention(
            number = parcel.readString()!!,
            creationDate = parcel.readSerializable() as LocalDate,
            productName = parcel.readString()!!,
            customerClosedIndicator = parcel.readInt() != 0,
            statuses = List(parcel.readInt()) { InterventionStatus.CREATOR.createFromParcel(parcel) },
            warrantyTypeOut = parcel.readString(),
            highlighted = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<AfterSalesIntervention?> = arrayOfNulls(size)
    }
}
