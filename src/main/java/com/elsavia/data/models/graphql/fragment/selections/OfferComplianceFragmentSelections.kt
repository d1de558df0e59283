/*
 * Lists the three fields read for an offer compliance entry: subtitle, title and value. All are
 * non-null strings. MerchantOfferFragmentSelections reuses this list as the contents of its
 * offerCompliance sub-selection.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

object OfferComplianceFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "subtitle",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "title",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "value",
        type = GraphQLString.type.notNull()
    )
    .build()
  )
}
