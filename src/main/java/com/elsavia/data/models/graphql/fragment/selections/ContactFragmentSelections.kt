/*
 * Selects the contact fields phone, email and faxNumber, each a nullable string.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.data.models.graphql.type.GraphQLString

public object ContactFragmentSelections {
 /**
  * Every field is a flat nullable string with no sub-selection, so any mix of the three may come
  * back null.
  */
 public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "phone",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "email",
        type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
        name = "faxNumber",
        type = GraphQLString.type
      ).build()
  )
}
