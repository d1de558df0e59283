package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.FetchInStoreProductByIdQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.adapter.FetchInStoreProductByIdQuery_VariablesAdapter
import com.elsavia.catalog.models.graphql.fragment.ProductInStoreFragment
import com.elsavia.catalog.models.graphql.selections.FetchInStoreProductByIdQuerySelections

/**
 * siteId defaults to Optional.Absent, which leaves the variable out of the request entirely;
 * Optional.Present(null) sends an explicit null instead. The document declares $siteId as a
 * nullable String, so either form is accepted.
 */
@Suppress("warnings")
data class FetchInStoreProductByIdQuery(
  val productId: String,
  val siteId: Optional<String> = Optional.Absent,
) : Query<FetchInStoreProductByIdQuery.Data> {
  override fun id(): String = OPERATION_ID

  /**
   * This returns the full query plus every fragment it spreads, because the server rejects a
   * document that references an undefined fragment. The ${'$'} sequences inside the constant keep
   * Kotlin from reading $productId and $siteId as string templates.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * This describes the selection tree under the root "data" field, taken from
   * FetchInStoreProductByIdQuerySelections. It has to mirror the document's selections, or cached
   * records will not line up with the parsed response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.elsavia.catalog.models.graphql.type.Query.type
  ).selections(FetchInStoreProductByIdQuerySelections.root).build()

  /**
   * obj() wraps the Data adapter so it reads and writes a whole JSON object rather than a single
   * value.
   */
  override fun adapter(): Adapter<Data> = FetchInStoreProductByIdQuery_ResponseAdapter.Data.obj()

  /**
   * Variables are written from this instance, so productId is always sent and siteId follows its
   * Optional state.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      FetchInStoreProductByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * findProductById is nullable, so a successful response can still carry no product, and callers
   * must handle null.
   */
  data class Data(
    val findProductById: FindProductById?,
  ) : Query.Data

  /**
   * __typename is always selected next to the fragment spread so the response adapter can check
   * the concrete type. The fragment's type condition is Product, so it is held as non-null and its
   * fields are read from this same object.
   */
  data class FindProductById(
    val __typename: String,
    val productInStoreFragment: ProductInStoreFragment,
  )

  companion object {
    /**
     * This id stands for the exact text of OPERATION_DOCUMENT. Any change to the document text,
     * including whitespace or fragment order, must come with a matching id, or a server that looks
     * operations up by id will resolve a different query.
     */
    const val OPERATION_ID: String =
        "cacf59ab1f66f988c1f0e77c482f32c447ce65bc2d8980a4cc74df8cc0852ea9"

    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * query fetchInStoreProductById($productId: String!, $siteId: String) {
     *   findProductById(productId: $productId, siteId: $siteId) {
     *     __typename
     *     ...ProductInStoreFragment
     *   }
     * }
     *
     * fragment BuyableFragment on Buyable {
     *   store
     *   web
     * }
     *
     * fragment ProductConditionFragment on ProductCondition {
     *   id
     *   label
     *   state
     *   description
     * }
     *
     * fragment AmountFragment on Amount {
     *   currencyCode
     *   value
     * }
     *
     * fragment ProductSummaryFragment on Product {
     *   elsaviaProductId
     *   skuId
     *   offerId
     *   pimId
     *   sapId
     *   isLocked
     *   ratings
     *   reviews
     *   breadcrumb {
     *     label
     *     level
     *     siteUrlPathSlug
     *   }
     *   name {
     *     brand
     *     pseudoCategory
     *     refCom
     *     commercialLabel
     *   }
     *   merchants {
     *     buyable {
     *       __typename
     *       ...BuyableFragment
     *     }
     *     isB2L
     *     merchantLabel
     *     merchantSlug
     *     isMarketPlace
     *     offerCondition {
     *       __typename
     *       ...ProductConditionFragment
     *     }
     *     offerId
     *     offerPrice {
     *       current {
     *         __typename
     *         ...AmountFragment
     *       }
     *       discount {
     *         rate
     *         strikeout {
     *           __typename
     *           ...AmountFragment
     *         }
     *       }
     *       pricePerUnitOfMeasure {
     *         price {
     *           __typename
     *           ...AmountFragment
     *         }
     *         unit
     *       }
     *     }
     *     offerTax {
     *       ecoPartDEEE {
     *         __typename
     *         ...AmountFragment
     *       }
     *       ecoPartMobilier {
     *         __typename
     *         ...AmountFragment
     *       }
     *       privateCopy {
     *         __typename
     *         ...AmountFragment
     *       }
     *     }
     *     warranty
     *   }
     *   exclusivity
     *   media {
     *     images
     *   }
     *   keyPoint {
     *     advantage
     *     keyPoints
     *   }
     *   stickers {
     *     code
     *     label
     *     startDate
     *     endDate
     *     url
     *     urlSticker
     *   }
     *   typology
     * }
     *
     * fragment ServiceFragment on ServiceInterface {
     *   offerId
     *   label
     *   longDescription
     *   sellingPrice {
     *     currentAmountWithVAT {
     *       __typename
     *       ...AmountFragment
     *     }
     *     currentAmountWithoutVAT {
     *       __typename
     *       ...AmountFragment
     *     }
     *   }
     *   shortDescription
     * }
     *
     * fragment ProductFragment on Product {
     *   __typename
     *   ...ProductSummaryFragment
     *   isVirtual
     *   description
     *   recommendations {
     *     widgetId
     *     type
     *   }
     *   notices
     *   europeanProductFiche
     *   productFiche
     *   pictos
     *   characteristicsGroups {
     *     code
     *     label
     *     details {
     *       code
     *       displayValue
     *       label
     *       value
     *     }
     *   }
     *   media {
     *     videos
     *     energeticArrow
     *     reparability {
     *       image
     *       pdf
     *     }
     *   }
     *   services {
     *     serviceCategories {
     *       __typename
     *       ... on InsuranceServiceCategory {
     *         code
     *         values {
     *           __typename
     *           ...ServiceFragment
     *           duration
     *         }
     *       }
     *       ... on WarrantyServiceCategory {
     *         code
     *         values {
     *           __typename
     *           ...ServiceFragment
     *           duration
     *         }
     *         legalWarranty {
     *           duration
     *           includeMovement
     *         }
     *       }
     *     }
     *   }
     * }
     *
     * fragment ProductInStoreFragment on Product {
     *   __typename
     *   ...ProductFragment
     *   stock
     *   stockAvailability
     *   price {
     *     current {
     *       __typename
     *       ...AmountFragment
     *     }
     *     discount {
     *       rate
     *       strikeout {
     *         __typename
     *         ...AmountFragment
     *       }
     *     }
     *     pricePerUnitOfMeasure {
     *       price {
     *         __typename
     *         ...AmountFragment
     *       }
     *       unit
     *     }
     *   }
     * }
     */
    const val OPERATION_DOCUMENT: String =
        "query fetchInStoreProductById(${'$'}productId: String!, ${'$'}siteId: String) { findProductById(productId: ${'$'}productId, siteId: ${'$'}siteId) { __typename ...ProductInStoreFragment } }  fragment BuyableFragment on Buyable { store web }  fragment ProductConditionFragment on ProductCondition { id label state description }  fragment AmountFragment on Amount { currencyCode value }  fragment ProductSummaryFragment on Product { elsaviaProductId skuId offerId pimId sapId isLocked ratings reviews breadcrumb { label level siteUrlPathSlug } name { brand pseudoCategory refCom commercialLabel } merchants { buyable { __typename ...BuyableFragment } isB2L merchantLabel merchantSlug isMarketPlace offerCondition { __typename ...ProductConditionFragment } offerId offerPrice { current { __typename ...AmountFragment } discount { rate strikeout { __typename ...AmountFragment } } pricePerUnitOfMeasure { price { __typename ...AmountFragment } unit } } offerTax { ecoPartDEEE { __typename ...AmountFragment } ecoPartMobilier { __typename ...AmountFragment } privateCopy { __typename ...AmountFragment } } warranty } exclusivity media { images } keyPoint { advantage keyPoints } stickers { code label startDate endDate url urlSticker } typology }  fragment ServiceFragment on ServiceInterface { offerId label longDescription sellingPrice { currentAmountWithVAT { __typename ...AmountFragment } currentAmountWithoutVAT { __typename ...AmountFragment } } shortDescription }  fragment ProductFragment on Product { __typename ...ProductSummaryFragment isVirtual description recommendations { widgetId type } notices europeanProductFiche productFiche pictos characteristicsGroups { code label details { code displayValue label value } } media { videos energeticArrow reparability { image pdf } } services { serviceCategories { __typename ... on InsuranceServiceCategory { code values { __typename ...ServiceFragment duration } } ... on WarrantyServiceCategory { code values { __typename ...ServiceFragment duration } legalWarranty { duration includeMovement } } } } }  fragment ProductInStoreFragment on Product { __typename ...ProductFragment stock stockAvailability price { current { __typename ...AmountFragment } discount { rate strikeout { __typename ...AmountFragment } } pricePerUnitOfMeasure { price { __typename ...AmountFragment } unit } } }"

    /**
     * This must equal the operation name inside OPERATION_DOCUMENT, "fetchInStoreProductById".
     */
    const val OPERATION_NAME: String = "fetchInStoreProductById"
  }
}
