/*
 * Schema object type SearchChoiceFacetOptionSimple, likewise registered as implementing the
 * SearchChoiceFacetOption interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchChoiceFacetOptionSimple {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("SearchChoiceFacetOptionSimple").interfaces(listOf(SearchChoiceFacetOption.type)).build()
  }
}
