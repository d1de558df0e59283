package com.elsavia.catalog.utils.list

import android.os.Parcel
import android.os.Parcelable
import java.util.Stack

/** A stack of screens that a navigator keeps in its saved state (entries in order, bottom first). */
class ScreenStack<E : Parcelable> : Stack<E>(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size)
        forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreenStack<Parcelable>> {
            override fun createFromParcel(source: Parcel) = ScreenStack<Parcelable>().apply {
                repeat(source.readInt()) { add(source.readParcelable(ScreenStack::class.java.classLoader)) }
            }

            override fun newArray(size: Int) = arrayOfNulls<ScreenStack<Parcelable>>(size)
        }
    }
}
