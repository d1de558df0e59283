/*
 * Float-typed versions of the argument-or-state properties, which read a value from a Bundle under
 * a caller-given name and write it under the state key. The default variant falls back to
 * defaultValue() when the key is missing, while Mandatory and Nullable read with
 * Bundle.getFloat(name), which gives 0f for a missing key.
 */
package com.elsavia.core.ui

import android.os.Bundle

class FloatArgOrStateProperty(arg: String?, state: String, defaultValue: Float) :
    ArgOrStateProperty<Float>(arg, state, defaultValue) {

    override fun read(bundle: Bundle, name: String): Float = bundle.getFloat(name, defaultValue())

    /**
     * Writes always use the state key, even when the value was read from an argument name.
     */
    override fun write(bundle: Bundle, value: Float) = bundle.putFloat(state, value)

    class Mandatory(arg: String?, state: String) : MandatoryArgOrStateProperty<Float>(arg = arg, state = state) {

        override fun read(bundle: Bundle, name: String): Float = bundle.getFloat(name)

        override fun write(bundle: Bundle, value: Float) = bundle.putFloat(state, value)
    }

    class Nullable(
        arg: String?,
        state: String,
        defaultValue: Float?
    ) : NullableArgOrStateProperty<Float>(arg, state, defaultValue) {

        override fun read(bundle: Bundle, name: String): Float? = bundle.getFloat(name)

        override fun write(bundle: Bundle, value: Float) = bundle.putFloat(state, value)
    }

}
