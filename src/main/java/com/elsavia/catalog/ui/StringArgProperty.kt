/*
 * Reads String arguments for the plain, Mandatory and Nullable argument delegates.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

internal class StringArgProperty(
    name: String, defaultValue: String
) : ArgProperty<String>(name, defaultValue) {

    override fun read(args: Bundle): String? {
        return args.getString(name)
    }

    class Mandatory(name: String) : MandatoryArgProperty<String>(name) {

        override fun read(args: Bundle): String? {
            return args.getString(name)
        }
    }

    class Nullable(name: String) : NullableArgProperty<String>(name) {

        override fun read(args: Bundle?): String? {
            // A null bundle or an absent key gives null without calling getString.
            return if (args != null && args.containsKey(name)) args.getString(name) else null
        }
    }

}
