/*
 * Reads ArrayLists of Parcelables from an arguments bundle for the plain, Mandatory and Nullable
 * argument delegates.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import android.os.Parcelable

internal class ParcelableArrayListArgProperty<P : Parcelable>(name: String, defaultValue: ArrayList<P>) :
    ArgProperty<ArrayList<P>>(name, defaultValue) {

    override fun read(args: Bundle): ArrayList<P>? {
        return args.getParcelableArrayList(name)
    }

    class Mandatory<P : Parcelable>(name: String) : MandatoryArgProperty<ArrayList<P>>(name) {

        override fun read(args: Bundle): ArrayList<P>? {
            return args.getParcelableArrayList(name)
        }
    }

    class Nullable<P : Parcelable>(name: String) : NullableArgProperty<ArrayList<P>>(name) {

        override fun read(args: Bundle?): ArrayList<P>? {
            // Null is returned when the bundle is missing or has no entry under name. A present
            // key is read as a Parcelable list.
            return if (args != null && args.containsKey(name)) args.getParcelableArrayList<P>(name) else null
        }
    }
}
