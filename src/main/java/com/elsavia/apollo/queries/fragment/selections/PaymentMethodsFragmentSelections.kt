/*
 * Describes, as a flat list of Apollo compiled selections, the five scalar fields read from a
 * payment-method object. Other selection objects spread this list inside a fragment node instead
 * of repeating the fields.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.OffsetDateTime

object PaymentMethodsFragmentSelections {
  /**
   * No field here is marked notNull, so any of the five may come back null, including the
   * OffsetDateTime creation date.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contractType",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "creationDate",
      type = OffsetDateTime.type
    ).build(),
    CompiledField.Builder(
      name = "merchantAccount",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "paymentBrand",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "subscriptionType",
      type = GraphQLString.type
    ).build()
  )
}
