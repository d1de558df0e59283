/*
 * This is the String version of the Parcelable list property, with the same default, nullable and
 * mandatory variants. Each variant reads a String from the key the base class passes and writes it
 * under the state key.
 */
package com.elsavia.core.ui

import android.os.Bundle

class StringArgOrStateProperty(
    arg: String?,
    state: String,
    defaultValue: String,
) : ArgOrStateProperty<String>(arg, state, defaultValue) {

    /**
     * A missing key, or one that holds a value that is not a String, reads as null.
     */
    override fun read(bundle: Bundle, name: String): String? = bundle.getString(name)
    override fun write(bundle: Bundle, value: String) = bundle.putString(state, value)

    class Nullable(
        arg: String?,
        state: String,
        defaultValue: String?,
    ) : NullableArgOrStateProperty<String>(arg, state, defaultValue) {

        override fun read(bundle: Bundle, name: String): String? = bundle.getString(name)
        override fun write(bundle: Bundle, value: String) = bundle.putString(state, value)
    }

    class Mandatory(
        arg: String?,
        state: String,
    ) : MandatoryArgOrStateProperty<String>(arg, state) {

        override fun read(bundle: Bundle, name: String): String? = bundle.getString(name)
        override fun write(bundle: Bundle, value: String) = bundle.putString(state, value)
    }
}
