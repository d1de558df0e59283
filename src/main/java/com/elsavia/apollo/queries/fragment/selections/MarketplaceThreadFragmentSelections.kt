/*
 * Describes a marketplace thread summary as three required leaf fields: the thread id, the
 * external sale id and the boolean userHasAnswer. Unlike the thread details selections, it has no
 * subject or messages, so it fetches no nested objects.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString

object MarketplaceThreadFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "threadId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "externalSaleId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userHasAnswer",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
