/*
 * Reads a Long argument from a Bundle with a default, as required, or as optional; the required
 * and optional variants return null when the key is absent.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

internal class LongArgProperty(name:String, defaultValue:Long)
  : ArgProperty<Long>(name, defaultValue)
{
  override fun read(args:Bundle) = args.getLong(name, defaultValue())

  class Mandatory(name:String) : MandatoryArgProperty<Long>(name) {
    override fun read(args:Bundle) = if (args.containsKey(name)) args.getLong(name) else null
  }

  class Nullable(name:String) : NullableArgProperty<Long>(name) {
    override fun read(args:Bundle?) = if (args?.containsKey(name) == true) args.getLong(name) else null
  }
}
