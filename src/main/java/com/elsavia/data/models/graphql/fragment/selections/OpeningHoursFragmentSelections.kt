/*
 * Describes, as Apollo compiled selections, which fields a weekly opening-hours object supplies:
 * one OpeningDayHour field per weekday, each read through the shared OpeningDayHour fragment
 * selections. The seven private lists are the nested selection sets, and the public __root ties
 * each of them to a field name, so __root is the only list other selection objects read. Every
 * nested list asks for __typename before the fragment, so the runtime can compare the concrete
 * type with possibleTypes when it decides whether the fragment's fields apply. Object properties
 * initialize top to bottom, and __root reads the day lists while it is built, so those lists must
 * stay declared above it.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.OpeningDayHour

public object OpeningHoursFragmentSelections {
  /**
   * Selection for the monday object: a non-null __typename plus an inline fragment on
   * OpeningDayHour. The six lists after it have the same shape and differ only in which field of
   * __root uses them.
   */
  private val __monday: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
     CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(
       selections = OpeningDayHourFragmentSelections.__root
    ).build()
  )

  /**
   * Same content as __monday, but kept as a separate list so each day field in __root has its own
   * nested selection.
   */
  private val __tuesday: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
     CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(
       selections = OpeningDayHourFragmentSelections.__root
    ).build()
  )

  private val __wednesday: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
     CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(
       selections = OpeningDayHourFragmentSelections.__root
    ).build()
  )

  private val __thursday: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
     CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(
       selections = OpeningDayHourFragmentSelections.__root
    ).build()
  )

  private val __friday: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
     CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(
       selections = OpeningDayHourFragmentSelections.__root
    ).build()
  )

  private val __saturday: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
     CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(
       selections = OpeningDayHourFragmentSelections.__root
    ).build()
  )

  private val __sunday: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
     CompiledFragment.Builder(
      typeCondition = "OpeningDayHour",
      possibleTypes = listOf("OpeningDayHour")
    ).selections(
       selections = OpeningDayHourFragmentSelections.__root
    ).build()
  )

  /**
   * Seven fields in Monday-to-Sunday order, none wrapped in notNull, so any day may come back as
   * null. A day that is present is read through its own list above; for example, monday goes
   * through __monday, which then pulls in OpeningDayHourFragmentSelections.__root for the actual
   * fields.
   */
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "monday", 
            type = OpeningDayHour.type
        ).selections(
       selections = __monday
     ).build(),
        CompiledField.Builder(
            name = "tuesday", 
            type = OpeningDayHour.type
        ).selections(
       selections = __tuesday
     ).build(),
        CompiledField.Builder(
            name = "wednesday", 
            type = OpeningDayHour.type
        ).selections(
       selections = __wednesday
     ).build(),
        CompiledField.Builder(
            name = "thursday", 
            type = OpeningDayHour.type
        ).selections(
       selections = __thursday
     ).build(),
        CompiledField.Builder(
            name = "friday", 
            type = OpeningDayHour.type
        ).selections(
       selections = __friday
     ).build(),
        CompiledField.Builder(
            name = "saturday", 
            type = OpeningDayHour.type
        ).selections(
       selections = __saturday
     ).build(),
        CompiledField.Builder(
            name = "sunday", 
            type = OpeningDayHour.type
        ).selections(
       selections = __sunday
     ).build()
  )
}
