/*
 * Models a chat thread as a Parcelable value so it can pass between Android components. CREATOR
 * rebuilds it by reading the fields in the order writeToParcel writes them. The error factory
 * builds a flagged placeholder whose id is "error" and whose externalSaleId is the given purchase
 * id.
 */
package com.elsavia.data.models.mkp.chat

import android.os.Parcel
import android.os.Parcelable

data class MkpChatThread(
    val id: String,
    val externalSaleId: String,
    val userHasAnswer: Boolean,
    val isInError: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Written in declaration order; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(externalSaleId)
        // Booleans are written as ints, 1 for true and 0 for false, and any nonzero int reads back
        // as true.
        dest.writeInt(if (userHasAnswer) 1 else 0)
        dest.writeInt(if (isInError) 1 else 0)
    }

    companion object {
        fun error(purchaseId: String) = MkpChatThread(
            "error",
            purchaseId,
            false,
            isInError = true
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<MkpChatThread> {
            // If the parcel holds a null string, the !! reads throw.
            override fun createFromParcel(parcel: Parcel) =
                MkpChatThread(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int): Array<MkpChatThread?> = arrayOfNulls(size)
        }
    }
}
