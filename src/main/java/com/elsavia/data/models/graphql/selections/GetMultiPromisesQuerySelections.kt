/*
 * Describes a request for several delivery promises at once. The getPromises field takes one
 * argument, bound to the inputMultiPromise variable. Its result is a list in which each element is
 * read as __typename plus the PromiseResponseFragmentSelections fields. The nested list must be
 * built before __root, which reads it.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.PromiseResponseFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.PromiseResponse
import com.elsavia.data.models.graphql.type.Query

public object GetMultiPromisesQuerySelections {
  /**
   * The selections here apply to each element of the list, not to the list as a whole. Each
   * element carries __typename and the fragment, whose only possible type is PromiseResponse.
   */
  private val __getPromises: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PromiseResponse",
      possibleTypes = listOf(
        "PromiseResponse"
      )
    )
    .selections(PromiseResponseFragmentSelections.__root)
    .build()
  )

  /**
   * Typed as a non-null list of non-null PromiseResponse items. A request for three promises, for
   * instance, yields three elements, each read through the same fragment.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPromises",
      type = PromiseResponse.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__getPromises_inputMultiPromise).value(CompiledVariable("inputMultiPromise")).build()
    ))
    .selections(__getPromises)
    .build()
  )
}
