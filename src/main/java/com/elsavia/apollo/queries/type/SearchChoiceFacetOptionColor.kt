/*
 * Schema object type SearchChoiceFacetOptionColor, one implementation of the
 * SearchChoiceFacetOption interface type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchChoiceFacetOptionColor {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("SearchChoiceFacetOptionColor").interfaces(listOf(SearchChoiceFacetOption.type)).build()
  }
}
