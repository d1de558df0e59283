/*
 * Reads an Int argument from a Bundle in three variants: one falling back to a default, one
 * requiring the key, one returning null.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

internal class IntArgProperty(name:String, defaultValue:Int)
  : ArgProperty<Int>(name, defaultValue)
{
  override fun read(args:Bundle) = args.getInt(name, defaultValue())

  class Mandatory(name:String) : MandatoryArgProperty<Int>(name) {
    // containsKey is checked first because getInt alone returns 0 for a missing key, which would
    // hide the absence.
    override fun read(args:Bundle) =
      if (args.containsKey(name)) args.getInt(name) else throw IllegalStateException("Missing mandatory argument $name")
  }

  class Nullable(name:String) : NullableArgProperty<Int>(name) {
    override fun read(args:Bundle?) = if (args?.containsKey(name) == true) args.getInt(name) else null
  }
}
