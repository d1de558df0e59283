/*
 * Describes which fields the getUserFieldsConfiguration query reads, spelled out field by field
 * with no fragment and no __typename. The query takes no arguments and returns a non-null list of
 * configurations. Each configuration holds a field kind and a non-null list of values.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.UserFieldConfiguration
import com.elsavia.data.models.graphql.type.UserFieldType
import com.elsavia.data.models.graphql.type.UserFieldValue

object GetUserFieldsConfigurationQuerySelections {
  /**
   * code and longLabel are non-null, while shortLabel has no notNull() and may be absent in a
   * response.
   */
  private val valuesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "longLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "shortLabel",
      type = GraphQLString.type
    ).build()

  )

  /**
   * field is a UserFieldType leaf with no sub-selections, while values needs valuesSelections to
   * say which of its fields to read.
   */
  private val getUserFieldsConfigurationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "field",
      type = UserFieldType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "values",
      type = UserFieldValue.type.notNull().list().notNull()
    ).selections(
      valuesSelections
    ).build()

  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUserFieldsConfiguration",
      type = UserFieldConfiguration.type.notNull().list().notNull()
    ).selections(
      getUserFieldsConfigurationSelections
    ).build()

  )
}
