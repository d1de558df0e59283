/*
 * Converts OrderPackageFragment to and from Apollo JSON. fromJson reads keys from an object the
 * caller has already opened into local variables, stops at the first unlisted result, and then
 * builds the data class. toJson writes the four name/value pairs in a fixed order. Strings and
 * ints use the built-in nullable adapters. The delivery date uses whichever LocalDate adapter
 * CustomScalarAdapters holds for the schema's LocalDate type.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import org.threeten.bp.LocalDate

object OrderPackageFragmentImpl_ResponseAdapter {
  object OrderPackageFragment : Adapter<com.elsavia.data.models.graphql.fragment.OrderPackageFragment> {
    /**
     * The position of each key is the index fromJson matches on, from id at 0 to deliveryDate at
     * 3, so reorder this list and the when branches together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "trackingUrl",
      "quantity",
      "deliveryDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.OrderPackageFragment {
      // Every field starts as null, so an absent key and an explicit JSON null both give null;
      // e.g. {"id":"a1","quantity":2} leaves trackingUrl and deliveryDate null.
      var _id: String? = null
      var _trackingUrl: String? = null
      var _quantity: Int? = null
      var _deliveryDate: LocalDate? = null
      while (true) {
        // A repeated key overwrites the earlier value; any result other than 0 to 3 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _trackingUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps the registered date adapter so that a JSON null comes back as null
          // and never reaches the date parser.
          3 -> _deliveryDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.OrderPackageFragment(
        id = _id,
        trackingUrl = _trackingUrl,
        quantity = _quantity,
        deliveryDate = _deliveryDate
      )
    }

    /**
     * Writes names and values only, so the caller must have begun the enclosing object; null
     * properties are written as JSON null rather than omitted.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OrderPackageFragment,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("trackingUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingUrl)

      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)

      writer.name("deliveryDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.deliveryDate)
    }
  }
}
