/*
 * Lists the flat selection set of the address-info fragment for Apollo's runtime: sixteen scalar
 * fields, with no nested objects or fragments.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString

object AddressInfoFragmentSelections {
  /**
   * Eight fields are required through notNull: addressType, city, country, isDefault, civility,
   * firstName, lastName and address. The other eight may be null: id, complement, suite1, suite2,
   * phoneNumber, zipCode, canBeUpdated and localizationCode. id is the only Int, and isDefault and
   * canBeUpdated are the only Booleans; the first is required and the second nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addressType",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "country",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "isDefault",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "civility",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lastName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "address",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "complement",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "suite1",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "suite2",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "zipCode",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "canBeUpdated",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "localizationCode",
      type = GraphQLString.type
    ).build()
  )
}
