/*
 * Describes, as Apollo compiled selections, the response shape of the
 * promiseStoreAvailabilityOptions query, so the runtime knows which fields to read and what type
 * each has. The selections nest from the inside out: the store availability items sit under
 * storeAvailabilities, which sits under the root field that takes the location, offer and user
 * variables. Kotlin initializes object properties in the order they are declared. The private
 * lists must therefore stay above __root, which reads them; if they moved below it, __root would
 * see them still unset.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.PromiseStoreAvailabilityFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PromiseStoreAvailability
import com.elsavia.apollo.queries.type.PromiseStoreAvailabilityOptionsResult
import com.elsavia.apollo.queries.type.Query

public object PromiseStoreAvailabilityOptionsQuerySelections {
  /**
   * __typename is fetched next to the fragment so the parser can match the concrete type against
   * the fragment's type condition. Only PromiseStoreAvailability is listed, so the fragment's
   * fields are read when __typename has that value.
   */
  private val __storeAvailabilities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PromiseStoreAvailability",
      possibleTypes = listOf("PromiseStoreAvailability")
    ).selections(
      selections = PromiseStoreAvailabilityFragmentSelections.__root
    ).build()
  )

  /**
   * The type reads as [PromiseStoreAvailability!]!. The inner notNull() makes each element
   * required, list() wraps it, and the outer notNull() makes the list itself required.
   */
  private val __promiseStoreAvailabilityOptions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "storeAvailabilities",
      type = PromiseStoreAvailability.type.notNull().list().notNull()
    ).selections(
      selections = __storeAvailabilities
    ).build()
  )

  /**
   * Each argument is bound to a variable with the same name, so the operation must declare
   * variables named location, offer and user.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "promiseStoreAvailabilityOptions",
      type = PromiseStoreAvailabilityOptionsResult.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Query.__promiseStoreAvailabilityOptions_location
        ).value(CompiledVariable("location")).build(),
        CompiledArgument.Builder(
          Query.__promiseStoreAvailabilityOptions_offer
        ).value(CompiledVariable("offer")).build(),
        CompiledArgument.Builder(
          Query.__promiseStoreAvailabilityOptions_user
        ).value(CompiledVariable("user")).build()
      )
    ).selections(
      selections = __promiseStoreAvailabilityOptions
    ).build()
  )
}
