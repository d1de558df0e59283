/*
 * Holds the compiled selection tree for linkCart. root selects a non-null Cart named
 * createLinkedCart, whose fields are a non-null id string and a non-null totalQuantity int,
 * matching the operation text.
 */
package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Cart

object LinkCartMutationSelections {
  /**
   * This list must stay above root, because object properties initialize in order and root reads
   * it.
   */
  private val createLinkedCart: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = CompiledStringType.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalQuantity", 
      type = CompiledIntType.notNull()
    ).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createLinkedCart", 
      type = Cart.type.notNull()
    ).selections(
      selections = createLinkedCart
    ).build()
  )
}
