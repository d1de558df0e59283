/*
 * Gives the compiled selections for the getUserInfo query, which takes no arguments and returns
 * one UserData object read through the shared user-info fragment.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.UserInfoFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.UserData

public object GetUserInfoQuerySelections {
  private val __getUserInfo = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserData",
      possibleTypes = listOf(
        "UserData"
      )
    ).selections(
      selections = UserInfoFragmentSelections.__root
    ).build()
  )

  /**
   * UserData.type lacks notNull(), so a null user is a valid response that callers must handle.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUserInfo",
      type = UserData.type
    ).selections(__getUserInfo).build()
  )
}
