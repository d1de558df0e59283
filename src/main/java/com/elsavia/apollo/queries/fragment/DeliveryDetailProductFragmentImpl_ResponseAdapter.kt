/*
 * Converts DeliveryDetailProductFragment to and from JSON. The top adapter reads the deliveryInfo
 * and promise keys and hands each non-null object to the DeliveryInfo or Promise adapter through a
 * buffered object wrapper. Each inner adapter reads __typename, rewinds the buffered reader, and
 * lets the nested fragment adapter parse the same object again, so one JSON object fills both the
 * type name and the fragment. Writing runs the other way, putting __typename and then the
 * fragment's fields into one object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DeliveryDetailProductFragmentImpl_ResponseAdapter {
  // Adapter for com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment
  object DeliveryDetailProductFragment : Adapter<com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment> {
    /**
     * The index order must match the when branches below: selectName gives 0 for deliveryInfo and
     * 1 for promise.
     */
    val RESPONSE_NAMES = listOf("deliveryInfo", "promise")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment {
      // Both start null, so an absent key gives the same result as an explicit JSON null, and a
      // repeated key keeps its last value.
      var _deliveryInfo: com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.DeliveryInfo? = null
      var _promise: com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.Promise? = null
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so DeliveryInfo.fromJson can rewind it; nullable() turns
          // a JSON null into null without calling the inner adapter.
          0 -> _deliveryInfo = DeliveryInfo.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _promise = Promise.obj(
              true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment(
        deliveryInfo = _deliveryInfo,
        promise = _promise
      )
    }

    /**
     * Both keys are always written in the fixed order deliveryInfo then promise, with null values
     * written through the nullable wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment) {
      writer.name("deliveryInfo")
      DeliveryInfo.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.deliveryInfo)
      writer.name("promise")
      Promise.obj(
          true).nullable().toJson(writer, customScalarAdapters, value.promise)
    }
  }

  // Adapter for com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.DeliveryInfo
  object DeliveryInfo : Adapter<com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.DeliveryInfo> {
    /**
     * Only __typename is matched here; every other field is left to the nested fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.DeliveryInfo {
      // Stays null if the object has no __typename, and then missingField fails only after the
      // fragment has already been parsed.
      var __typename: String? = null

      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      // Reads from the start of the same object, so the fragment also sees fields that came before
      // __typename.
      val deliveryInfoProductPurchaseFragment = DeliveryInfoProductPurchaseFragmentImpl_ResponseAdapter.DeliveryInfoProductPurchaseFragment.fromJson(reader
          , customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.DeliveryInfo(
        __typename = __typename ?: missingField(reader, "__typename"),
        deliveryInfoProductPurchaseFragment = deliveryInfoProductPurchaseFragment
      )
    }

    /**
     * Writes __typename and the fragment's own fields as siblings in one object, mirroring how
     * fromJson reads both from one object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.DeliveryInfo) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeliveryInfoProductPurchaseFragmentImpl_ResponseAdapter.DeliveryInfoProductPurchaseFragment.toJson(writer,
          customScalarAdapters, value.deliveryInfoProductPurchaseFragment)
    }
  }

  // Adapter for com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.Promise
  object Promise : Adapter<com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.Promise> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * Same pattern as DeliveryInfo.fromJson: take __typename, rewind, then parse the whole object
     * as DeliveryDetailPromiseProductFragment.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.Promise {
      var __typename: String? = null

      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      val deliveryDetailPromiseProductFragment =
          DeliveryDetailPromiseProductFragmentImpl_ResponseAdapter.DeliveryDetailPromiseProductFragment.fromJson(reader,
          customScalarAdapters)

      // A missing __typename fails here even though the promise fragment has already parsed.
      return com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.Promise(
        __typename = __typename ?: missingField(reader, "__typename"),
        deliveryDetailPromiseProductFragment = deliveryDetailPromiseProductFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.DeliveryDetailProductFragment.Promise) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DeliveryDetailPromiseProductFragmentImpl_ResponseAdapter.DeliveryDetailPromiseProductFragment.toJson(writer,
          customScalarAdapters, value.deliveryDetailPromiseProductFragment)
    }
  }
}
