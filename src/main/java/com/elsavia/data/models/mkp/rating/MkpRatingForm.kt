/*
 * Parcels a rating form as a count followed by each assessment. writeParcelable stores each
 * assessment's class name, so reading restores the right sealed subclass through that class's
 * CREATOR.
 */
package com.elsavia.data.models.mkp.rating

import android.os.Parcel
import android.os.Parcelable

data class MkpRatingForm(
    val assessments: List<AbstractAssessment>
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The count has to come first, because createFromParcel reads it before anything else
            // to know how many entries follow. For example, a form with two assessments writes 2
            // and then two assessments.
            writeInt(assessments.size)
            assessments.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MkpRatingForm> = Creator()
    }

    class Creator : Parcelable.Creator<MkpRatingForm> {
        override fun newArray(size: Int): Array<MkpRatingForm?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): MkpRatingForm = parcel.run {
            val length = readInt()
            // Every read item is kept as is, including null ones
            @Suppress("UNCHECKED_CAST")
            val assessments = ArrayList<AbstractAssessment?>(length).apply {
                for (i in 0 until length) {
                    // This class's loader is used to resolve the class name written for each
                    // assessment subclass.
                    add(readParcelable<AbstractAssessment>(MkpRatingForm::class.java.classLoader))
                }
            } as List<AbstractAssessment>
            MkpRatingForm(assessments)
        }
    }
}
