/*
 * Selects the two non-null strings of a thread subject, reasonCode and label, with no nested
 * selections, no __typename and no fragments.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object MKPThreadSubjectFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("reasonCode", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("label", GraphQLString.type.notNull())
    .build()
  )
}
