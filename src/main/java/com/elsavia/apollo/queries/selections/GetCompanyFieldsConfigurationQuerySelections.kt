/*
 * Describes, as a nested tree of field selections, what the getCompanyFieldsConfiguration query
 * asks for: a non-null list of configurations, each with a field name and its values, and each
 * value carrying a code, a label and its functions. The private lists are built bottom-up, so each
 * parent field passes an already-built child list to selections(), and only __root is public.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.CompanyFieldConfiguration
import com.elsavia.apollo.queries.type.CompanyFieldValue
import com.elsavia.apollo.queries.type.CompanyFieldValueFunction
import com.elsavia.apollo.queries.type.GraphQLString

object GetCompanyFieldsConfigurationQuerySelections {
  /**
   * Kotlin runs object property initializers in textual order, so this leaf list must stay above
   * __values, which reads it; moved below, __values would read it before it is set.
   */
  private val __functions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "code",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "label",
        type = GraphQLString.type.notNull()
    ).build()
  )

  private val __values: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "code",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "label",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "functions",
        type = CompanyFieldValueFunction.type.notNull().list().notNull()
    ).selections(__functions)
        .build()
  )

  private val __getCompanyFieldsConfiguration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "field",
        type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "values",
        type = CompanyFieldValue.type.notNull().list().notNull()
    ).selections(__values)
        .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "getCompanyFieldsConfiguration",
        type = CompanyFieldConfiguration.type.notNull().list().notNull()
    ).selections(__getCompanyFieldsConfiguration)
        .build()
  )
}
