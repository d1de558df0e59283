/*
 * Provides the SearchActiveFilters ObjectType descriptor, built in the companion object with only
 * the type name.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SearchActiveFilters {
  companion object {
    val type: ObjectType = ObjectType.Builder("SearchActiveFilters").
        build()
  }
}
