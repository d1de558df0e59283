/*
 * Declares the selection tree for getContactConfiguration: one non-null ContactConfiguration
 * object whose fields come entirely from ContactConfigurationFragmentSelections, reached through
 * an inline fragment.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.ContactConfigurationFragmentSelections
import com.elsavia.apollo.queries.type.ContactConfiguration
import com.elsavia.apollo.queries.type.GraphQLString

object GetContactConfigurationQuerySelections {
  /**
   * __typename is selected next to the fragment so the returned type can be compared with
   * possibleTypes before the fragment's fields are applied.
   */
  private val __getContactConfiguration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
        typeCondition = "ContactConfiguration",
        possibleTypes = listOf("ContactConfiguration")
    ).selections(ContactConfigurationFragmentSelections.__root)
        .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "getContactConfiguration",
        type = ContactConfiguration.type.notNull()
    ).selections(__getContactConfiguration)
        .build()
  )
}
