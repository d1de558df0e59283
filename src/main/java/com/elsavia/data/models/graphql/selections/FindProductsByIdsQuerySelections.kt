/*
 * Describes the response shape of the batch product query. findProductsByIds takes the productIds
 * variable and returns products read through ProductBaseFragment.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ProductBaseFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Product
import com.elsavia.data.models.graphql.type.Query

object FindProductsByIdsQuerySelections {
  private val __findProductsByIds: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("Product", listOf("Product")).selections(ProductBaseFragmentSelections.__root).build()
  )

  /**
   * Unlike the other list fields here, Product.type.list() carries no notNull, so both the list
   * itself and each of its elements may be null. Code reading the result has to handle a null list
   * as well as null entries inside a non-null list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("findProductsByIds", Product.type.list()).arguments(listOf(
      CompiledArgument.Builder(Query.__findProductsByIds_productIds).value(
        CompiledVariable("productIds")
      ).build()
    )).selections(__findProductsByIds).build()
  )
}
