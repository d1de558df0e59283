/*
 * Describes which fields the getUserAddresses query reads: a list of UserAddress items built from
 * the same AddressInfo fragment selections as getUserAddress. A change to that fragment therefore
 * affects both queries.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.AddressInfoFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.UserAddress

object GetUserAddressesQuerySelections {
  /**
   * __typename is read beside the fragment so each item's UserAddress type condition can be
   * checked.
   */
  private val getUserAddressesSelections: List<CompiledSelection> = listOf(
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
   * Neither the list nor any of its items may be null, and the userType argument reads the
   * operation variable of the same name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUserAddresses",
      type = UserAddress.type.notNull().list().notNull()
    ).arguments(
      listOf(CompiledArgument.Builder(Query.__getUserAddresses_userType).value(CompiledVariable("userType")).build())
    ).selections(
      getUserAddressesSelections
    ).build()

  )
}
