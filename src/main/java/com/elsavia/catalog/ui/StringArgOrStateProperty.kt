/*
 * Binds String values to bundles for the argument-or-state delegates with a default, with null
 * allowed, and with a value required.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

class StringArgOrStateProperty(
    arg: String?,
    state: String,
    defaultValue: String
) : ArgOrStateProperty<String>(arg, state, defaultValue) {

    override fun read(bundle: Bundle, name: String): String? {
        return bundle.getString(name)
    }

    override fun write(bundle: Bundle, value: String) {
        // Writes under state rather than the name used for reading, so saved state always wins on
        // the next restore.
        bundle.putString(state, value)
    }

    /**
     * A null default here is kept as null until saved, and is then saved as the null flag rather
     * than as a string.
     */
    class Nullable(arg: String?, state: String, defaultValue: String?) :
        NullableArgOrStateProperty<String>(arg, state, defaultValue) {

        override fun read(bundle: Bundle, name: String): String? {
            return bundle.getString(name)
        }

        override fun write(bundle: Bundle, value: String) {
            bundle.putString(state, value)
        }
    }

    class Mandatory(arg: String?, state: String) :
        MandatoryArgOrStateProperty<String>(arg, state) {

        override fun read(bundle: Bundle, name: String): String? {
            return bundle.getString(name)
        }

        override fun write(bundle: Bundle, value: String) {
            bundle.putString(state, value)
        }
    }
}
