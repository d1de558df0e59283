/*
 * Selects the origin of a purchase: a nullable origin string and a required purchaseType typed as
 * PurchaseOriginType. Neither field is an object, so no __typename or nested fragment is needed.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PurchaseOriginType

public object PurchaseOriginFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "origin",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "purchaseType",
      type = PurchaseOriginType.type.notNull()
    ).build()
  )
}
