/*
 * Describes, as a tree of Apollo compiled selections, which fields the in-bundle product fragment
 * reads and how nullable each one is. The public __root holds scalar fields directly. Each object
 * field in __root carries one of the private lists above it. Every private list pairs a non-null
 * __typename field with a fragment spread, and that spread's fields come from another selections
 * object's __root. The private lists must stay above __root: an object's properties are
 * initialised top to bottom, and __root reads them while it is being built. The in-store fragment
 * nests __root under its bundleComponents field.
 */
package com.elsavia.data.models.graphql.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.elsavia.data.models.graphql.type.Amount
import com.elsavia.data.models.graphql.type.Buyable
import com.elsavia.data.models.graphql.type.CharacteristicsGroup
import com.elsavia.data.models.graphql.type.FlapSticker
import com.elsavia.data.models.graphql.type.GraphQLBoolean
import com.elsavia.data.models.graphql.type.GraphQLFloat
import com.elsavia.data.models.graphql.type.GraphQLInt
import com.elsavia.data.models.graphql.type.GraphQLString
import com.elsavia.data.models.graphql.type.KeyPoint
import com.elsavia.data.models.graphql.type.MediaProduct
import com.elsavia.data.models.graphql.type.MerchantOffer
import com.elsavia.data.models.graphql.type.Price
import com.elsavia.data.models.graphql.type.ProductBreadcrumb
import com.elsavia.data.models.graphql.type.ProductCondition
import com.elsavia.data.models.graphql.type.ProductDocument
import com.elsavia.data.models.graphql.type.ProductName
import com.elsavia.data.models.graphql.type.ProductPicto
import com.elsavia.data.models.graphql.type.Services
import com.elsavia.data.models.graphql.type.SpecialMention
import com.elsavia.data.models.graphql.type.Sticker
import com.elsavia.data.models.graphql.type.Tax

/**
 * Every member is a val built once, when the object is first touched, and shared afterwards; only
 * __root is public, so the private lists are reachable only through it.
 */
