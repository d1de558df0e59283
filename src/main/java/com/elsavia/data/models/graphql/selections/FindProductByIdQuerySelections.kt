/*
 * Describes the response shape of the query that loads one product. findProductById is called with
 * four arguments bound to variables, and its result carries __typename and the ProductFragment
 * fields.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.ProductFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Product
import com.elsavia.data.models.graphql.type.Query

object FindProductByIdQuerySelections {
  /**
   * __typename sits beside the fragment so that the object's concrete type can be checked against
   * the fragment's single possible type, Product.
   */
  private val __findProductById: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
  CompiledFragment.Builder("Product", listOf("Product")).selections(ProductFragmentSelections.__root).build()
  )

  /**
   * The field type is a nullable Product, so a null result is a valid response. offerId,
   * productId, siteId and userContext are each a CompiledVariable, read from the operation's
   * variables by name. Each name here must match the variable the operation declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("findProductById", Product.type).arguments(listOf(
      CompiledArgument.Builder(Query.__findProductById_offerId).value(
        CompiledVariable("offerId")
      ).build(),
      CompiledArgument.Builder(Query.__findProductById_productId).value(
        CompiledVariable("productId")
      ).build(),
      CompiledArgument.Builder(Query.__findProductById_siteId).value(
        CompiledVariable("siteId")
      ).build(),
      CompiledArgument.Builder(Query.__findProductById_userContext).value(
        CompiledVariable("userContext")
      ).build()
    )).selections(__findProductById).build()
  )
}
