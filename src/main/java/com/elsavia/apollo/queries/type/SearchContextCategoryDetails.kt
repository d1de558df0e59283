/*
 * Schema object type SearchContextCategoryDetails, one of the two members of SearchContextDetails.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchContextCategoryDetails {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("SearchContextCategoryDetails").build()
  }
}
