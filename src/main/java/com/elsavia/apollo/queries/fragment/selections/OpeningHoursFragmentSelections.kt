/*
 * Lists the fields of an opening hours fragment: seven nullable fields, one per weekday, each an
 * OpeningDayHour object. Each day has its own private sub-selection, and all seven are identical:
 * __typename plus a spread of the day-hour fragment, which in turn reads the periods list. The
 * private lists must stay declared above __root, since object properties initialize in order and
 * __root reads them.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OpeningDayHour

public object OpeningHoursFragmentSelections {
  /**
   * Sub-selection for friday; __typename is requested so the inline fragment, whose only possible
   * type is OpeningDayHour, can be matched against the returned object before its fields are read.
   * The six lists below repeat this for the other days.
   */
  private val friday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    )
    .selections(OpeningDayHourFragmentSelections.__root)
    .build()
  )

  /**
   * Changing the day-hour fragment changes all seven days at once, since every day list spreads
   * the same OpeningDayHourFragmentSelections.__root.
   */
  private val monday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    )
    .selections(OpeningDayHourFragmentSelections.__root)
    .build()
  )

  private val saturday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    )
    .selections(OpeningDayHourFragmentSelections.__root)
    .build()
  )

  private val sunday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    )
    .selections(OpeningDayHourFragmentSelections.__root)
    .build()
  )

  private val thursday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    )
    .selections(OpeningDayHourFragmentSelections.__root)
    .build()
  )

  private val tuesday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    )
    .selections(OpeningDayHourFragmentSelections.__root)
    .build()
  )

  private val wednesday: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    )
    .selections(OpeningDayHourFragmentSelections.__root)
    .build()
  )

  /**
   * Days appear in alphabetical order, not weekday order; this order only sets how the fields are
   * listed. Each day field is nullable, so a missing day is read as null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "friday",
      type = OpeningDayHour.type
    )
    .selections(friday)
    .build(),
    CompiledField.Builder(
      name = "monday",
      type = OpeningDayHour.type
    )
    .selections(monday)
    .build(),
    CompiledField.Builder(
      name = "saturday",
      type = OpeningDayHour.type
    )
    .selections(saturday)
    .build(),
    CompiledField.Builder(
      name = "sunday",
      type = OpeningDayHour.type
    )
    .selections(sunday)
    .build(),
    CompiledField.Builder(
      name = "thursday",
      type = OpeningDayHour.type
    )
    .selections(thursday)
    .build(),
    CompiledField.Builder(
      name = "tuesday",
      type = OpeningDayHour.type
    )
    .selections(tuesday)
    .build(),
    CompiledField.Builder(
      name = "wednesday",
      type = OpeningDayHour.type
    )
    .selections(wednesday)
    .build()
  )
}
