/*
 * Reads and writes a Boolean property in a Bundle in three variants: default-backed, Mandatory and
 * Nullable. Each variant reads by the key name passed in but writes under state.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

class BooleanArgOrStateProperty(arg: String?, state: String, defaultValue: Boolean):
    ArgOrStateProperty<Boolean>(arg, state, defaultValue) {

    class Mandatory(arg: String?, state: String) :
        MandatoryArgOrStateProperty<Boolean>(arg, state) {

        public override fun read(bundle: Bundle, name: String): Boolean = bundle.getBoolean(name)
        public override fun write(bundle: Bundle, value: Boolean) = bundle.putBoolean(state, value)
    }

    class Nullable(arg: String?, state: String, defaultValue: Boolean?) :
        NullableArgOrStateProperty<Boolean>(arg, state, defaultValue) {

        public override fun read(bundle: Bundle, name: String): Boolean
            = bundle.getBoolean(name)
        public override fun write(bundle: Bundle, value: Boolean) = bundle.putBoolean(state, value)
    }

    /**
     * Falls back to defaultValue() when name has no entry in the bundle.
     */
    public override fun read(bundle: Bundle, name: String): Boolean
        = bundle.getBoolean(name, defaultValue())
    /**
     * Writes target the state key, whatever key the read used.
     */
    public override fun write(bundle: Bundle, value: Boolean)
        = bundle.putBoolean(state, value)
}
