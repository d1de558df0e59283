/*
 * Reads an ArrayList of Parcelable values from an arguments Bundle under the property name, with a
 * default and a mandatory variant. An absent key reads as null.
 */
package com.elsavia.core.ui

import android.os.Bundle
import android.os.Parcelable
import java.util.ArrayList

internal class ParcelableArrayListArgProperty<P : Parcelable>(
    name: String,
    defaultValue: ArrayList<P>
) : ArgProperty<ArrayList<P>>(name, defaultValue) {

    override fun read(args: Bundle): ArrayList<P>? = args.getParcelableArrayList(name)

    class Mandatory<P : Parcelable>(name: String) : MandatoryArgProperty<ArrayList<P>>(name) {
        override fun read(args: Bundle): ArrayList<P>? = args.getParcelableArrayList(name)
    }
}
