/*
 * Describes the getProductPromise query. It has one root field whose inputPromise argument is read
 * from the variable of the same name, and the PromiseResponse object it returns is selected as
 * __typename plus the fields from PromiseResponseFragmentSelections.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.PromiseResponseFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PromiseResponse
import com.elsavia.data.models.graphql.type.Query

internal object GetProductPromiseQuerySelections {
  private val __getProductPromise: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledFragment.Builder(
      typeCondition = "PromiseResponse", 
      possibleTypes = listOf("PromiseResponse")
    ).selections(PromiseResponseFragmentSelections.__root).build()
  )


  /**
   * The field type has no notNull() wrapper, so a null getProductPromise is an accepted result
   * rather than a violation. The nested selection applies only when an object comes back.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getProductPromise", 
      type = PromiseResponse.type
    ).arguments(listOf(
        CompiledArgument.Builder(
          Query.__getProductPromise_inputPromise
        ).value(
            CompiledVariable("inputPromise")
        ).build()
      )).selections(__getProductPromise).build()
  )
}
