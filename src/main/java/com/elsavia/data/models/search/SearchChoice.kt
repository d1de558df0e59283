/*
 * Pairs a code with its string options. The pair can be serialized, and it can be parcelled by
 * writing the code and then the list. The nested creator reads the two back in that same order.
 */
package com.elsavia.data.models.search

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SearchChoice(
	val code : String,
	val options : List<String>
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(code)
		dest.writeStringList(options)
	}

	class Creator : Parcelable.Creator<SearchChoice> {
		/**
		 * The non-null assertions throw if the parcel holds a null at either position.
		 */
		override fun createFromParcel(parcel: Parcel): SearchChoice {
			return SearchChoice(
				parcel.readString()!!,
				parcel.createStringArrayList()!!
			)
		}

		override fun newArray(size: Int): Array<SearchChoice?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SearchChoice> = Creator()
	}
}
