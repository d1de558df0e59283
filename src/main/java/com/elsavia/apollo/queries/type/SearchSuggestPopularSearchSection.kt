/*
 * Describes the GraphQL object type SearchSuggestPopularSearchSection for Apollo;
 * SearchSuggestionSection lists it as a union member.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestPopularSearchSection {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestPopularSearchSection").build()
  }
}
