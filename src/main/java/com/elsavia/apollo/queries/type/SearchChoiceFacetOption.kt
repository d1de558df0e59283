/*
 * Interface type implemented by the Color, Rating and Simple facet options.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.InterfaceType

class SearchChoiceFacetOption {
  companion object {
    val type: InterfaceType =
      InterfaceType.Builder("SearchChoiceFacetOption").build()
  }
}
