/*
 * Declares the scalar selections of a company address fragment, all typed as GraphQL strings,
 * which the company fragment reaches through its address field. No nested objects are selected, so
 * the list needs no __typename entry or sub-selections.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLString

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "RedundantGetter", "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE")
object CompanyAddressFragmentSelections {
  /**
   * Only address, city and zipCode carry CompiledNotNullType. The other six fields (cedexCode,
   * cedexLabel, cityCode, complement, countryCode, postalBox) are nullable, so an address may lack
   * any of them.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "cedexCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cedexLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "cityCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "complement",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "countryCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postalBox",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "zipCode",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
  )
}
