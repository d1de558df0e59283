/*
 * Builds the Apollo selection tree for a product as offered in a store. It embeds
 * ProductFragmentSelections.root through a Product fragment and adds stock fields and a price
 * object. The private lists are the child sets of the nested price fields, and root joins them
 * together. The init block assigns each child before the parent that passes it to selections(), so
 * the order of the assignments matters. Reading root also forces ProductFragmentSelections to
 * initialize.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Amount
import com.elsavia.catalog.models.graphql.type.Discount
import com.elsavia.catalog.models.graphql.type.GraphQLFloat
import com.elsavia.catalog.models.graphql.type.GraphQLInt
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.Price
import com.elsavia.catalog.models.graphql.type.PriceMeasure
import com.elsavia.catalog.models.graphql.type.StockAvailabilityStatus

object ProductInStoreFragmentSelections {
  private val current: List<CompiledSelection>

  private val strikeout: List<CompiledSelection>

  private val discount: List<CompiledSelection>

  private val price1: List<CompiledSelection>

  private val pricePerUnitOfMeasure: List<CompiledSelection>

  private val price: List<CompiledSelection>

  val root: List<CompiledSelection>
  init {
    // current, strikeout and price1 have the same content. Each pairs __typename with the Amount
    // fragment, whose fields come from AmountFragmentSelections.root. They are kept separate so
    // that each Amount-typed field has its own child list.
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
    // The discount field is nullable in price, but when it is present, both rate (a float) and its
    // strikeout Amount are required.
    discount = listOf(
      CompiledField.Builder("rate",
          GraphQLFloat.type.notNull()).
          build(),
      CompiledField.Builder("strikeout",
          Amount.type.notNull()).
          selections(ProductInStoreFragmentSelections.strikeout).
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
    // The unit price is a required Amount plus a required unit string. Both sit under the nullable
    // pricePerUnitOfMeasure field.
    pricePerUnitOfMeasure = listOf(
      CompiledField.Builder("price",
          Amount.type.notNull()).
          selections(ProductInStoreFragmentSelections.price1).
          build(),
      CompiledField.Builder("unit",
          GraphQLString.type.notNull()).
          build()
    )    
    // Only current is required. discount and pricePerUnitOfMeasure may be null, so a price can
    // consist of the current amount alone.
    price = listOf(
      CompiledField.Builder("current",
          Amount.type.notNull()).
          selections(ProductInStoreFragmentSelections.current).
          build(),
      CompiledField.Builder("discount", Discount.type).
          selections(ProductInStoreFragmentSelections.discount).
          build(),
      CompiledField.Builder("pricePerUnitOfMeasure", PriceMeasure.type).
          selections(ProductInStoreFragmentSelections.pricePerUnitOfMeasure).
          build()
    )    
    // stock and stockAvailability are nullable, so a product without stock data still fits this
    // shape. price is non-null.
    root = listOf(
      CompiledField.Builder("__typename",
          GraphQLString.type.notNull()).
          build(),
      CompiledFragment.Builder(
          "Product",
          listOf(
            "Product"
          )
      ).selections(ProductFragmentSelections.root).
          build(),
      CompiledField.Builder("stock", GraphQLInt.type).
          build(),
      CompiledField.Builder("stockAvailability", StockAvailabilityStatus.type).
          build(),
      CompiledField.Builder("price",
          Price.type.notNull()).
          selections(ProductInStoreFragmentSelections.price).
          build()
    )  }
}
