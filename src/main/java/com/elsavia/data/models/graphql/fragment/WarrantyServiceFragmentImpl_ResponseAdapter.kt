/*
 * Converts between JSON and the warranty-service fragment model for an Apollo GraphQL response.
 * WarrantyServiceFragment reads seven named fields in any order and then builds the model;
 * missingField throws for any field that never appeared. Its sellingPrice field goes to
 * SellingPrice through a buffered object adapter. SellingPrice reads __typename, rewinds to the
 * start of that same JSON object and hands it to the selling-price fragment adapter. Writing
 * mirrors this path: SellingPrice emits __typename and lets the fragment adapter add its own keys
 * to the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object WarrantyServiceFragmentImpl_ResponseAdapter {
  public object SellingPrice:
      Adapter<com.elsavia.data.models.graphql.fragment.WarrantyServiceFragment.SellingPrice> {
    /**
     * Only __typename is picked out here; every other key of the object is left for the fragment
     * adapter to read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.WarrantyServiceFragment.SellingPrice {
      var __typename: String? = null
      loop@ while (true) {
        // selectName gives the index of the matched name in RESPONSE_NAMES; any result outside the
        // listed cases ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // The fragment adapter is called with no name or object bracket of its own, so it treats the
      // keys of this same object as its fields.
      val sellingPriceFragment =
          SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment has been parsed, so a missing __typename is
      // reported once the whole object has been read.
      return com.elsavia.data.models.graphql.fragment.WarrantyServiceFragment.SellingPrice(
        __typename = __typename ?: missingField(reader, "__typename"),
        sellingPriceFragment = sellingPriceFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.WarrantyServiceFragment.SellingPrice,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name precedes this call, so the fragment's fields are written as siblings of
      // __typename inside the one object that obj(true) opens.
      SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.toJson(writer,
          customScalarAdapters, value.sellingPriceFragment)
    }
  }

  public object WarrantyServiceFragment:
      Adapter<com.elsavia.data.models.graphql.fragment.WarrantyServiceFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("offerId", "label", "shortDescription",
        "longDescription", "sellingPrice", "duration", "merchandiseGroup")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.WarrantyServiceFragment {
      // Each field starts null, so after the loop a null value marks a key that never appeared in
      // the JSON.
      var offerId: String? = null
      var label: String? = null
      var shortDescription: String? = null
      var longDescription: String? = null
      var sellingPrice: com.elsavia.data.models.graphql.fragment.WarrantyServiceFragment.SellingPrice? = null
      var duration: Int? = null
      var merchandiseGroup: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> shortDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> longDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, and SellingPrice.fromJson needs that buffer to
          // rewind to the object's first key.
          4 -> sellingPrice = SellingPrice.obj(true).fromJson(reader, customScalarAdapters)
          5 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> merchandiseGroup = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Keys may arrive in any order, and a repeated key keeps the last value read. Every field is
      // required. Named arguments are evaluated in the order written, so the first absent field in
      // this list makes missingField throw. For example, if both label and duration are missing,
      // label is reported.
      return com.elsavia.data.models.graphql.fragment.WarrantyServiceFragment(
        offerId = offerId ?: missingField(reader, "offerId"),
        label = label ?: missingField(reader, "label"),
        shortDescription = shortDescription ?: missingField(reader, "shortDescription"),
        longDescription = longDescription ?: missingField(reader, "longDescription"),
        sellingPrice = sellingPrice ?: missingField(reader, "sellingPrice"),
        duration = duration ?: missingField(reader, "duration"),
        merchandiseGroup = merchandiseGroup ?: missingField(reader, "merchandiseGroup")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.WarrantyServiceFragment,
    ) {
      // Fields are written in RESPONSE_NAMES order, and because every model value is non-null,
      // every key is always written.
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("shortDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("longDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
      writer.name("sellingPrice")
      SellingPrice.obj(true).toJson(writer, customScalarAdapters, value.sellingPrice)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("merchandiseGroup")
      StringAdapter.toJson(writer, customScalarAdapters, value.merchandiseGroup)
    }
  }
}
