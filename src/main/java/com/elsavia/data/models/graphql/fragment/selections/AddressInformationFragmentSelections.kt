/*
 * Selection set of the address-information fragment: two nullable strings, access and parking,
 * with no nested objects; AddressFragmentSelections embeds it under information.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString

object AddressInformationFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "access",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "parking",
      type = GraphQLString.type
    ).build()
  )
}
