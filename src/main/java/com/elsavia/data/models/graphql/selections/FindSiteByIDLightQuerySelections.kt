/*
 * Describes, as Apollo compiled selections, a site lookup by ID that asks for four scalar fields
 * directly, with no fragment. __root is the entry point: it names the findSiteById field, binds
 * its siteId argument to the operation variable of the same name, and nests the private field list
 * beneath it. Kotlin builds object properties in textual order, so that list must stay declared
 * above __root.
 */
package com.elsavia.data.models.graphql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLID
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.LocalDate
import com.elsavia.data.models.graphql.type.Query
import com.elsavia.data.models.graphql.type.Site

public object FindSiteByIDLightQuerySelections {
  /**
   * Only closingDate may come back null; siteId, type and label are declared non-null.
   */
  private val __findSiteById: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "siteId",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "closingDate",
      type = LocalDate.type
    )
    .build()
  )

  /**
   * The field type lacks notNull, so a lookup that finds no site can yield null instead of the
   * nested fields.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "findSiteById",
      type = Site.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(Query.__findSiteById_siteId).value(CompiledVariable("siteId")).build()
    ))
    .selections(__findSiteById)
    .build()
  )
}
