/*
 * Parcels a category code together with its list of InsuranceService entries. The list is written
 * as a count followed by each service's own parcel form, and Creator reads the count and then
 * rebuilds each service with InsuranceService.CREATOR in the same order.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class InsuranceServiceCategory(
        override val code: String,
        override val services: List<InsuranceService>
) : ServiceCategory<InsuranceService>, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        // The count prefix is what the reader uses to know how many services follow; an empty list
        // writes just 0.
        writeInt(services.size)
        for (service in services) {
            service.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<InsuranceServiceCategory> {
        override fun createFromParcel(source: Parcel): InsuranceServiceCategory {
            val code = source.readString()!!
            val count = source.readInt()
            val services = ArrayList<InsuranceService>(count)
            // Each iteration consumes exactly one service's fields, so the loop must run count
            // times to leave the parcel positioned correctly.
            for (i in 0 until count) {
                services.add(InsuranceService.CREATOR.createFromParcel(source))
            }
            return InsuranceServiceCategory(code, services)
        }

        override fun newArray(size: Int): Array<InsuranceServiceCategory?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceServiceCategory> = Creator()
    }
}
