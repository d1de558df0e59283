/*
 * Wraps a list of search choices that can be serialized and parcelled. Writing puts the count
 * first, then each choice in its own format. The creator reads the count back and rebuilds that
 * many choices in order.
 */
package com.elsavia.data.models.search

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SearchChoices(
	val choices: List<SearchChoice>
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// For example, two choices write 2, then code and options twice.
		dest.writeInt(choices.size)
		choices.forEach {
			it.writeToParcel(dest,flags)
		}
	}

	class Creator : Parcelable.Creator<SearchChoices> {
		override fun createFromParcel(parcel: Parcel): SearchChoices{

			// A negative count would make the ArrayList constructor throw
			// IllegalArgumentException.
			val choiceCount = parcel.readInt()
			val choices: MutableList<SearchChoice> = ArrayList(choiceCount)

			repeat(choiceCount){
				choices.add(SearchChoice.CREATOR.createFromParcel(parcel))
			}

			return SearchChoices(
				choices
			)
		}

		override fun newArray(size: Int): Array<SearchChoices?> {
			return arrayOfNulls(size)
		}

	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SearchChoices> = Creator()
	}
}
