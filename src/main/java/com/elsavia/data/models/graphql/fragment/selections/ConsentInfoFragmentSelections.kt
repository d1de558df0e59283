/*
 * Selects a consent record's type, granted flag and name, with no nested objects or type
 * conditions.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString

public object ConsentInfoFragmentSelections {
 /**
  * No __typename is selected here. All three fields are declared non-null, so a response with a
  * null in any of them does not fit this selection.
  */
 public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "consentType",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "granted",
        type = GraphQLBoolean.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "name",
        type = GraphQLString.type.notNull()
      ).build()
  )
}
