/*
 * Describes the GraphQL object type SearchSuggestQuerySection for Apollo; it is a
 * SearchSuggestionSection union member.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchSuggestQuerySection {
  companion object {
    val `type`: ObjectType = ObjectType.Builder(name = "SearchSuggestQuerySection").build()
  }
}
