/*
 * Stores a LocalDate in a Bundle as its epoch-day Long: read converts back with ofEpochDay, and
 * write saves under the state key. Each of the three variants repeats this conversion. The
 * secondary constructors wrap a fixed default in a lambda, so every default is passed on as a
 * supplier.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import org.threeten.bp.LocalDate

class LocalDateArgOrStateProperty(arg:String?, state:String, defaultValue:() -> LocalDate)
  : ArgOrStateProperty<LocalDate>(arg, state, defaultValue)
{
  constructor(arg:String?, state:String, defaultValue:LocalDate) : this(arg, state, { defaultValue })

  /**
   * containsKey guards the read because getLong returns 0 for a missing key, which would decode as
   * epoch day 0 instead of signalling absence.
   */
  override fun read(bundle:Bundle, name:String):LocalDate? =
      if (bundle.containsKey(name)) LocalDate.ofEpochDay(bundle.getLong(name)) else null

  override fun write(bundle:Bundle, value:LocalDate) = bundle.putLong(state, value.toEpochDay())

  class Nullable(arg:String?, state:String, defaultValue:() -> LocalDate?)
    : NullableArgOrStateProperty<LocalDate>(arg, state, defaultValue)
  {
    constructor(arg:String?, state:String, defaultValue:LocalDate?) : this(arg, state, { defaultValue })

    override fun read(bundle:Bundle, name:String):LocalDate? =
        if (bundle.containsKey(name)) LocalDate.ofEpochDay(bundle.getLong(name)) else null

    override fun write(bundle:Bundle, value:LocalDate) = bundle.putLong(state, value.toEpochDay())
  }

  class Mandatory(arg:String?, state:String) : MandatoryArgOrStateProperty<LocalDate>(arg, state) {
    override fun read(bundle:Bundle, name:String):LocalDate? =
        if (bundle.containsKey(name)) LocalDate.ofEpochDay(bundle.getLong(name)) else null

    override fun write(bundle:Bundle, value:LocalDate) = bundle.putLong(state, value.toEpochDay())
  }
}
