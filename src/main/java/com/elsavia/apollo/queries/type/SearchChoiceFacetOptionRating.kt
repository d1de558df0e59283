/*
 * Schema object type SearchChoiceFacetOptionRating, another implementation of the
 * SearchChoiceFacetOption interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchChoiceFacetOptionRating {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("SearchChoiceFacetOptionRating").interfaces(listOf(SearchChoiceFacetOption.type)).build()
  }
}
