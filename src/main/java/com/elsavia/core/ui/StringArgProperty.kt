/*
 * Reads a String from an arguments Bundle by the property name, in default, nullable and mandatory
 * variants.
 */
package com.elsavia.core.ui

import android.os.Bundle

internal class StringArgProperty(
    name: String,
    defaultValue: String,
) : ArgProperty<String>(name, defaultValue) {

    override fun read(args: Bundle): String? = args.getString(name)

    class Nullable(name: String) : NullableArgProperty<String>(name) {
        // Only this variant accepts a null Bundle, and a null Bundle or a missing key both give
        // null instead of failing.
        override fun read(args: Bundle?): String? = if (args != null && args.containsKey(name)) {
            args.getString(name)
        } else {
            null
        }
    }

    class Mandatory(name: String) : MandatoryArgProperty<String>(name) {
        override fun read(args: Bundle): String? = args.getString(name)
    }
}
