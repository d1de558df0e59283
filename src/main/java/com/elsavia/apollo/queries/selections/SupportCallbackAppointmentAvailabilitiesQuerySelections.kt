/*
 * Describes the compiled selection for the supportCallbackAppointmentAvailabilities query: one
 * non-null root field with a single argument, whose sub-fields are taken from the shared
 * SupportCallbackAppointmentAvailabilities fragment. The nested private list is built first, since
 * __root refers to it and Kotlin object properties initialize in declaration order.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.SupportCallbackAppointmentAvailabilitiesFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.SupportCallbackAppointmentAvailabilities

object SupportCallbackAppointmentAvailabilitiesQuerySelections {
  /**
   * Pairs __typename with an inline fragment whose only possible type is
   * SupportCallbackAppointmentAvailabilities, letting the parser confirm the type before reading
   * the fragment's fields.
   */
  private val __supportCallbackAppointmentAvailabilities: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "SupportCallbackAppointmentAvailabilities", 
      possibleTypes = listOf("SupportCallbackAppointmentAvailabilities")
    ).selections(
      selections = SupportCallbackAppointmentAvailabilitiesFragmentSelections.__root
    ).build()
  )

  /**
   * The from argument is fed by a variable also called from; it is the only input this field
   * takes.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "supportCallbackAppointmentAvailabilities", 
      type = SupportCallbackAppointmentAvailabilities.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__supportCallbackAppointmentAvailabilities_from
      ).value(CompiledVariable("from")
      ).build()
    )).selections(
      selections = __supportCallbackAppointmentAvailabilities
    ).build()
  )
}
