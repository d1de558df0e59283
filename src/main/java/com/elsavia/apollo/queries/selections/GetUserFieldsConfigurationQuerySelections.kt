/*
 * Lists the compiled selections for the argument-free getUserFieldsConfiguration query, which
 * returns a non-null list of configurations, each pairing a non-null field type with a non-null
 * list of values. Unlike most queries here it spells out its fields inline instead of using a
 * fragment, so its lists are built from the innermost outward: values, then each configuration,
 * then the root.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.UserFieldConfiguration
import com.elsavia.apollo.queries.type.UserFieldType
import com.elsavia.apollo.queries.type.UserFieldValue

public object GetUserFieldsConfigurationQuerySelections {
  /**
   * Each value has a required code and long label; shortLabel is nullable, so callers must handle
   * its absence.
   */
  private val __values = listOf(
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
   * Nests __values under the values field; __values is declared first so it is already initialized
   * when this list is built.
   */
  private val __getUserFieldsConfiguration = listOf(
    CompiledField.Builder(
      name = "field",
      type = UserFieldType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "values",
      type = UserFieldValue.type.notNull().list().notNull()
    ).selections(__values).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getUserFieldsConfiguration",
      type = UserFieldConfiguration.type.notNull().list().notNull()
    ).selections(__getUserFieldsConfiguration).build()
  )
}
