/*
 * Lists the paging fields of a search result, all non-null: the hasNextPage flag and the integers
 * nbProducts, nbProductsPerPage, page and totalNbProducts. It nests no other selection or
 * fragment, so it can be included as is.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLInt

object SearchPageInfoFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nbProducts",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "nbProductsPerPage",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "page",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalNbProducts",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
