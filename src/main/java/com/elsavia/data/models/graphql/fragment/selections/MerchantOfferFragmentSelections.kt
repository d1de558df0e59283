/*
 * Describes, as Apollo compiled selections, the fields a merchant offer fragment reads: eight
 * scalar fields taken directly, then five object fields whose sub-selections reuse the root lists
 * of the compliance, condition, price, tax and buyable fragment objects. The offer's selection
 * tree is therefore built by composing those other objects' lists rather than repeating their
 * fields. The private lists must stay above __root, because an object's properties are initialised
 * top to bottom and __root reads them while it is being built.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Buyable
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.OfferCompliance
import com.elsavia.data.models.graphql.type.Price
import com.elsavia.data.models.graphql.type.ProductCondition
import com.elsavia.data.models.graphql.type.Tax

object MerchantOfferFragmentSelections {
  /**
   * Sub-selection for offerCompliance. __typename is selected first so that the type condition of
   * the fragment beside it can be checked. possibleTypes holds only OfferCompliance, so
   * OfferComplianceFragmentSelections' fields apply only when the returned object is of exactly
   * that type.
   */
  private val __offerCompliance = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "OfferCompliance",
      possibleTypes = listOf("OfferCompliance")
    ).selections(OfferComplianceFragmentSelections.__root).build()
  )

  /**
   * The same two-part shape as above, applied to the condition object through
   * ProductConditionFragmentSelections.
   */
  private val __offerCondition = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ProductCondition",
      possibleTypes = listOf("ProductCondition")
    ).selections(ProductConditionFragmentSelections.__root).build()
  )

  /**
   * This is the price sub-selection. offerPrice is the only nested field in __root whose type is
   * marked notNull, so it is the one object sub-tree an offer is described as always having; the
   * other four may be null.
   */
  private val __offerPrice = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Price",
      possibleTypes = listOf("Price")
    ).selections(PriceFragmentSelections.__root).build()
  )

  private val __offerTax = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Tax",
      possibleTypes = listOf("Tax")
    ).selections(TaxFragmentSelections.__root).build()
  )

  private val __buyable = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Buyable",
      possibleTypes = listOf("Buyable")
    ).selections(BuyableFragmentSelections.__root).build()
  )

  /**
   * Nullability is carried in each field's type. For example, merchantLabel uses
   * GraphQLString.type.notNull(), while merchantSlug uses plain GraphQLString.type, so only
   * merchantSlug may be absent. warranty, isEligibleBuyback and merchantGrade are nullable as
   * well; offerId, isMarketPlace and isB2L are not.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "offerId",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "merchantLabel",
        type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "merchantSlug",
        type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
        name = "isMarketPlace",
        type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "isB2L",
        type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
        name = "warranty",
        type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
        name = "isEligibleBuyback",
        type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
        name = "merchantGrade",
        type = GraphQLFloat.type
    )
    .build(),
    CompiledField.Builder(
        name = "offerCompliance",
        type = OfferCompliance.type
    )
    .selections(__offerCompliance).build(),
    CompiledField.Builder(
        name = "offerCondition",
        type = ProductCondition.type
    )
    .selections(__offerCondition).build(),
    CompiledField.Builder(
        name = "offerPrice",
        type = Price.type.notNull()
    )
    .selections(__offerPrice).build(),
    CompiledField.Builder(
        name = "offerTax",
        type = Tax.type
    )
    .selections(__offerTax).build(),
    CompiledField.Builder(
        name = "buyable",
        type = Buyable.type
    )
    .selections(__buyable).build()
  )
}
