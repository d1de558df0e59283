/*
 * Reads and writes the light device fragment as JSON through Apollo's reader and writer. fromJson
 * gathers the five fields by their index in RESPONSE_NAMES, raises missingField for any required
 * field left unset, and builds the data class. toJson writes the same fields back in list order.
 * There are no nested objects, so no buffering or rewind is needed.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object DurabLifeDeviceLightFragmentImpl_ResponseAdapter {
  object DurabLifeDeviceLightFragment :
      Adapter<com.elsavia.apollo.queries.fragment.DurabLifeDeviceLightFragment> {
    /**
     * The list positions 0 to 4 are the numbers matched in fromJson's when branches, so the two
     * must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("reference", "saleId", "name", "imgUrl",
        "brand")

    /**
     * Example: for {"name":"N","reference":"R","saleId":"S","brand":"B"}, selectName yields 2, 0,
     * 1 and 4, setting those locals. imgUrl stays null, and the result is built with imgUrl = null
     * and no error. If a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.DurabLifeDeviceLightFragment {
      var reference: String? = null
      var saleId: String? = null
      var name: String? = null
      var imgUrl: String? = null
      var brand: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reference = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> saleId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> imgUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> brand = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, which is why the constructor below accepts these locals as
      // non-null String. Only imgUrl may be absent.
      if (reference == null) {
        missingField(reader, "reference")
      }
      if (saleId == null) {
        missingField(reader, "saleId")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (brand == null) {
        missingField(reader, "brand")
      }
      return com.elsavia.apollo.queries.fragment.DurabLifeDeviceLightFragment(
        reference = reference,
        saleId = saleId,
        name = name,
        imgUrl = imgUrl,
        brand = brand
      )
    }

    /**
     * Writes name/value pairs only, leaving the enclosing braces to the caller. A null imgUrl goes
     * out as JSON null through the nullable adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.DurabLifeDeviceLightFragment,
    ) {
      writer.name("reference")
      StringAdapter.toJson(writer, customScalarAdapters, value.reference)
      writer.name("saleId")
      StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("imgUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imgUrl)
      writer.name("brand")
      StringAdapter.toJson(writer, customScalarAdapters, value.brand)
    }
  }
}
