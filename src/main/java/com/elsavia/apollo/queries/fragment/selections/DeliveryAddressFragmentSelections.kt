/*
 * Lists the nine address and contact fields that a delivery address selection asks for, as
 * CompiledSelection entries that Apollo can walk field by field when it reads response data, for
 * example into its normalized cache. Each field is a nullable String, so any of them may come back
 * null.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLString

object DeliveryAddressFragmentSelections {
  /**
   * Holds only scalar fields, so it needs no __typename and no nested selection list; an
   * object-typed field added here would need its own sub-selection list.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addressCountry",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "addressLocality",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cityCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "familyName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "givenName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "streetAddress",
      type = GraphQLString.type
    ).build()
  )
}
