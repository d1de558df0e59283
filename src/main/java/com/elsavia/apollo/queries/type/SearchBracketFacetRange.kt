/*
 * Schema object type SearchBracketFacetRange, built with no interfaces or other settings.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchBracketFacetRange {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("SearchBracketFacetRange").build()
  }
}
