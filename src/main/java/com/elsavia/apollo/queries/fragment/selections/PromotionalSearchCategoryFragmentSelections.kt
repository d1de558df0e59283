/*
 * Lists the scalar fields a promotional search category reads, as Apollo compiled selections with
 * no nested objects.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PromotionalSearchCategoryFormat
import com.elsavia.apollo.queries.type.URI

object PromotionalSearchCategoryFragmentSelections {
  /**
   * The imageUrl field carries the alias imageURL, so the response holds its value under the key
   * imageURL while the server field stays imageUrl. format, name and redirectUrl are notNull, and
   * the other two may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accessibilityLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "format",
      type = PromotionalSearchCategoryFormat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = URI.type
    )
    .alias("imageURL")
    .build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "redirectUrl",
      type = URI.type.notNull()
    ).build()
  )
}
