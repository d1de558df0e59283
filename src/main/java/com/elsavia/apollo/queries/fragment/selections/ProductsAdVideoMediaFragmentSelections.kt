/*
 * Describes a video media item as an optional string mimeType and a required url of the URI type,
 * with no nested selections; the masthead content selections reuse __root for their foreground
 * video.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.URI

object ProductsAdVideoMediaFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "mimeType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = URI.type.notNull()
    ).build()
  )
}
