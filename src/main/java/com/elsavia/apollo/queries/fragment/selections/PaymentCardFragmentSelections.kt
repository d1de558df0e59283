/*
 * Lists the flat fields a payment card fragment reads: identifier, brand, masked number, holder
 * name, expiry string and expired flag. All six are marked non-null, so a response that leaves any
 * of them null is treated as an error.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.GraphQLID
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.PaymentCardBrand

public object PaymentCardFragmentSelections {
  /**
   * expiry is selected as a plain string, and whether the card has lapsed is read from the
   * separate isExpired field rather than derived from expiry here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type =
          GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "brand",
      type =
          PaymentCardBrand.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "maskedNumber",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "holderName",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "expiry",
      type =
          GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isExpired",
      type =
          GraphQLBoolean.type.notNull()
    ).build()
  )
}
