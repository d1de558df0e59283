/*
 * Float versions of ArgProperty that read fragment arguments from a Bundle by name, with default,
 * mandatory and nullable variants.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

/**
 * Easy retrieving arguments in a fragment
 */
internal class FloatArgProperty(
    name: String,
    defaultValue: Float
) : ArgProperty<Float>(name, defaultValue) {

    override fun read(args: Bundle): Float = args.getFloat(name, defaultValue())

    class Mandatory(name: String) : MandatoryArgProperty<Float>(name) {

        override fun read(args: Bundle): Float {
            // A missing key reads as 0f.
            return args.getFloat(name)
        }

    }

    class Nullable(name: String) : NullableArgProperty<Float>(name) {

        override fun read(args: Bundle?): Float? {
            // A null bundle or missing key gives null, not the 0f that getFloat would return.
            return if (args == null || !args.containsKey(name)) null else args.getFloat(name)
        }

    }
}
