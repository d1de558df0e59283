/*
 * Groups contracts into following, current and previous lists. Each list is parcelled as a
 * presence flag, a count, then every contract written inline by InfinityContract. createFromParcel
 * reads the three sections in that fixed order, so null and empty lists survive the trip as
 * distinct values.
 */
package com.elsavia.data.models

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class InfinityContracts(
    val following: List<InfinityContract>? = null,
    val current: List<InfinityContract>? = null,
    val previous: List<InfinityContract>? = null
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Example: a following list of two contracts writes 1, 2, then both contracts; an
            // empty list writes 1, 0; a null list writes only 0.
            if (following == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val size = following.size
                writeInt(size)
                following.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
            if (current == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val size = current.size
                writeInt(size)
                current.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
            if (previous == null) {
                writeInt(0)
            } else {
                writeInt(1)
                val size = previous.size
                writeInt(size)
                previous.forEach {
                    it.writeToParcel(dest,flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfinityContracts> {
            override fun createFromParcel(parcel: Parcel): InfinityContracts {
                // A flag of 0 means the list was null and no count follows; any other value means
                // a count and that many contracts come next.
                val following = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<InfinityContract>().apply {
                        // The count is read once when the range is built, before any contract is
                        // read, so each pass of the loop consumes exactly one contract record.
                        for (i in 0 until parcel.readInt()) {
                            add(InfinityContract.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val current = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<InfinityContract>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(InfinityContract.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val previous = if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<InfinityContract>().apply {
                        for (i in 0 until parcel.readInt()) {
                            add(InfinityContract.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // By this point the parcel has been read through all three sections in write
                // order; the lists come back as ArrayList instances.
                return InfinityContracts(
                    following = following,
                    current = current,
                    previous = previous
                )
            }

            override fun newArray(size: Int): Array<InfinityContracts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
