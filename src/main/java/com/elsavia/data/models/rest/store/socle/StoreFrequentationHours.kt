/*
 * Holds a title and one crowd-level URL per weekday, and can be passed between Android components
 * as a Parcelable. getUrlFromIndex maps a day index to that day's URL and returns an https string
 * that is never null. The seven URLs are written in constructor parameter order, Sunday first,
 * which is the order the private Parcel constructor passes them back.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable

data class StoreFrequentationHours(val titleHoraireAffluence: String?,
                                   val urlHoraireDaffluenceDimanche: String?,
                                   val urlHoraireDaffluenceJeudi: String?,
                                   val urlHoraireDaffluenceLundi: String?,
                                   val urlHoraireDaffluenceMardi: String?,
                                   val urlHoraireDaffluenceMercredi: String?,
                                   val urlHoraireDaffluenceSamedi: String?,
                                   val urlHoraireDaffluenceVendredi: String?) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    // Index 0 is Monday, any index past Saturday falls back to Sunday
    fun getUrlFromIndex(index: Int): String {
        // Negative indexes also reach the else branch, so -1 returns the Sunday URL; a missing URL
        // becomes an empty string.
        val url = (when (index) {
            0 -> urlHoraireDaffluenceLundi
            1 -> urlHoraireDaffluenceMardi
            2 -> urlHoraireDaffluenceMercredi
            3 -> urlHoraireDaffluenceJeudi
            4 -> urlHoraireDaffluenceVendredi
            5 -> urlHoraireDaffluenceSamedi
            else -> urlHoraireDaffluenceDimanche
        }) ?: ""
        return url.replace("http:", "https:")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The write order must match the primary constructor's parameters, because the Parcel
            // constructor passes the strings in the order it reads them; swapping two writes would
            // swap those days' URLs.
            writeString(titleHoraireAffluence)
            writeString(urlHoraireDaffluenceDimanche)
            writeString(urlHoraireDaffluenceJeudi)
            writeString(urlHoraireDaffluenceLundi)
            writeString(urlHoraireDaffluenceMardi)
            writeString(urlHoraireDaffluenceMercredi)
            writeString(urlHoraireDaffluenceSamedi)
            writeString(urlHoraireDaffluenceVendredi)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreFrequentationHours> {
        override fun createFromParcel(parcel: Parcel): StoreFrequentationHours {
            return StoreFrequentationHours(parcel)
        }

        override fun newArray(size: Int): Array<StoreFrequentationHours?> {
            return arrayOfNulls(size)
        }
    }
}
