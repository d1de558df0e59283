/*
 * Describes which fields the getUserAddress query reads: one UserAddress, expanded through the
 * AddressInfo fragment selections. The addressId argument is taken from the operation variable of
 * that name.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.AddressInfoFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.UserAddress

object GetUserAddressQuerySelections {
  /**
   * __typename is read with the fragment so its UserAddress type condition can be checked against
   * the result.
   */
  private val getUserAddressSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      "UserAddress",
      listOf("UserAddress")
    ).selections(
      AddressInfoFragmentSelections.__root
    ).build()

  )

  /**
   * The type has no notNull(), so the query's result may be null, for example when no address is
   * returned.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUserAddress",
      type = UserAddress.type
    ).arguments(
      listOf(CompiledArgument.Builder(Query.__getUserAddress_addressId).value(CompiledVariable("addressId")).build())
    ).selections(
      getUserAddressSelections
    ).build()

  )
}
