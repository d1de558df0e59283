/*
 * Reads a required argument in onCreate and throws if the Bundle is null or read returns null. The
 * value is then served as a read-only delegate.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal abstract class MandatoryArgProperty<T:Any>(val name:String)
  : ReadOnlyProperty<Any,T>, ArgOwner.Listener
{
  lateinit var value:T

  override fun onCreate(args:Bundle?) {
    value = args?.let { read(it) } ?: throw IllegalStateException("no value for arg $name")
  }

  override fun getValue(thisRef:Any, property:KProperty<*>) = value

  abstract fun read(args:Bundle):T?
}
