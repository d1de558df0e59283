/*
 * Selects a content push's image URL, which is required, and its optional redirect URL.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLString

public object ContentPushFragmentSelections {
 /**
  * imageUrl is non-null while redirectUrl is nullable, so a push can carry an image with no
  * redirect target.
  */
 public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "imageUrl",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "redirectUrl",
        type = GraphQLString.type
      ).build()
  )
}
