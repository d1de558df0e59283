/*
 * Lists the two fields of the legal-warranty fragment as Apollo compiled selections, and both are
 * declared non-null: duration as an Int and includeMovement as a Boolean. A null in the response
 * for either field violates its declared type.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLInt

object LegalWarrantyFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "includeMovement",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )
}
