/*
 * Binds Parcelable values to bundles for three kinds of argument-or-state delegate: one with a
 * default, Nullable, and Mandatory. Each read uses getParcelable with the key it is passed.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import android.os.Parcelable

class ParcelableArgOrStateProperty<P : Parcelable>(
    arg: String?,
    state: String,
    defaultValue: P
) : ArgOrStateProperty<P>(arg, state, defaultValue) {

    override fun read(bundle: Bundle, name: String): P? {
        return bundle.getParcelable(name)
    }

    override fun write(bundle: Bundle, value: P) {
        // Always writes under state, even when the value was first read from the argument key, so
        // the next restore finds it in saved state.
        bundle.putParcelable(state, value)
    }

    class Nullable<P : Parcelable>(
        arg: String?,
        state: String,
        defaultValue: P?
    ) : NullableArgOrStateProperty<P>(arg, state, defaultValue) {

        override fun read(bundle: Bundle, name: String): P? {
            return bundle.getParcelable(name)
        }

        override fun write(bundle: Bundle, value: P) {
            bundle.putParcelable(state, value)
        }
    }

    class Mandatory<P : Parcelable>(arg: String?, state: String) :
        MandatoryArgOrStateProperty<P>(arg, state) {

        override fun read(bundle: Bundle, name: String): P? {
            return bundle.getParcelable(name)
        }

        override fun write(bundle: Bundle, value: P) {
            bundle.putParcelable(state, value)
        }
    }
}
