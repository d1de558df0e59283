/*
 * Describes which fields the getUserInfo query reads: a UserData object with no arguments,
 * expanded through the UserInfo fragment selections along with __typename.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.fragment.selections.UserInfoFragmentSelections
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.UserData

object GetUserInfoQuerySelections {
  /**
   * __typename lets the UserData type condition of the fragment be checked against the returned
   * object.
   */
  private val getUserInfoSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      "UserData",
      listOf("UserData")
    ).selections(
      UserInfoFragmentSelections.__root
    ).build()

  )

  /**
   * The type has no notNull(), so the query's result may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUserInfo",
      type = UserData.type
    ).selections(
      getUserInfoSelections
    ).build()

  )
}
