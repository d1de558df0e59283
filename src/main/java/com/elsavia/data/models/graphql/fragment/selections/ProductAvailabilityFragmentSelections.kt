/*
 * Specifies the availability selections: a non-null boolean for restock-alert subscription and an
 * optional stock object whose fields come from the ProductStockAvailability fragment.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.ProductStockAvailability

object ProductAvailabilityFragmentSelections {
  private val stock: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductStockAvailability",
      possibleTypes = listOf("ProductStockAvailability")
    ).selections(
      selections = ProductStockAvailabilityFragmentSelections.__root
    ).build()
  )

  /**
   * stock has no notNull(), so availability data may arrive without any stock object.
   * canSubscribeRestockAlert, by contrast, must always be present as true or false.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "canSubscribeRestockAlert",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "stock",
      type = ProductStockAvailability.type
    ).selections(stock).build()
  )
}
