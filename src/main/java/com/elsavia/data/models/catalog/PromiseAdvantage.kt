/*
 * Carries an optional loyalty programme and an optional advantage type. Each is parcelled as a
 * presence int followed by the enum constant's name.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.AdvantagePromiseType
import com.elsavia.data.models.graphql.type.ProgramLoyalty

data class PromiseAdvantage(
    val eligibleSubscription: ProgramLoyalty? = null,
    val advantageType: AdvantagePromiseType?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each nullable enum is written as 0 when null, otherwise as 1 followed by its name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        eligibleSubscription?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)

        advantageType?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PromiseAdvantage> = Creator()
    }

    class Creator : Parcelable.Creator<PromiseAdvantage> {

        /**
         * Reads both fields in write order. A name that no longer matches an enum constant makes
         * valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): PromiseAdvantage {
            return PromiseAdvantage(
                if (parcel.readInt() == 0) null else ProgramLoyalty.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AdvantagePromiseType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<PromiseAdvantage?> {
            return arrayOfNulls(size)
        }
    }
}
