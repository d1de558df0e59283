/*
 * Selects the non-null code and label strings of a grade assessment; the shape matches the boolean
 * assessment selections field for field, with no nested selections.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object MarketplaceGradeAssessmentFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("code", GraphQLString.type.notNull())
    .build(),
    CompiledField.Builder("label", GraphQLString.type.notNull())
    .build()
  )
}
