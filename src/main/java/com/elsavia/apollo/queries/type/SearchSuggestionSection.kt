/*
 * Declares the GraphQL union SearchSuggestionSection for Apollo; its possible members are the five
 * section object types passed to UnionType, reusing each one's companion descriptor.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class SearchSuggestionSection {
  companion object {
    val `type`: UnionType = UnionType(
        name = "SearchSuggestionSection",
        SearchSuggestPopularSearchSection.`type`,
        SearchSuggestBrandSection.`type`,
        SearchSuggestTopProductSection.`type`,
        SearchSuggestQuerySection.`type`,
        SearchSuggestProductSection.`type`
    )
  }
}
