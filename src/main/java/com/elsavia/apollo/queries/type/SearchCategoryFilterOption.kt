/*
 * Holds the schema object type SearchCategoryFilterOption, declared without any implemented
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchCategoryFilterOption {
  companion object {
    val type: ObjectType =
      ObjectType.Builder("SearchCategoryFilterOption").build()
  }
}
