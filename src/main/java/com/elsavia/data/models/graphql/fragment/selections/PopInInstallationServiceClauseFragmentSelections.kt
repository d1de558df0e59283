/*
 * Lists the three fields read for an installation-service clause: status and text are wrapped in
 * notNull and must be present, while focus is a nullable string, and with no nested object no
 * __typename is needed.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.StatusTypeIcon

object PopInInstallationServiceClauseFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "focus",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = StatusTypeIcon.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
