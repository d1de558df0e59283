/*
 * Selects the fields of an intervention: number, creation date, product name, two booleans, an
 * optional warrantyTypeOut string and a non-null list of statuses. Each status element is read
 * through InterventionStatusFragmentSelections via the __status sub-selection.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.InterventionStatus
import com.elsavia.data.models.graphql.type.LocalDate

object InterventionFragmentSelections {
  /**
   * Declared above __root, which nests it under status during object initialization.
   */
  private val __status: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "InterventionStatus",
      possibleTypes = listOf("InterventionStatus")
    ).selections(InterventionStatusFragmentSelections.__root).build()
  )

  /**
   * status is [InterventionStatus!]!, a list that may be empty but never null, and each element is
   * matched by __typename to the InterventionStatus spread. warrantyTypeOut is the only field
   * without notNull(), so it alone may be null. creationDate is typed with the LocalDate type
   * rather than a plain string.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "number",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "creationDate",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "productName",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "customerClosedIndicator",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = InterventionStatus.type.notNull().list().notNull()
    ).selections(__status).build(),
    CompiledField.Builder(
      name = "warrantyTypeOut",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "highlighted",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
