/*
 * Describes, as a flat list of Apollo compiled fields, which scalar fields the store delivery
 * fragment selects and whether each may be null. No field here has nested selections, so this one
 * list covers the whole fragment.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDateTime
import com.apollographql.apollo.api.notNull

object StoreDeliveryFragmentSelections {
  /**
   * Only km lacks notNull, so it is the one value in this fragment that may come back null; the
   * other four are required.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availabilityStartDate",
      type = LocalDateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "storeLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "km",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "siteId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isExpress",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
