/*
 * Describes the company fragment: a non-null address object plus scalar fields for identifiers,
 * companyName, category, intraCommunityVat, a noSiret boolean and an inseeUpdatedDate. The address
 * field carries the private __address list, which selects __typename and spreads the company
 * address fragment. That list sits above __root because the object's properties initialize in
 * declaration order.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.CompanyAddress
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDateTime

public object CompanyFragmentSelections {
  private val __address: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "CompanyAddress",
        possibleTypes = listOf("CompanyAddress")
      ).selections(CompanyAddressFragmentSelections.__root).build()
  )

  /**
   * companyId and companyName are non-null strings. inseeUpdatedDate uses the custom LocalDateTime
   * scalar type and, like category, intraCommunityVat, noSiret and siret, is nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "address",
        type = CompanyAddress.type.notNull()
      ).selections(__address).build(),
      CompiledField.Builder(
        name = "category",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "companyId",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "companyName",
        type = GraphQLString.type.notNull()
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
      ).build()
  )
}
