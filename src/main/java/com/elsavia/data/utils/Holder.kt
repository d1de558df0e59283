/*
 * Wraps one value in a Holder. The nested Parcelable variant writes only the wrapped Parcelable to
 * a Parcel. CREATOR rebuilds it through the private constructor, loading the value with Holder's
 * class loader.
 */
package com.elsavia.data.utils

import android.os.Parcel

open class Holder<out T>(open val value: T) {

    class Parcelable<out T : android.os.Parcelable>(override val value: T) : Holder<T>(value),
        android.os.Parcelable {

        @Suppress("UNCHECKED_CAST")
        private constructor(parcel: Parcel) : this(parcel.readParcelable<T>(Holder::class.java.classLoader) as T)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(value, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: android.os.Parcelable.Creator<Parcelable<*>> =
                object : android.os.Parcelable.Creator<Parcelable<*>> {
                    override fun createFromParcel(
                        parcel: Parcel
                    ): Parcelable<*> {
                        // The element type is fixed to the base Parcelable here, because CREATOR
                        // cannot know the original T.
                        return Parcelable<android.os.Parcelable>(parcel)
                    }

                    override fun newArray(size: Int): Array<Parcelable<*>?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
