/*
 * Converts a CollectionValueFragment between its JSON response form and the Kotlin data object.
 * fromJson walks the object's keys, matches each against RESPONSE_NAMES, and hands the value to a
 * nullable scalar adapter or to the CollectionValueState adapter. toJson writes the eight fields
 * back in the same order as the list. The index of each name in RESPONSE_NAMES must match the when
 * branch in fromJson that reads it.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.type.CollectionValueState
import com.elsavia.data.models.graphql.type.adapter.CollectionValueState_ResponseAdapter

// Reads and writes the CollectionValueFragment fields; "state" is required.
internal object CollectionValueFragmentImpl_ResponseAdapter {
  object CollectionValueFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.CollectionValueFragment> {
    /**
     * selectName returns a name's position in this list, so reordering it without changing the
     * when branches would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("pimId", "skuId", "value", "price",
        "displayPrice", "image", "state", "buyable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.CollectionValueFragment {
      // Every local starts null, so a key absent from the response leaves its field null. Only
      // _state is checked afterwards.
      var _pimId: String? = null
      var _skuId: String? = null
      var _value: String? = null
      var _price: Double? = null
      var _displayPrice: Boolean? = null
      var _image: String? = null
      var _state: CollectionValueState? = null
      var _buyable: Boolean? = null

      // The loop ends as soon as selectName returns an index outside 0..7.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pimId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _skuId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _price = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> _displayPrice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the other fields, state goes through the enum adapter with no nullable wrapper.
          6 -> _state = CollectionValueState_ResponseAdapter.fromJson(reader, customScalarAdapters)
          7 -> _buyable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when state was absent or null, so the !! in the constructor below
      // cannot fail.
      if (_state == null) {
        missingField(reader, "state")
      }
      return com.elsavia.data.models.graphql.fragment.CollectionValueFragment(
        pimId = _pimId,
        skuId = _skuId,
        value = _value,
        price = _price,
        displayPrice = _displayPrice,
        image = _image,
        state = _state!!,
        buyable = _buyable
      )
    }

    /**
     * Only name/value pairs are written here, so the caller must already have opened the enclosing
     * JSON object. The nullable adapters write null fields as explicit nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.CollectionValueFragment
    ) {
      writer.name("pimId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.pimId)
      writer.name("skuId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.skuId)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("price")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.price)
      writer.name("displayPrice")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.displayPrice)
      writer.name("image")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
      writer.name("state")
      CollectionValueState_ResponseAdapter.toJson(writer, customScalarAdapters, value.state)
      writer.name("buyable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.buyable)
    }
  }
}
