/*
 * Holds the leaf selection for a site image, url and alternate text, which the destock and team
 * selections spread into their image fields.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString

public object SiteImageFragmentSelections {
  /**
   * url is never null, while alternateText may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "alternateText",
      type = GraphQLString.type
    ).build()
  )
}
