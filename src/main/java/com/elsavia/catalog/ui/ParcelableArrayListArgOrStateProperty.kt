/*
 * Binds ArrayLists of Parcelables to bundles for the argument-or-state delegates. The same read
 * serves both the argument key and the state key, because the base classes pass the name to look
 * up.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import android.os.Parcelable

class ParcelableArrayListArgOrStateProperty<P : Parcelable>(
    arg: String?,
    state: String,
    defaultValue: ArrayList<P>
) : ArgOrStateProperty<ArrayList<P>>(arg, state, defaultValue) {

    override fun read(bundle: Bundle, name: String): ArrayList<P>? {
        return bundle.getParcelableArrayList(name)
    }

    override fun write(bundle: Bundle, value: ArrayList<P>) {
        // The list is stored under the state key, whatever key it was loaded from.
        bundle.putParcelableArrayList(state, value)
    }

    /**
     * A null list is not passed to write; the nullable base class records it under its null flag.
     */
    class Nullable<P : Parcelable>(
        arg: String?,
        state: String,
        defaultValue: ArrayList<P>?
    ) : NullableArgOrStateProperty<ArrayList<P>>(arg, state, defaultValue) {

        override fun read(bundle: Bundle, name: String): ArrayList<P>? {
            return bundle.getParcelableArrayList(name)
        }

        override fun write(bundle: Bundle, value: ArrayList<P>) {
            bundle.putParcelableArrayList(state, value)
        }
    }

    /**
     * This kind takes no default value.
     */
    class Mandatory<P : Parcelable>(arg: String?, state: String) :
        MandatoryArgOrStateProperty<ArrayList<P>>(arg, state) {

        override fun read(bundle: Bundle, name: String): ArrayList<P>? {
            return bundle.getParcelableArrayList(name)
        }

        override fun write(bundle: Bundle, value: ArrayList<P>) {
            bundle.putParcelableArrayList(state, value)
        }
    }
}
