/*
 * Builds the Apollo selection tree for a product shown as a recommendation: a Product fragment
 * drawn from ProductSummaryFragmentSelections.root plus a required price object. The price subtree
 * matches the one in ProductInStoreFragmentSelections field for field. Its lists belong to this
 * object, though, so editing one tree leaves the other unchanged. Child lists are assigned in init
 * before their parents pass them to selections().
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Amount
import com.elsavia.catalog.models.graphql.type.Discount
import com.elsavia.catalog.models.graphql.type.GraphQLFloat
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Price
import com.elsavia.catalog.models.graphql.type.PriceMeasure

object ProductRecommendationsFragmentSelections {
  private val current: List<CompiledSelection>

  private val strikeout: List<CompiledSelection>

  private val discount: List<CompiledSelection>

  private val price1: List<CompiledSelection>

  private val pricePerUnitOfMeasure: List<CompiledSelection>

  private val price: List<CompiledSelection>

  val root: List<CompiledSelection>
  init {
    // current, strikeout and price1 each pair __typename with the Amount fragment, whose fields
    // come from AmountFragmentSelections.root. The same content is held three times so that every
    // Amount-typed field has its own child list.
    current = listOf(
      CompiledField.Builder("__typename",
          GraphQLString.type.notNull()).
          build(),
      CompiledFragment.Builder(
          "Amount",
          listOf(
            "Amount"
          )
      ).selections(AmountFragmentSelections.root).
          build()
    )    
    strikeout = listOf(
      CompiledField.Builder("__typename",
          GraphQLString.type.notNull()).
          build(),
      CompiledFragment.Builder(
          "Amount",
          listOf(
            "Amount"
          )
      ).selections(AmountFragmentSelections.root).
          build()
    )    
    // discount is nullable where price uses it. When it is present, it must carry a float rate and
    // a strikeout Amount.
    discount = listOf(
      CompiledField.Builder("rate",
          GraphQLFloat.type.notNull()).
          build(),
      CompiledField.Builder("strikeout",
          Amount.type.notNull()).
          selections(ProductRecommendationsFragmentSelections.strikeout).
          build()
    )    
    price1 = listOf(
      CompiledField.Builder("__typename",
          GraphQLString.type.notNull()).
          build(),
      CompiledFragment.Builder(
          "Amount",
          listOf(
            "Amount"
          )
      ).selections(AmountFragmentSelections.root).
          build()
    )    
    // The unit price needs both an Amount and a unit string. The enclosing pricePerUnitOfMeasure
    // field may be null.
    pricePerUnitOfMeasure = listOf(
      CompiledField.Builder("price",
          Amount.type.notNull()).
          selections(ProductRecommendationsFragmentSelections.price1).
          build(),
      CompiledField.Builder("unit",
          GraphQLString.type.notNull()).
          build()
    )    
    // current is the only required price part. discount and pricePerUnitOfMeasure may be null.
    price = listOf(
      CompiledField.Builder("current",
          Amount.type.notNull()).
          selections(ProductRecommendationsFragmentSelections.current).
          build(),
      CompiledField.Builder("discount", Discount.type).
          selections(ProductRecommendationsFragmentSelections.discount).
          build(),
      CompiledField.Builder("pricePerUnitOfMeasure", PriceMeasure.type).
          selections(ProductRecommendationsFragmentSelections.pricePerUnitOfMeasure).
          build()
    )    
    // Spreads ProductSummaryFragmentSelections.root, not ProductFragmentSelections.root as
    // ProductInStoreFragmentSelections does, and adds only the required price. It is built last
    // because it references the price list.
    root = listOf(
      CompiledField.Builder("__typename",
          GraphQLString.type.notNull()).
          build(),
      CompiledFragment.Builder(
          "Product",
          listOf(
            "Product"
          )
      ).selections(ProductSummaryFragmentSelections.root).
          build(),
      CompiledField.Builder("price",
          Price.type.notNull()).
          selections(ProductRecommendationsFragmentSelections.price).
          build()
    )  }
}
