/*
 * Describes a query with no arguments that returns company field configuration as a three-level
 * tree. Each configuration carries a field name and its values. Each value carries a code, a label
 * and its functions, and each function carries a code and a label. Each level's list is built from
 * the level below it, so the private lists are declared innermost first and __root comes last.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.CompanyFieldConfiguration
import com.elsavia.data.models.graphql.type.CompanyFieldValue
import com.elsavia.data.models.graphql.type.CompanyFieldValueFunction
import com.elsavia.data.models.graphql.type.GraphQLString

public object GetCompanyFieldsConfigurationQuerySelections {
  /**
   * These are the leaf selections inside each value's functions list, and both are declared
   * non-null strings.
   */
  private val __functions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * functions is typed as a non-null list of non-null items. An empty list is still a valid
   * answer, but a null list or a null element is not.
   */
  private val __values: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "functions",
      type = CompanyFieldValueFunction.type.notNull().list().notNull()
    )
    .selections(__functions)
    .build()
  )

  /**
   * Each configuration entry pairs the field string with its non-null list of values.
   */
  private val __getCompanyFieldsConfiguration: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "field",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "values",
      type = CompanyFieldValue.type.notNull().list().notNull()
    )
    .selections(__values)
    .build()
  )

  /**
   * The root is also a non-null list of non-null entries. A response with two configurations, each
   * holding three values, therefore yields six value objects, each with its own functions list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getCompanyFieldsConfiguration",
      type = CompanyFieldConfiguration.type.notNull().list().notNull()
    )
    .selections(__getCompanyFieldsConfiguration)
    .build()
  )
}
