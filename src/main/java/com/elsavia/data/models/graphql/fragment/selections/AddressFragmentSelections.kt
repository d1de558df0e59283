/*
 * Declares the address fragment's selection tree for Apollo's runtime, with two nested objects.
 * The location and information objects reuse other fragments' root lists behind type conditions,
 * so a change to LocationFragmentSelections or AddressInformationFragmentSelections changes what
 * is requested here too.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.AddressInformation
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.Location

object AddressFragmentSelections {
  /**
   * Selects __typename next to a fragment whose only possible type is Location, so the returned
   * type can be matched against that condition before LocationFragmentSelections applies.
   */
  private val __location: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Location",
      possibleTypes = listOf("Location")
    )
    .selections(LocationFragmentSelections.__root)
    .build()
  )

  /**
   * Uses the same pattern as __location for the optional information object, adding the access and
   * parking fields from AddressInformationFragmentSelections.
   */
  private val __information: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AddressInformation",
      possibleTypes = listOf("AddressInformation")
    )
    .selections(AddressInformationFragmentSelections.__root)
    .build()
  )

  /**
   * Fields wrapped in notNull are required: location, postalCode, addressDepartment,
   * addressCountry and streetAddress. The fields information, addressLocality and
   * outsideInformation may be null; for example, a null information carries none of the
   * __information fields.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "location",
      type = Location.type.notNull()
    )
    .selections(__location)
    .build(),
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "information",
      type = AddressInformation.type
    )
    .selections(__information)
    .build(),
    CompiledField.Builder(
      name = "addressLocality",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "addressDepartment",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "addressCountry",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "outsideInformation",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "streetAddress",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
