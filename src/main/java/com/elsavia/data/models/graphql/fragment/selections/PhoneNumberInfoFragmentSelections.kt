/*
 * Selects a phone contact: the BaseUserContact fields through UserContactFragmentSelections, then
 * a non-null phoneNumber and an optional phoneNumberType.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object PhoneNumberInfoFragmentSelections {
  /**
   * The BaseUserContact spread applies only when __typename is UserEmail or UserPhoneNumber.
   * phoneNumber and phoneNumberType are selected directly on the object, outside that spread, so
   * they do not depend on the match.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BaseUserContact",
      possibleTypes = listOf(
            "UserEmail",
            "UserPhoneNumber"
          )
    ).selections(UserContactFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "phoneNumber",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "phoneNumberType",
      type = GraphQLString.type
    ).build()
  )
}
