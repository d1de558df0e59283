/*
 * Selects the two required fields read per product document, its ProductDocumentType and URL
 * string; both product fragments use it for their documents lists.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProductDocumentType

object ProductDocumentFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "documentType",
      type = ProductDocumentType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "documentUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
