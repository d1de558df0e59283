/*
 * Defines the compiled selections of the getUserAddresses query: a non-null list of non-null
 * UserAddress objects requested with the userType variable, each read through the same
 * address-info fragment as the single-address query, so a change to that fragment affects both.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.AddressInfoFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.UserAddress

public object GetUserAddressesQuerySelections {
  /**
   * Repeated for each list element; __typename lets each element be checked against the
   * UserAddress condition before the fragment fields are read.
   */
  private val __getUserAddresses = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserAddress",
      possibleTypes = listOf(
        "UserAddress"
      )
    ).selections(
      selections = AddressInfoFragmentSelections.__root
    ).build()
  )

  /**
   * Neither the list nor its entries may be null; userType is the only argument and is bound by
   * variable name.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUserAddresses",
      type = UserAddress.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__getUserAddresses_userType
      ).value(CompiledVariable("userType")).build()
    )).selections(__getUserAddresses).build()
  )
}
