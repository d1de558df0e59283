/*
 * Describes, as Apollo compiled selections, the fields requested for a service offer fragment: its
 * id, label, long and short descriptions and a selling price. The private lists are nested
 * selection sets and must stay above root, because Kotlin runs an object's property initializers
 * top to bottom and root reads them while it is built. Both price amounts request __typename and
 * then spread the shared Amount fragment, so the amount fields are defined once in
 * AmountFragmentSelections.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Amount
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.SellingPrice

object ServiceFragmentSelections {
  /**
   * Selection set under currentAmountWithVAT. __typename is requested first so that the spread
   * below, limited to the Amount type, can be matched against the type name of the returned
   * object.
   */
  private val currentAmountWithVAT: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "Amount",
                  possibleTypes = listOf("Amount")
              )
              .selections(
                  selections = AmountFragmentSelections.root
              )
              .build()
      )

  /**
   * Same entries as currentAmountWithVAT, held as a separate list so that editing one price's
   * selections leaves the other unchanged.
   */
  private val currentAmountWithoutVAT: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledFragment.Builder(
                  typeCondition = "Amount",
                  possibleTypes = listOf("Amount")
              )
              .selections(
                  selections = AmountFragmentSelections.root
              )
              .build()
      )

  /**
   * Both amounts are declared non-null, so a response where either one is null does not fit this
   * selection.
   */
  private val sellingPrice: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "currentAmountWithVAT",
                  type = Amount.type.notNull()
              )
              .selections(
                  selections = currentAmountWithVAT
              )
              .build(),
          CompiledField.Builder(
                  name = "currentAmountWithoutVAT",
                  type = Amount.type.notNull()
              )
              .selections(
                  selections = currentAmountWithoutVAT
              )
              .build()
      )

  /**
   * Entry point that other selection sets use to spread this fragment. Every field at this level
   * is non-null, and only sellingPrice carries nested selections.
   */
  val root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder(
                  name = "offerId",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "label",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "longDescription",
                  type = GraphQLString.type.notNull()
              )
              .build(),
          CompiledField.Builder(
                  name = "sellingPrice",
                  type = SellingPrice.type.notNull()
              )
              .selections(
                  selections = sellingPrice
              )
              .build(),
          CompiledField.Builder(
                  name = "shortDescription",
                  type = GraphQLString.type.notNull()
              )
              .build()
      )
}