object ProductInBundleFragmentSelections {
  /**
   * Used by the nullable buybackBonus field: possibleTypes names the concrete types the spread
   * matches, here only Amount, and the spread pulls in AmountFragmentSelections.__root.
   */
  private val __buybackBonus: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Amount",
      possibleTypes = listOf("Amount")
    ).selections(AmountFragmentSelections.__root).build()
  )

  /**
   * Used by the nullable offerCondition field; the spread matches only ProductCondition.
   */
  private val __offerCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductCondition",
      possibleTypes = listOf("ProductCondition")
    ).selections(ProductConditionFragmentSelections.__root).build()
  )

  /**
   * Used by name, which __root declares non-null; the spread brings in
   * ProductNameFragmentSelections.__root (pseudoCategory, brand, refCom, commercialLabel).
   */
  private val __name: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductName",
      possibleTypes = listOf("ProductName")
    ).selections(ProductNameFragmentSelections.__root).build()
  )

  /**
   * Used by the nullable media field; the spread matches only MediaProduct.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MediaProduct",
      possibleTypes = listOf("MediaProduct")
    ).selections(MediaProductFragmentSelections.__root).build()
  )

  /**
   * Used by price, one of the non-null object fields in __root; the spread matches only Price.
   */
  private val __price: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Price",
      possibleTypes = listOf("Price")
    ).selections(PriceFragmentSelections.__root).build()
  )

  /**
   * Used by the nullable tax field; the spread matches only Tax.
   */
  private val __tax: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Tax",
      possibleTypes = listOf("Tax")
    ).selections(TaxFragmentSelections.__root).build()
  )

  /**
   * Used by the nullable keyPoint field; the spread matches only KeyPoint.
   */
  private val __keyPoint: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "KeyPoint",
      possibleTypes = listOf("KeyPoint")
    ).selections(KeyPointFragmentSelections.__root).build()
  )

  /**
   * The type condition names the schema type ProductPicto, while the fields come from
   * AdvancedPictoFragmentSelections. Each element of the non-null advancedPictos list is read with
   * this list.
   */
  private val __advancedPictos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductPicto",
      possibleTypes = listOf("ProductPicto")
    ).selections(AdvancedPictoFragmentSelections.__root).build()
  )

  /**
   * Applied to every element of characteristicsGroups, whose list and elements are both non-null.
   */
  private val __characteristicsGroups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CharacteristicsGroup",
      possibleTypes = listOf("CharacteristicsGroup")
    ).selections(CharacteristicsGroupFragmentSelections.__root).build()
  )

  /**
   * Used by the nullable buyable field; the spread matches only Buyable.
   */
  private val __buyable: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Buyable",
      possibleTypes = listOf("Buyable")
    ).selections(BuyableFragmentSelections.__root).build()
  )

  /**
   * Applied to each element of merchants, a non-null list of non-null MerchantOffer items.
   */
  private val __merchants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MerchantOffer",
      possibleTypes = listOf("MerchantOffer")
    ).selections(MerchantOfferFragmentSelections.__root).build()
  )

  /**
   * Applied to each flapSticker element. Unlike stickers, the flapStickers list itself may be
   * null, although its entries may not.
   */
  private val __flapStickers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FlapSticker",
      possibleTypes = listOf("FlapSticker")
    ).selections(FlapStickerFragmentSelections.__root).build()
  )

  /**
   * Applied to each element of stickers, where both the list and its entries are non-null.
   */
  private val __stickers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Sticker",
      possibleTypes = listOf("Sticker")
    ).selections(StickerFragmentSelections.__root).build()
  )

  /**
   * Used by the nullable services field; the spread matches only Services.
   */
  private val __services: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Services",
      possibleTypes = listOf("Services")
    ).selections(ServicesFragmentSelections.__root).build()
  )

  /**
   * Applied to each element of breadcrumb, a non-null list of non-null ProductBreadcrumb items.
   */
  private val __breadcrumb: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductBreadcrumb",
      possibleTypes = listOf("ProductBreadcrumb")
    ).selections(ProductBreadcrumbFragmentSelections.__root).build()
  )

  /**
   * Applied to each element of specialMentions; the list may be null, but its entries may not.
   */
  private val __specialMentions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SpecialMention",
      possibleTypes = listOf("SpecialMention")
    ).selections(SpecialMentionFragmentSelections.__root).build()
  )

  /**
   * Applied to each element of documents; the list may be null, but its entries may not.
   */
  private val __documents: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ProductDocument",
      possibleTypes = listOf("ProductDocument")
    ).selections(ProductDocumentFragmentSelections.__root).build()
  )

  /**
   * Type wrappers read inside out. For example, ProductPicto.type.notNull().list().notNull() is
   * [ProductPicto!]!: neither the list nor an element may be null, though an empty list fits.
   * FlapSticker.type.notNull().list() drops the outer notNull, so that whole list may be null.
   * Plain fields such as sapId, ratings or reviews have no wrapper and may be null. Fields without
   * .selections are scalars. Every object field passes the matching private list declared above.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "elsaviaProductId",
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
      name = "typology",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isVirtual",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isLocked",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEligibleBuyback",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "buybackBonus",
      type = Amount.type
    ).selections(__buybackBonus).build(),
    CompiledField.Builder(
      name = "offerCondition",
      type = ProductCondition.type
    ).selections(__offerCondition).build(),
    CompiledField.Builder(
      name = "skuId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offerId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = ProductName.type.notNull()
    ).selections(__name).build(),
    CompiledField.Builder(
      name = "media",
      type = MediaProduct.type
    ).selections(__media).build(),
    CompiledField.Builder(
      name = "price",
      type = Price.type.notNull()
    ).selections(__price).build(),
    CompiledField.Builder(
      name = "exclusivity",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tax",
      type = Tax.type
    ).selections(__tax).build(),
    CompiledField.Builder(
      name = "keyPoint",
      type = KeyPoint.type
    ).selections(__keyPoint).build(),
    CompiledField.Builder(
      name = "advancedPictos",
      type = ProductPicto.type.notNull().list().notNull()
    ).selections(__advancedPictos).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "characteristicsGroups",
      type = CharacteristicsGroup.type.notNull().list().notNull()
    ).selections(__characteristicsGroups).build(),
    CompiledField.Builder(
      name = "buyable",
      type = Buyable.type
    ).selections(__buyable).build(),
    CompiledField.Builder(
      name = "merchants",
      type = MerchantOffer.type.notNull().list().notNull()
    ).selections(__merchants).build(),
    CompiledField.Builder(
      name = "flapStickers",
      type = FlapSticker.type.notNull().list()
    ).selections(__flapStickers).build(),
    CompiledField.Builder(
      name = "stickers",
      type = Sticker.type.notNull().list().notNull()
    ).selections(__stickers).build(),
    CompiledField.Builder(
      name = "services",
      type = Services.type
    ).selections(__services).build(),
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
    ).selections(__breadcrumb).build(),
    CompiledField.Builder(
      name = "bundlesNumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "comparatorSheetWidgetId",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "specialMentions",
      type = SpecialMention.type.notNull().list()
    ).selections(__specialMentions).build(),
    CompiledField.Builder(
      name = "documents",
      type = ProductDocument.type.notNull().list()
    ).selections(__documents).build()
  )
}
