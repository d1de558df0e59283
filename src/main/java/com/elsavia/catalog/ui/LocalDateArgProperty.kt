/*
 * Reads a LocalDate argument stored as an epoch-day Long, returning null when the key is missing.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import org.threeten.bp.LocalDate

internal class LocalDateArgProperty(name:String, defaultValue:() -> LocalDate)
  : ArgProperty<LocalDate>(name, defaultValue)
{
  /**
   * Captures the fixed LocalDate in a lambda to match the primary constructor's supplier form.
   */
  constructor(name:String, defaultValue:LocalDate) : this(name, { defaultValue })

  override fun read(args:Bundle):LocalDate? =
      if (args.containsKey(name)) LocalDate.ofEpochDay(args.getLong(name)) else null

  class Mandatory(name:String) : MandatoryArgProperty<LocalDate>(name) {
    override fun read(args:Bundle):LocalDate? =
        if (args.containsKey(name)) LocalDate.ofEpochDay(args.getLong(name)) else null
  }

  class Nullable(name:String) : NullableArgProperty<LocalDate>(name) {
    /**
     * A null Bundle goes to the else branch because the safe call gives null, which is not equal
     * to true.
     */
    override fun read(args:Bundle?):LocalDate? =
        if (args?.containsKey(name) == true) LocalDate.ofEpochDay(args.getLong(name)) else null
  }
}
