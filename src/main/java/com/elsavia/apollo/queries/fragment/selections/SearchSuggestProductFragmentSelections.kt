/*
 * Lists what a product suggestion needs: the pimId, brand, imageUrl and name strings, all
 * non-null, and a non-null price object. The price fields come from
 * SearchSuggestProductPriceFragmentSelections once its __typename matches
 * SearchSuggestProductPrice.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SearchSuggestProductPrice

object SearchSuggestProductFragmentSelections {
  /**
   * Only the __typename check lives here; changing which price fields are read means editing
   * SearchSuggestProductPriceFragmentSelections.
   */
  private val __price: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledFragment.Builder(
      typeCondition = "SearchSuggestProductPrice",
      possibleTypes = listOf("SearchSuggestProductPrice")
  )
  .selections(SearchSuggestProductPriceFragmentSelections.__root)
  .build()
  )

  /**
   * Every field here is non-null, so a suggestion missing any of them, including price, does not
   * fit this selection.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "pimId",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
  ).build(),
      CompiledField.Builder(
      name = "price",
      type = SearchSuggestProductPrice.type.notNull()
  )
  .selections(__price)
  .build()
  )
}
