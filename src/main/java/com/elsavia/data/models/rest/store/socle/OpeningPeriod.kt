/*
 * Holds one open and close time pair, read and written through a Parcel.
 */
package com.elsavia.data.models.rest.store.socle

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalTime

data class OpeningPeriod(
	val openTime: LocalTime,
	val closeTime: LocalTime
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Both times are written as Serializable objects. createFromParcel reads them back in this
		// same order and casts them to LocalTime.
		dest.writeSerializable(openTime)
		dest.writeSerializable(closeTime)
	}

	companion object CREATOR : Parcelable.Creator<OpeningPeriod> {
		override fun createFromParcel(parcel: Parcel): OpeningPeriod {
			return OpeningPeriod(
				openTime = parcel.readSerializable() as LocalTime,
				closeTime = parcel.readSerializable() as LocalTime
			)
		}

		override fun newArray(size: Int): Array<OpeningPeriod?> {
			return arrayOfNulls(size)
		}
	}
}
