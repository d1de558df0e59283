/*
 * Schema object type SearchChoiceFacet, declared as implementing the SearchFacet interface.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchChoiceFacet {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("SearchChoiceFacet").interfaces(listOf(SearchFacet.type)).build()
  }
}
