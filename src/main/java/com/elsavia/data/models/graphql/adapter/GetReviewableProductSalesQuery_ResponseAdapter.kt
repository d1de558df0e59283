/*
 * Converts the JSON of the reviewable product sale query into typed objects and back. Data reads
 * one optional object. When that object is present, GetReviewableProductSale reads its __typename,
 * rewinds the object and passes it whole to the shared fragment adapter to read again. The rewind
 * works only because Data wraps the element with obj(true), which buffers it.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetReviewableProductSalesQuery
import com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragmentImpl_ResponseAdapter

/**
 * Adapter that knows how to deserialize the GetReviewableProductSalesQuery.
 */
public object GetReviewableProductSalesQuery_ResponseAdapter {
  /**
   * Adapter that knows how to deserialize the Data.
   */
  public object Data : Adapter<GetReviewableProductSalesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "getReviewableProductSale",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewableProductSalesQuery.Data {
      var getReviewableProductSale: GetReviewableProductSalesQuery.GetReviewableProductSale? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts a JSON null, and no missingField check follows the loop, so both a
          // null value and an absent key leave getReviewableProductSale null.
          0 -> getReviewableProductSale = GetReviewableProductSale.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetReviewableProductSalesQuery.Data(
        getReviewableProductSale = getReviewableProductSale
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewableProductSalesQuery.Data) {
      writer.name("getReviewableProductSale")
      // nullable() writes a JSON null when value.getReviewableProductSale is null, so the name is
      // always followed by a value.
      GetReviewableProductSale.obj(true).nullable().toJson(writer, customScalarAdapters, value.getReviewableProductSale)
    }
  }

  /**
   * Adapter that knows how to deserialize the GetReviewableProductSale.
   */
  public object GetReviewableProductSale : Adapter<GetReviewableProductSalesQuery.GetReviewableProductSale> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReviewableProductSalesQuery.GetReviewableProductSale {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop has already consumed fields, so the reader returns to the start of the buffered
      // object for the fragment adapter to read every field again.
      reader.rewind()
      val reviewableProductSaleFragment = ReviewableProductSaleFragmentImpl_ResponseAdapter.ReviewableProductSaleFragment.fromJson(reader, customScalarAdapters)

      // Checked only after the fragment read; missingField throws, so the constructor below gets a
      // non-null __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return GetReviewableProductSalesQuery.GetReviewableProductSale(
        __typename = __typename,
        reviewableProductSaleFragment = reviewableProductSaleFragment
      )
    }

    /**
     * Called inside the object that obj opened, so __typename and the fragment's fields are
     * written as siblings in that one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetReviewableProductSalesQuery.GetReviewableProductSale) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ReviewableProductSaleFragmentImpl_ResponseAdapter.ReviewableProductSaleFragment.toJson(writer, customScalarAdapters, value.reviewableProductSaleFragment)
    }
  }
}
