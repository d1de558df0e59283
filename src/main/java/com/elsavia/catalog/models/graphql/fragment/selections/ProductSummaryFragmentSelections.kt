/*
 * Describes, as Apollo compiled selections, the field tree that the product summary fragment asks
 * for, so the Apollo runtime can walk response data in the same shape the query requested. Each
 * private list is the sub-selection of one object-typed field. The public root list joins them at
 * the top level. Leaf fields carry only a name and a type. Where a field's contents come from
 * another fragment, its list selects __typename plus a CompiledFragment that points at that
 * fragment's root. Because object properties initialize from top to bottom, every child list is
 * declared above the list that embeds it.
 */
package com.elsavia.catalog.models.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.Amount
import com.elsavia.catalog.models.graphql.type.Buyable
import com.elsavia.catalog.models.graphql.type.Discount
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean
import com.elsavia.catalog.models.graphql.type.GraphQLFloat
import com.elsavia.catalog.models.graphql.type.GraphQLInt
import com.elsavia.catalog.models.graphql.type.GraphQLString
import com.elsavia.catalog.models.graphql.type.KeyPoint
import com.elsavia.catalog.models.graphql.type.LocalDate
import com.elsavia.catalog.models.graphql.type.MediaProduct
import com.elsavia.catalog.models.graphql.type.MerchantOffer
import com.elsavia.catalog.models.graphql.type.Price
import com.elsavia.catalog.models.graphql.type.PriceMeasure
import com.elsavia.catalog.models.graphql.type.ProductBreadcrumb
import com.elsavia.catalog.models.graphql.type.ProductCondition
import com.elsavia.catalog.models.graphql.type.ProductName
import com.elsavia.catalog.models.graphql.type.Sticker
import com.elsavia.catalog.models.graphql.type.Tax

/**
 * Holds only immutable selection lists, built once when the object is first accessed and then
 * shared by every reader.
 */
