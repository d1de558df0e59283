/*
 * Holds a category code and its list of installation services, parcelled as the code, then a
 * count, then each service in list order. Reading uses the count to know how many services follow.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

data class InstallationServiceCategory(
    override val code: String,
    override val services: List<InstallationService>
) : ServiceCategory<InstallationService>, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(code)
            // The size goes first, so the reader knows how many services to read. Each service is
            // then written inline by its own writeToParcel.
            writeInt(services.size)
            services.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InstallationServiceCategory> {
        override fun createFromParcel(parcel: Parcel): InstallationServiceCategory = parcel.run {
            val categoryCode = readString()!!
            val servicesCount = readInt()
            // This reads servicesCount services one after another from the current parcel
            // position. A count of 0 yields an empty list.
            val services = List(servicesCount) {
                InstallationService.CREATOR.createFromParcel(this)
            }
            InstallationServiceCategory(categoryCode, services)
        }

        override fun newArray(size: Int): Array<InstallationServiceCategory?> = arrayOfNulls(size)
    }
}
