/*
 * Selects the loyalty state of a cart as two booleans, hasLoyalty and canEarn; both carry
 * notNull(), and the fragment has no nested objects or type conditions.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean

public object CartFidelityFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasLoyalty",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "canEarn",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
