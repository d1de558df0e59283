/*
 * Parcelable that pairs an optional Action, icon and label, and reports whether the action's type
 * is in a fixed set of handled types. Each nullable object field is written as a 0/1 presence flag
 * followed by its content. The Parcel constructor reads the fields back in the same order.
 */
package com.elsavia.data.models.bff

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.graphql.type.ActionItemIcon
import com.elsavia.data.models.graphql.type.ActionType

data class ActionItem(val action: Action?, val icon: ActionItemIcon?, val label: String?) :
    Parcelable {
    /**
     * The nested Action is read in place from the same parcel, so its fields sit between this
     * item's action flag and its icon flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else Action(parcel) },
        parcel.readInt().let { if (it == 0) null else enumValueOf<ActionItemIcon>(parcel.readString()!!) },
        parcel.readString()
    )

    /**
     * Returns false when the action or its type is null, because knownTypes holds no null.
     */
    fun isKnownType() = knownTypes.contains(action?.actionType)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null action writes only the 0 flag, so no Action fields follow it in the parcel.
        action?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        icon?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionItem> {
        private val knownTypes = listOf(
            ActionType.PRODUCT,
            ActionType.PRODUCT_REVIEW,
            ActionType.CONTACT_MARKETPLACE_SELLER,
            ActionType.MARKETPLACE_SELLER_DISCUSSION_HAS_MESSAGES,
            ActionType.MARKETPLACE_SELLER_DISCUSSION_HAS_UNREAD_MESSAGES,
            ActionType.VIEW_INSTRUCTIONS,
            ActionType.PURCHASE_AGAIN,
            ActionType.DURABLIFE_DEVICE_DETAIL,
            ActionType.MARKETPLACE_OPEN_INCIDENT,
            ActionType.MARKETPLACE_CLOSE_INCIDENT
        )

        override fun createFromParcel(parcel: Parcel): ActionItem {
            return ActionItem(parcel)
        }

        override fun newArray(size: Int): Array<ActionItem?> {
            return arrayOfNulls(size)
        }
    }
}
