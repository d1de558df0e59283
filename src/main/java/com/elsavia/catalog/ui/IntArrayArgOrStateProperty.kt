/*
 * Binds an IntArray to a Bundle: read takes whichever key name it is given, while write always
 * stores under the state key. The plain, nullable and mandatory variants differ only in what a
 * missing key produces.
 */
package com.elsavia.catalog.ui

import android.os.Bundle

class IntArrayArgOrStateProperty(arg:String?, state:String, defaultValue:IntArray)
  : ArgOrStateProperty<IntArray>(arg, state, defaultValue)
{
  /**
   * A missing key yields the default instead of null, so this variant never reads null.
   */
  override fun read(bundle:Bundle, name:String) = bundle.getIntArray(name) ?: defaultValue()
  override fun write(bundle:Bundle, value:IntArray) = bundle.putIntArray(state, value)

  class Nullable(arg:String?, state:String, defaultValue:IntArray?)
    : NullableArgOrStateProperty<IntArray>(arg, state, defaultValue)
  {
    override fun read(bundle:Bundle, name:String) = bundle.getIntArray(name)
    override fun write(bundle:Bundle, value:IntArray) = bundle.putIntArray(state, value)
  }

  class Mandatory(arg:String?, state:String) : MandatoryArgOrStateProperty<IntArray>(arg, state) {
    override fun read(bundle:Bundle, name:String) = bundle.getIntArray(name)
    override fun write(bundle:Bundle, value:IntArray) = bundle.putIntArray(state, value)
  }
}
