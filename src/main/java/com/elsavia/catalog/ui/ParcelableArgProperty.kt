/*
 * Reads Parcelable arguments for the plain, Mandatory and Nullable argument delegates.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import android.os.Parcelable

internal class ParcelableArgProperty<P : Parcelable>(name: String, defaultValue: P) :
    ArgProperty<P>(name, defaultValue) {

    override fun read(args: Bundle): P? {
        return args.getParcelable(name)
    }

    class Mandatory<P : Parcelable>(name: String) : MandatoryArgProperty<P>(name) {

        override fun read(args: Bundle): P? {
            return args.getParcelable(name)
        }
    }

    class Nullable<P : Parcelable>(name: String) : NullableArgProperty<P>(name) {

        override fun read(args: Bundle?): P? {
            // Returns null for a null bundle or a missing key before calling getParcelable.
            return if (args != null && args.containsKey(name)) args.getParcelable<P>(name) else null
        }
    }
}
