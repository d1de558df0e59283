/*
 * Schema union SearchContextDetails, whose possible types are SearchContextOpecoDetails and
 * SearchContextCategoryDetails.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class SearchContextDetails {
  companion object {
    val type: UnionType =
      UnionType("SearchContextDetails", SearchContextOpecoDetails.type, SearchContextCategoryDetails.type)
  }
}
