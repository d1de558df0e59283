/*
 * Lists the two fields a promo code push fragment reads, code and imageUrl. Both are strings
 * marked notNull, so neither may come back null.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object PromoCodePushFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