object ProductSummaryFragmentSelections {
  /**
   * Sub-selection of each breadcrumb entry. All three fields are nullable, so an entry may lack
   * any of them, while root makes the list and its entries non-null.
   */
  private val breadcrumb: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "level",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "siteUrlPathSlug",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields of the product name object: brand, refCom and commercialLabel are non-null Strings, and
   * pseudoCategory may be null.
   */
  private val name: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "brand",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pseudoCategory",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "refCom",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "commercialLabel",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Selects __typename together with a spread of the Buyable fragment. Since possibleTypes holds
   * only Buyable, the spread's fields apply when the returned __typename is Buyable.
   */
  private val buyable: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Buyable",
      possibleTypes = listOf("Buyable")
    ).selections(
      selections = BuyableFragmentSelections.root
    ).build()
  )

  /**
   * Same __typename-plus-spread pattern as buyable, pulling the ProductCondition fragment's fields
   * into each offer's condition.
   */
  private val offerCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductCondition",
      possibleTypes = listOf("ProductCondition")
    ).selections(
      selections = ProductConditionFragmentSelections.root
    ).build()
  )

  /**
   * The Amount sub-selections current, strikeout, price, ecoPartDEEE, ecoPartMobilier and
   * privateCopy have identical contents but are separate lists, each tied to the field that embeds
   * it, so editing one leaves the others unchanged.
   */
  private val current: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
      selections = AmountFragmentSelections.root
    ).build()
  )

  private val strikeout: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
      selections = AmountFragmentSelections.root
    ).build()
  )

  /**
   * A discount is optional on the offer price, because Discount.type is nullable there, but when
   * present both rate and the strikeout amount must be non-null. strikeout must be declared above
   * this list because object properties initialize in declaration order.
   */
  private val discount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rate",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "strikeout",
      type = Amount.type.notNull()
    ).selections(
      selections = strikeout
    ).build()
  )

  private val price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
      selections = AmountFragmentSelections.root
    ).build()
  )

  /**
   * A unit price pairs a non-null price Amount, read through the price list above, with a non-null
   * unit String. The whole object is nullable where offerPrice selects it.
   */
  private val pricePerUnitOfMeasure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "price",
      type = Amount.type.notNull()
    ).selections(
      selections = price
    ).build(),
    CompiledField.Builder(
      name = "unit",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only current is required here; discount and pricePerUnitOfMeasure may be null, so an offer
   * with no reduction returns just its current Amount.
   */
  private val offerPrice: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "current",
      type = Amount.type.notNull()
    ).selections(
      selections = current
    ).build(),
    CompiledField.Builder(
      name = "discount",
      type = Discount.type
    ).selections(
      selections = discount
    ).build(),
    CompiledField.Builder(
      name = "pricePerUnitOfMeasure",
      type = PriceMeasure.type
    ).selections(
      selections = pricePerUnitOfMeasure
    ).build()
  )

  private val ecoPartDEEE: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
      selections = AmountFragmentSelections.root
    ).build()
  )

  private val ecoPartMobilier: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
      selections = AmountFragmentSelections.root
    ).build()
  )

  private val privateCopy: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(
      selections = AmountFragmentSelections.root
    ).build()
  )

  /**
   * All three tax amounts are nullable Amount fields, so a tax object may carry none, some or all
   * of them.
   */
  private val offerTax: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ecoPartDEEE",
      type = Amount.type
    ).selections(
      selections = ecoPartDEEE
    ).build(),
    CompiledField.Builder(
      name = "ecoPartMobilier",
      type = Amount.type
    ).selections(
      selections = ecoPartMobilier
    ).build(),
    CompiledField.Builder(
      name = "privateCopy",
      type = Amount.type
    ).selections(
      selections = privateCopy
    ).build()
  )

  /**
   * Sub-selection of each entry in root's non-null merchants list. Non-null here are isB2L,
   * merchantLabel, isMarketPlace, offerId and offerPrice; buyable, merchantSlug, offerCondition,
   * offerTax and warranty may be null. This list must follow buyable, offerCondition, offerPrice
   * and offerTax, whose lists it embeds.
   */
  private val merchants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "buyable",
      type = Buyable.type
    ).selections(
      selections = buyable
    ).build(),
    CompiledField.Builder(
      name = "isB2L",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "merchantLabel",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "merchantSlug",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isMarketPlace",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offerCondition",
      type = ProductCondition.type
    ).selections(
      selections = offerCondition
    ).build(),
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offerPrice",
      type = Price.type.notNull()
    ).selections(
      selections = offerPrice
    ).build(),
    CompiledField.Builder(
      name = "offerTax",
      type = Tax.type
    ).selections(
      selections = offerTax
    ).build(),
    CompiledField.Builder(
      name = "warranty",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * images is typed [String!]!: notNull() on String forbids null entries, list() wraps that in a
   * list, and the final notNull() forbids a null list, so a missing image set must arrive as an
   * empty list.
   */
  private val media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "images",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * keyPoints uses the same [String!]! shape as the media images, while advantage alone may be
   * null.
   */
  private val keyPoint: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "advantage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "keyPoints",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * Each sticker must carry code, startDate and endDate, while label, url and urlSticker may be
   * null.
   */
  private val stickers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "label",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "startDate",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endDate",
      type = LocalDate.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "urlSticker",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Top-level selection of the fragment and the only public list. The four ids, isLocked, name and
   * typology are non-null, while sapId, ratings, reviews and exclusivity may be null. breadcrumb,
   * merchants and stickers are non-null lists of non-null objects, so no results means an empty
   * list; media and keyPoint are nullable objects. It is declared last because it references the
   * private lists above.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "elsaviaProductId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "skuId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "pimId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "sapId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "isLocked",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ratings",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "reviews",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "breadcrumb",
      type = ProductBreadcrumb.type.notNull().list().notNull()
    ).selections(
      selections = breadcrumb
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = ProductName.type.notNull()
    ).selections(
      selections = name
    ).build(),
    CompiledField.Builder(
      name = "merchants",
      type = MerchantOffer.type.notNull().list().notNull()
    ).selections(
      selections = merchants
    ).build(),
    CompiledField.Builder(
      name = "exclusivity",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "media",
      type = MediaProduct.type
    ).selections(
      selections = media
    ).build(),
    CompiledField.Builder(
      name = "keyPoint",
      type = KeyPoint.type
    ).selections(
      selections = keyPoint
    ).build(),
    CompiledField.Builder(
      name = "stickers",
      type = Sticker.type.notNull().list().notNull()
    ).selections(
      selections = stickers
    ).build(),
    CompiledField.Builder(
      name = "typology",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
