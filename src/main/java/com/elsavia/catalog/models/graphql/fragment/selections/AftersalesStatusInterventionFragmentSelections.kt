/*
 * Lists the code, date and label fields of an intervention status, all non-null, as one flat
 * CompiledSelection list that AftersalesInterventionFragmentSelections reuses for each status
 * item.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.LocalDate

object AftersalesStatusInterventionFragmentSelections {
  /**
   * Every field here is a leaf with no nested selections. Accessing root from another object
   * triggers this object's initialization first, so the list is built before it is read.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "date",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
