/*
 * Lists the nine scalar fields read for a billing address, with no nested objects or type
 * conditions.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

public object BillingAddressFragmentSelections {
  /**
   * The three company fields use the plain nullable String type and may come back null, while the
   * other six carry notNull(). Entries are sorted by name, and a new field needs its own Builder
   * entry with the matching nullability.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "companyCategory",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "companyName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "companyType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "familyName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "givenName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "streetAddress",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
