/*
 * Provides the Apollo ObjectType descriptor named ProductAndSuggestionsAdContent, declared without
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ProductAndSuggestionsAdContent {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "ProductAndSuggestionsAdContent"
    ).build()
  }
}
