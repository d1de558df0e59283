/*
 * Reads an IntArray argument from a Bundle with getIntArray, which returns null for a missing key;
 * the three variants differ only in the base class they extend.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

internal class IntArrayArgProperty(name:String, defaultValue:IntArray)
  : ArgProperty<IntArray>(name, defaultValue)
{
  override fun read(args:Bundle) = args.getIntArray(name)

  class Mandatory(name:String) : MandatoryArgProperty<IntArray>(name) {
    override fun read(args:Bundle) = args.getIntArray(name)
  }

  class Nullable(name:String) : NullableArgProperty<IntArray>(name) {
    override fun read(args:Bundle?) = args?.getIntArray(name)
  }
}
