/*
 * Float versions of the three ArgOrStateProperty kinds: default, nullable and mandatory. Each
 * reads a Float from a Bundle by the given name and writes it under the state key.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

class FloatArgOrStateProperty(
    arg: String?,
    state: String,
    defaultValue: Float
) : ArgOrStateProperty<Float>(arg, state, defaultValue) {

    override fun read(bundle: Bundle, name: String): Float {
        // An absent key yields defaultValue() rather than 0f.
        return bundle.getFloat(name, defaultValue())
    }

    override fun write(bundle: Bundle, value: Float) {
        bundle.putFloat(state, value)
    }

    class Nullable(
        arg: String?,
        state: String,
        defaultValue: Float?
    ) : NullableArgOrStateProperty<Float>(arg, state, defaultValue) {

        override fun read(bundle: Bundle, name: String): Float {
            // getFloat without a default returns 0f when the key is absent, so this read cannot
            // tell a missing value from zero.
            return bundle.getFloat(name)
        }

        override fun write(bundle: Bundle, value: Float) {
            bundle.putFloat(state, value)
        }
    }

    class Mandatory(
        arg: String?,
        state: String
    ) : MandatoryArgOrStateProperty<Float>(arg, state) {

        override fun read(bundle: Bundle, name: String): Float {
            // As in Nullable, a missing key reads as 0f.
            return bundle.getFloat(name)
        }

        override fun write(bundle: Bundle, value: Float) {
            bundle.putFloat(state, value)
        }
    }
}
