/*
 * Selects an ad image's url, declared non-null with the URI scalar type, and an optional
 * redirectUrl of the same type.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.URI

object ProductsAdImageMediaFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "redirectUrl",
      type = URI.type
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = URI.type.notNull()
    ).build()
  )
}
