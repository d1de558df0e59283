/*
 * Lists, as Apollo compiled selections, the six scalar fields read from a contact address object;
 * the contact and summary selections both reuse this list through __root.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLString

public object SupportInterventionContactAddressFragmentSelections {
  /**
   * All six are nullable strings, so any of them may come back null, and each name must match the
   * schema field name exactly.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "complement1",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "complement2",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build()
  )
}
