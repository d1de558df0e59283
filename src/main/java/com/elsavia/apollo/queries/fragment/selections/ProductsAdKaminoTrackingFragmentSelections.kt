/*
 * Selects five tracking URLs for a products ad, all nullable URI values, so any subset of them may
 * be missing. ProductsAdFragmentSelections reaches this list through its kaminoTracking
 * sub-selection once __typename matches ProductsAdKaminoTracking.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.URI

object ProductsAdKaminoTrackingFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "clickedUrl",
      type = URI.type
    ).build(),
    CompiledField.Builder(
      name = "loadedUrl",
      type = URI.type
    ).build(),
    CompiledField.Builder(
      name = "videoPlayedUrl",
      type = URI.type
    ).build(),
    CompiledField.Builder(
      name = "viewDurationUrl",
      type = URI.type
    ).build(),
    CompiledField.Builder(
      name = "viewedUrl",
      type = URI.type
    ).build()
  )
}
