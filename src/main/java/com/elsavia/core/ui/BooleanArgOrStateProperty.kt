/*
 * Boolean versions of the three arg-or-state delegates, each storing its value with putBoolean
 * under the state key. In the default variant, read passes the default to getBoolean, so a key
 * absent from the bundle yields the default rather than null. The Mandatory and Nullable variants
 * call getBoolean without a default, which yields false for an absent key.
 */
package com.elsavia.core.ui

import android.os.Bundle

class BooleanArgOrStateProperty(
    arg: String? = null,
    state: String,
    defaultValue: Boolean
): ArgOrStateProperty<Boolean>(
    arg = arg,
    state = state,
    defaultValue = defaultValue,
) {
    override fun write(bundle: Bundle, value: Boolean) =
        bundle.putBoolean(state, value)
    override fun read(bundle: Bundle, name: String): Boolean? =
        bundle.getBoolean(name, defaultValue())

    class Mandatory(
        arg: String?,
        state: String
    ): MandatoryArgOrStateProperty<Boolean>(
        arg = arg,
        state = state
    ) {
        override fun write(bundle: Bundle, value: Boolean) =
            bundle.putBoolean(state, value)
        override fun read(bundle: Bundle, name: String): Boolean? =
            bundle.getBoolean(name)
    }

    class Nullable(
        arg: String? = null,
        state: String,
        defaultValue: Boolean?
    ): NullableArgOrStateProperty<Boolean>(
        arg = arg,
        state = state,
        defaultValue = defaultValue,
    ) {
        override fun write(bundle: Bundle, value: Boolean) =
            bundle.putBoolean(state, value)
        override fun read(bundle: Bundle, name: String): Boolean? =
            bundle.getBoolean(name)
    }
}
