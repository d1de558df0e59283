/*
 * Exposes the schema object type SearchCategory, built with no interfaces declared.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SearchCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "SearchCategory").build()
  }
}
