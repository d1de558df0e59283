/*
 * Describes the response shape of the in-store product query. It calls the same findProductById
 * field as FindProductByIdQuerySelections but reads the ProductInStoreFragment fields instead.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ProductInStoreFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Product
import com.elsavia.data.models.graphql.type.Query

object FindProductInStoreQuerySelections {
  private val __findProductById: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("Product", listOf("Product")).selections(ProductInStoreFragmentSelections.__root).build()
  )

  /**
   * Only productId and siteId are bound here, both from operation variables. offerId and
   * userContext are not passed. The result stays nullable, so a missing product arrives as null
   * rather than as a type violation.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("findProductById", Product.type).arguments(listOf(
      CompiledArgument.Builder(Query.__findProductById_productId).value(
        CompiledVariable("productId")
      ).build(),
      CompiledArgument.Builder(Query.__findProductById_siteId).value(
        CompiledVariable("siteId")
      ).build()
    )).selections(__findProductById).build()
  )
}
