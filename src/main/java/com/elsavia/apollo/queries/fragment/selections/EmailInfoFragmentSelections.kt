/*
 * Selects an email contact: __typename, the shared contact fields from
 * UserContactFragmentSelections, and a non-null email string. The spread's condition names
 * BaseUserContact but lists UserEmail and UserPhoneNumber as possible types, so its fields apply
 * when __typename is either of those.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object EmailInfoFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename", type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "BaseUserContact", possibleTypes = listOf("UserEmail", "UserPhoneNumber")
    ).selections(com.elsavia.apollo.queries.fragment.selections.UserContactFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "email", type = GraphQLString.type.notNull()
    ).build()
  )
}
