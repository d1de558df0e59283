/*
 * Describes the service-related products query. __root calls getServiceRelatedProducts with the
 * params variable, and each returned Product is read through the shared Product fragment. Nested
 * lists are declared before __root so they exist when it is built.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ProductFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Product
import com.elsavia.data.models.graphql.type.Query

public object GetServiceRelatedProductsQuerySelections {
  /**
   * The fragment's fields are read only when __typename is Product. __typename is always selected
   * so the runtime can make that check.
   */
  private val __getServiceRelatedProducts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Product",
      possibleTypes = listOf(
        "Product"
      )
    ).selections(
      selections = ProductFragmentSelections.__root
    ).build()
  )

  /**
   * The single params variable is passed whole as the argument. [Product!]! allows an empty list
   * but neither a null list nor a null entry.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getServiceRelatedProducts",
      type = Product.type.notNull().list().notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(Query.__getServiceRelatedProducts_params).value(CompiledVariable("params")).build()
      )
    ).selections(
      selections = __getServiceRelatedProducts
    ).build()
  )
}
