/*
 * Carries an optional action type and a string value through an Android Parcel. writeToParcel and
 * the Parcel constructor must agree on field order, and a 0/1 flag before the enum name marks a
 * null type.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.ActionType

data class Action(
    val actionType: ActionType?,
    val value: String?
) : Parcelable {
    /**
     * The flag is read first, and the enum name is read only when the flag is 1, so the flag must
     * never be skipped on either side.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else enumValueOf<ActionType>(parcel.readString()!!) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(actionType.name)
        }
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            return Action(parcel)
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
