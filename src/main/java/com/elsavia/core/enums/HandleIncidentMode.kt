/*
 * Enum with two modes that is made Parcelable by writing its constant name as a string and reading
 * it back with valueOf, so a mode can travel in Bundles and Intents.
 */
package com.elsavia.core.enums

import android.os.Parcel
import android.os.Parcelable

enum class HandleIncidentMode : Parcelable {
    OPEN,
    CLOSE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<HandleIncidentMode> {
        override fun createFromParcel(parcel: Parcel): HandleIncidentMode {
            // This throws if the parcel holds a null string or a name that matches no constant.
            return HandleIncidentMode.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HandleIncidentMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HandleIncidentMode> = Creator()
    }
}
