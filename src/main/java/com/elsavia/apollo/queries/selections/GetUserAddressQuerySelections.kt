/*
 * Defines the compiled selections of the getUserAddress query: one UserAddress looked up by the
 * addressId variable, its fields drawn from the shared address-info fragment, which the plural
 * address query in this package reuses as well.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.AddressInfoFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Query
import com.elsavia.apollo.queries.type.UserAddress

public object GetUserAddressQuerySelections {
  /**
   * __typename plus the fragment spread; both the type condition and the possible types name only
   * UserAddress.
   */
  private val __getUserAddress = listOf(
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
   * The field type has no notNull(), so a null address is an accepted response and callers must
   * handle it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUserAddress",
      type = UserAddress.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        Query.__getUserAddress_addressId
      ).value(CompiledVariable("addressId")).build()
    )).selections(__getUserAddress).build()
  )
}
