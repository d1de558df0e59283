/*
 * Holds a non-null value that comes from saved instance state or, failing that, from the initial
 * arguments, and writes it back on save. onRestoreInstanceState must run before getValue, because
 * value is lateinit.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class MandatoryArgOrStateProperty<T:Any>(
    val arg:String?,
    val state:String)
  : ReadWriteProperty<Any,T>, InstanceStateOwner.Listener
{
  lateinit var value:T

  override fun onRestoreInstanceState(args:Bundle?, savedInstanceState:Bundle?) {
    // Returns early once value is set, so a later restore cannot overwrite a value assigned
    // through setValue.
    if (this::value.isInitialized) return
    // saved state wins over the initial argument
    value = when {
      savedInstanceState?.containsKey(state) == true ->
          read(savedInstanceState, state) ?:
              throw IllegalStateException("no value for state $state")
      arg != null && args?.containsKey(arg) == true ->
          read(args, arg) ?:
              throw IllegalStateException("no value for arg $arg")
      else -> throw IllegalStateException("no value for arg/state $arg/$state")
    }
  }

  override fun onSaveInstanceState(outState:Bundle) {
    // A key already present means another property saved under the same name; throwing stops one
    // from silently overwriting the other.
    if (outState.containsKey(state))
      throw IllegalStateException("property $state already in state")
    write(outState, value)
  }

  override fun getValue(thisRef:Any, property:KProperty<*>) = value

  override fun setValue(thisRef:Any, property:KProperty<*>, value:T) {
    this.value = value
  }

  abstract fun read(bundle:Bundle, name:String):T?
  abstract fun write(bundle:Bundle, value:T)
}
