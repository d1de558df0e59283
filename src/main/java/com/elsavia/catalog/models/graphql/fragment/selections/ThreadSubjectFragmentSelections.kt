/*
 * Lists the fields requested for a thread subject fragment: a label and a reason code, both
 * non-null strings with no nested selections.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLString

object ThreadSubjectFragmentSelections {
  /**
   * Only leaf fields are selected, so this object needs no private selection lists.
   */
  val root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "label",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "reasonCode",
                  type = GraphQLString.type.notNull()
              )
              .build()
      )
}
