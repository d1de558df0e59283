/*
 * Reads String list arguments for the plain, Mandatory and Nullable argument delegates.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

/**
 * The default is copied into a new ArrayList, because the base type is ArrayList while callers may
 * pass any List.
 */
internal class StringArrayListArgProperty(name: String, defaultValue: List<String>) :
    ArgProperty<ArrayList<String>>(name, ArrayList<String>(defaultValue)) {

    override fun read(args: Bundle): ArrayList<String>? {
        return args.getStringArrayList(name)
    }

    class Mandatory(name: String) : MandatoryArgProperty<ArrayList<String>>(name) {

        override fun read(args: Bundle): ArrayList<String>? {
            return args.getStringArrayList(name)
        }
    }

    class Nullable(name: String) : NullableArgProperty<ArrayList<String>>(name) {

        override fun read(args: Bundle?): ArrayList<String>? {
            // The safe call covers only a null bundle; when the bundle exists, a missing key is
            // handled by getStringArrayList.
            return args?.getStringArrayList(name)
        }
    }

}
