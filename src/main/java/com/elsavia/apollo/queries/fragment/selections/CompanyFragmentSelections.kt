/*
 * Describes the selections of a company fragment: identity fields, VAT and registration data, a
 * date-time and a nested address. The address object is selected through the private __address
 * list, which requests __typename and then applies CompanyAddressFragmentSelections.__root under a
 * CompanyAddress type condition. Because __root reads __address during initialization, the private
 * list must stay declared above it.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.CompanyAddress
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.LocalDateTime

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "PropertyName", "RedundantVisibilityModifier", "RedundantVisibilityModifier",
    "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "RedundantGetter", "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE")
object CompanyFragmentSelections {
  /**
   * possibleTypes has the single entry CompanyAddress, so the fragment applies to any address
   * whose __typename is CompanyAddress.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CompanyAddress",
      possibleTypes = listOf("CompanyAddress")
    ).selections(
      selections = CompanyAddressFragmentSelections.__root
    ).build(),
  )

  /**
   * address, companyId and companyName are non-null. category, inseeUpdatedDate (a LocalDateTime
   * scalar), intraCommunityVat, noSiret (a boolean) and siret may all be null, so a company can
   * arrive with neither siret nor noSiret set.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address",
      type = CompiledNotNullType(CompanyAddress.type)
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "category",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "companyId",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "companyName",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "inseeUpdatedDate",
      type = LocalDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "intraCommunityVat",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "noSiret",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "siret",
      type = GraphQLString.type
    ).build(),
  )
}
