/*
 * Describes the checkCompareProducts query's selection tree for Apollo: a single non-null
 * CheckComparedProduct root field taking offerIds, expanded into __typename plus the
 * ComparableProductsSelections fields. __root embeds the private list declared above it, so that
 * declaration order must be kept for the list to be initialised first.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ComparableProductsSelections
import com.elsavia.data.models.graphql.type.CheckComparedProduct
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query

public object CheckCompareProductsQuerySelections {
  /**
   * The fragment applies only when __typename is CheckComparedProduct, the sole entry in
   * possibleTypes.
   */
  private val __checkCompareProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CheckComparedProduct",
      possibleTypes = listOf("CheckComparedProduct")
    ).selections(ComparableProductsSelections.__root).build()
  )

  /**
   * The offerIds argument is a variable reference, resolved from the operation variables when the
   * query runs.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "checkCompareProducts",
      type = CheckComparedProduct.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__checkCompareProducts_offerIds)
          .value(CompiledVariable("offerIds"))
          .build()
      ))
      .selections(__checkCompareProducts)
      .build()
  )
}
