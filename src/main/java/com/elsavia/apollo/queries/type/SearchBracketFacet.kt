/*
 * Schema object type SearchBracketFacet, registered as implementing the SearchFacet interface
 * type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchBracketFacet {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("SearchBracketFacet").interfaces(listOf(SearchFacet.type)).build()
  }
}
