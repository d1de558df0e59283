/*
 * Converts an exclusive offer widget item between JSON and its model. The outer adapter collects
 * product, startDate, status and title in any order, then builds the model, requiring every field
 * except startDate. The product object is buffered with obj(true) so Product's adapter can read
 * __typename and then rewind for ProductLightFragment's adapter to read the same object again.
 * Writing emits each field in list order, with the product's fragment fields merged into the
 * product object after __typename.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.HomepageExclusiveOfferWidgetItemStatus
import com.elsavia.apollo.queries.type.adapter.HomepageExclusiveOfferWidgetItemStatus_ResponseAdapter

object HomepageExclusiveOfferWidgetItemFragmentImpl_ResponseAdapter {
  object HomepageExclusiveOfferWidgetItemFragment : Adapter<com.elsavia.apollo.queries.fragment.HomepageExclusiveOfferWidgetItemFragment> {
    /**
     * The positions in this list are the values the when branches in fromJson match on, so the two
     * must stay in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "product",
      "startDate",
      "status",
      "title"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.HomepageExclusiveOfferWidgetItemFragment {
      var _product: com.elsavia.apollo.queries.fragment.HomepageExclusiveOfferWidgetItemFragment.Product? = null
      var _startDate: BLGOffsetDateTime? = null
      var _status: HomepageExclusiveOfferWidgetItemStatus? = null
      var _title: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Not wrapped in nullable(), so a JSON null is not accepted as a product; obj(true)
          // buffers the object for the rewind in Product.fromJson.
          0 -> _product = Product.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _startDate = BLGOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          // The status goes through its enum's own response adapter; startDate, just above, is the
          // only field read with nullable().
          2 -> _status = HomepageExclusiveOfferWidgetItemStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when product, status or title never appeared; only startDate may stay
      // null.
      return com.elsavia.apollo.queries.fragment.HomepageExclusiveOfferWidgetItemFragment(
        product = _product ?: missingField(reader, "product"),
        startDate = _startDate,
        status = _status ?: missingField(reader, "status"),
        title = _title ?: missingField(reader, "title")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.HomepageExclusiveOfferWidgetItemFragment) {
      writer.name("product")
      // Must match the read side: obj(true) here writes the object wrapper that Product.toJson
      // fills with __typename and the fragment's fields.
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
      writer.name("startDate")
      BLGOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("status")
      HomepageExclusiveOfferWidgetItemStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  object Product : Adapter<com.elsavia.apollo.queries.fragment.HomepageExclusiveOfferWidgetItemFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename on a first pass, then rewinds and hands the whole object to
     * ProductLightFragment's adapter, which starts reading again at the object's beginning; the
     * rewind relies on the buffering that obj(true) sets up in the caller.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.HomepageExclusiveOfferWidgetItemFragment.Product {
      var _0: String? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _0 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start.
      reader.rewind()

      val productLightFragment = ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.HomepageExclusiveOfferWidgetItemFragment.Product(
        __typename = _0 ?: missingField(reader, "__typename"),
        productLightFragment = productLightFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.HomepageExclusiveOfferWidgetItemFragment.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same product object, after __typename, so no nested
      // object is created.
      ProductLightFragmentImpl_ResponseAdapter.ProductLightFragment.toJson(writer, customScalarAdapters, value.productLightFragment)
    }
  }
}
