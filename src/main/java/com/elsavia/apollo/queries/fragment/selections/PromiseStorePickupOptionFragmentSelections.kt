/*
 * Describes, as Apollo compiled selections, which fields a store pickup option fragment reads. The
 * metadata sub-object is read through the selections of PromiseMetadataFragmentSelections. __root
 * is the public list, and __metadata is only the nested set used for the metadata field.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime
import com.elsavia.apollo.queries.type.PromiseMetadata
import com.elsavia.apollo.queries.type.PromiseStorePickupMethod
import com.elsavia.apollo.queries.type.PromiseStorePickupReadiness

object PromiseStorePickupOptionFragmentSelections {
  /**
   * Declared before __root because object properties initialise top to bottom, and __root reads
   * this list while it is built. The __typename field lets the runtime check the inline fragment's
   * type condition.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PromiseMetadata",
      possibleTypes = listOf("PromiseMetadata")
    )
    .selections(PromiseMetadataFragmentSelections.__root)
    .build()
  )

  /**
   * availableFrom is the only field here that may be null; the other three are marked notNull.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "availableFrom",
      type = OffsetDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = PromiseMetadata.type.notNull()
    )
    .selections(__metadata)
    .build(),
    CompiledField.Builder(
      name = "method",
      type = PromiseStorePickupMethod.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "readiness",
      type = PromiseStorePickupReadiness.type.notNull()
    ).build()
  )
}
