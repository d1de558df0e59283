/*
 * Compiled selection tree for the findProductById query, which passes productId and siteId
 * variables and reads a Product through the ProductInStore fragment selections.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.fragment.selections.ProductInStoreFragmentSelections
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Product

internal object FetchInStoreProductByIdQuerySelections {
  /**
   * __typename is paired with a fragment limited to the single possible type Product, so the
   * fragment fields apply whenever a product is returned.
   */
  private val findProductById: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "Product",
        possibleTypes = listOf("Product")
    )
    .selections(ProductInStoreFragmentSelections.root)
    .build())

  /**
   * Product.type carries no notNull(), unlike the other root fields here. findProductById may
   * therefore come back null, and the fragment selections are then not read. Both arguments bind
   * to variables of the same name.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "findProductById",
        type = Product.type
    ).arguments(listOf(
        CompiledArgument(
            name = "productId",
            value = CompiledVariable("productId")
        ),
        CompiledArgument(
            name = "siteId",
            value = CompiledVariable("siteId")
        )))
    .selections(findProductById)
    .build())
}
