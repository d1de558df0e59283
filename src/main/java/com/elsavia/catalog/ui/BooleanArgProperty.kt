/*
 * Reads a Boolean argument from a Bundle as default-backed, Mandatory or Nullable. The Nullable
 * variant returns null when the bundle is null or lacks the key.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

internal class BooleanArgProperty(name: String, defaultValue: Boolean) :
    ArgProperty<Boolean>(name, defaultValue) {

    class Mandatory(name: String) : MandatoryArgProperty<Boolean>(name) {
        public override fun read(args: Bundle): Boolean = args.getBoolean(name)
    }

    class Nullable(name: String) : NullableArgProperty<Boolean>(name) {
        public override fun read(args: Bundle?): Boolean? =
            if (args?.containsKey(name) == true) args.getBoolean(name) else null
    }

    /**
     * An absent key yields defaultValue().
     */
    public override fun read(args: Bundle): Boolean = args.getBoolean(name, defaultValue())
}
