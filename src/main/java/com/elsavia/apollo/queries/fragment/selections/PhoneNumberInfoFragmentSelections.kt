/*
 * Lists the selections for a phone-number contact: __typename, the shared user-contact fields
 * through a fragment covering both contact types, then the number itself and its type.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object PhoneNumberInfoFragmentSelections {
  /**
   * The fields of UserContactFragmentSelections sit alongside the two phone fields at the same
   * level. phoneNumber is non-null, while phoneNumberType may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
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
    ).selections(
      selections = UserContactFragmentSelections.__root
    ).build(),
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
