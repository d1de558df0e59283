/*
 * Reads and writes the LightPurchaseFragment model as JSON. The purchase adapter fills id, amount,
 * creationDate and items by field index. It decodes creationDate with the adapter registered for
 * the LocalDateTime custom scalar, and it decodes each list element with the Item adapter. The
 * Item adapter reads __typename, then rewinds and hands the same element to the
 * LightPurchaseItemFragment adapter. Writing goes the other way, one key at a time, and each
 * item's fragment keys go into that item's own object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

import org.threeten.bp.LocalDateTime

public object LightPurchaseFragmentImpl_ResponseAdapter {
  public object Item :
      Adapter<com.elsavia.data.models.graphql.fragment.LightPurchaseFragment.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LightPurchaseFragment.Item {
      var __typename: String? = null
      // Only __typename is matched here; the loop stops at the first result outside this list.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind returns to the start of the item object so the item fragment adapter can read all
      // of its fields, __typename included.
      val _t: com.elsavia.data.models.graphql.fragment.LightPurchaseItemFragment = reader.rewind().let {
          LightPurchaseItemFragmentImpl_ResponseAdapter.LightPurchaseItemFragment.fromJson(reader,
          customScalarAdapters)}
      return com.elsavia.data.models.graphql.fragment.LightPurchaseFragment.Item(
        __typename = __typename ?: missingField(reader, "__typename"),
        lightPurchaseItemFragment = _t
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.LightPurchaseFragment.Item
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LightPurchaseItemFragmentImpl_ResponseAdapter.LightPurchaseItemFragment.toJson(writer, customScalarAdapters, value.lightPurchaseItemFragment)
    }
  }

  public object LightPurchaseFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.LightPurchaseFragment> {
    /**
     * Each index in this list is a when branch number below: 2 is creationDate and 3 is items.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "amount", "creationDate", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.LightPurchaseFragment {
      var id: String? = null
      var amount: Double? = null
      var creationDate: LocalDateTime? = null
      var items: List<com.elsavia.data.models.graphql.fragment.LightPurchaseFragment.Item>? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // creationDate is a custom scalar, so decoding relies on an adapter for the
          // LocalDateTime type registered in customScalarAdapters, which turns the JSON value into
          // an org.threeten.bp LocalDateTime.
          2 -> creationDate =
              customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type)
              .fromJson(reader, customScalarAdapters)
          // Each array element is buffered as an object and read by Item: an array of two objects
          // yields a two-element list, and an empty array yields an empty list.
          3 -> items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required; a key that never appears leaves its variable null, and
      // missingField then throws.
      return com.elsavia.data.models.graphql.fragment.LightPurchaseFragment(
        id = id ?: missingField(reader, "id"),
        amount = amount ?: missingField(reader, "amount"),
        creationDate = creationDate ?: missingField(reader, "creationDate"),
        items = items ?: missingField(reader, "items")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.LightPurchaseFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("amount")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("creationDate")
      // Uses the same registered scalar adapter as reading, so the date is written back in that
      // adapter's format.
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type)
          .toJson(writer, customScalarAdapters, value.creationDate)
      writer.name("items")
      // Each item is written as its own object, containing __typename followed by the item
      // fragment's keys.
      Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
    }
  }
}
