/*
 * Three variants (default, nullable, mandatory) of a property tied to an argument key and a state
 * key, each storing an ArrayList of Parcelable values in a Bundle. The base classes call read and
 * write, and these overrides only do the Bundle access.
 */
package com.elsavia.core.ui

import android.os.Bundle
import android.os.Parcelable
import java.util.ArrayList

class ParcelableArrayListArgOrStateProperty<P : Parcelable>(
    arg: String?,
    state: String,
    defaultValue: ArrayList<P>
) : ArgOrStateProperty<ArrayList<P>>(arg, state, defaultValue) {

    /**
     * The key is passed in, so one read serves whichever key the base class asks for, and a
     * missing key reads as null.
     */
    override fun read(bundle: Bundle, name: String): ArrayList<P>? = bundle.getParcelableArrayList(name)
    /**
     * Writes always use the state key, never the argument key.
     */
    override fun write(bundle: Bundle, value: ArrayList<P>) = bundle.putParcelableArrayList(state, value)

    class Nullable<P : Parcelable>(
        arg: String?,
        state: String,
        defaultValue: ArrayList<P>?
    ) : NullableArgOrStateProperty<ArrayList<P>>(arg, state, defaultValue) {

        override fun read(bundle: Bundle, name: String): ArrayList<P>? = bundle.getParcelableArrayList(name)
        override fun write(bundle: Bundle, value: ArrayList<P>) = bundle.putParcelableArrayList(state, value)
    }

    class Mandatory<P : Parcelable>(
        arg: String?,
        state: String,
    ) : MandatoryArgOrStateProperty<ArrayList<P>>(arg, state) {

        override fun read(bundle: Bundle, name: String): ArrayList<P>? = bundle.getParcelableArrayList(name)
        override fun write(bundle: Bundle, value: ArrayList<P>) = bundle.putParcelableArrayList(state, value)
    }
}
