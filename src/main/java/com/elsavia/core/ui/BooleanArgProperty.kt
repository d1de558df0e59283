/*
 * Boolean argument delegates. The default variant falls back to its default when the key is
 * absent, and Mandatory reads getBoolean directly. Nullable returns null unless the bundle exists
 * and contains the key.
 */
package com.elsavia.core.ui

import android.os.Bundle

internal class BooleanArgProperty(name: String, defaultValue: Boolean): ArgProperty<Boolean>(name, defaultValue) {

    override fun read(args: Bundle): Boolean =
        args.getBoolean(name, defaultValue())

    class Mandatory(name: String): MandatoryArgProperty<Boolean>(name) {

        override fun read(args: Bundle): Boolean =
            args.getBoolean(name)
    }

    class Nullable(name: String): NullableArgProperty<Boolean>(name) {

        override fun read(args: Bundle?): Boolean? =
            if (args != null && args.containsKey(name)) {
                args.getBoolean(name)
            } else {
                null
            }
    }
}
