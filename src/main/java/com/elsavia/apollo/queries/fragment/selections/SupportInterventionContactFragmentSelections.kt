/*
 * Describes the contact selection: a nested address object, scalar contact details and two
 * required flags. The address field carries its own sub-selection, __address, which asks for
 * __typename and then splices in the shared address field list under a single-type condition. This
 * way both this selection and the summary selection read the same address fields.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.Civility
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.SupportInterventionContactAddress

public object SupportInterventionContactFragmentSelections {
  /**
   * Must stay declared above __root, since object properties initialize in textual order and
   * __root would otherwise capture null here.
   */
  private val __address: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SupportInterventionContactAddress",
      possibleTypes = listOf(
        "SupportInterventionContactAddress"
      )
    ).selections(
      selections = SupportInterventionContactAddressFragmentSelections.__root
    ).build()
  )

  /**
   * Only isAddressApplicable and isSerialNumberApplicable are non-null; address, civility and
   * every string field may come back null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "address",
      type = SupportInterventionContactAddress.type
    ).selections(__address).build(),
    CompiledField.Builder(
      name = "civility",
      type = Civility.type
    ).build(),
    CompiledField.Builder(
      name = "email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "firstname",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isAddressApplicable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSerialNumberApplicable",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastname",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "serialNumber",
      type = GraphQLString.type
    ).build()
  )
}
