/*
 * Converts InsuranceServiceFragment to and from JSON for the Apollo client. The outer adapter
 * reads the offer's fields in whatever order they arrive and delegates the nested price object to
 * the SellingPrice adapter through a buffered object wrapper. That adapter reads the type name,
 * rewinds, and hands the same object to the selling-price fragment adapter. Writing mirrors
 * reading: every field is written in a fixed order, and the price fragment's fields go into the
 * same JSON object as its type name.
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

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object InsuranceServiceFragmentImpl_ResponseAdapter {
  object InsuranceServiceFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.InsuranceServiceFragment> {
    /**
     * Position in this list is the index that selectName returns, so it must match the when
     * branches in fromJson; for example, "duration" is index 5 and is read with IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("offerId", "label", "shortDescription",
        "longDescription", "sellingPrice", "duration", "merchandiseGroup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.InsuranceServiceFragment {
      var offerId: String? = null
      var label: String? = null
      var shortDescription: String? = null
      var longDescription: String? = null
      var sellingPrice: com.elsavia.data.models.graphql.fragment.InsuranceServiceFragment.SellingPrice? = null
      var duration: Int? = null
      var merchandiseGroup: String? = null
      // Each known name fills its local variable. A repeated name simply overwrites the earlier
      // value, and a result outside 0..6 ends the object.
      loop@ while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> offerId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> shortDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> longDescription = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which the SellingPrice adapter relies on because
          // it rewinds the reader.
          4 -> sellingPrice = SellingPrice.obj(true).fromJson(reader, customScalarAdapters)
          5 -> duration = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> merchandiseGroup = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField throws, so a response without, say, "label" fails here instead of building a
      // model with a null field; this also lets the values below be used as non-null.
      if(offerId == null) {
        missingField(reader, "offerId")
      }
      if(label == null) {
        missingField(reader, "label")
      }
      if(shortDescription == null) {
        missingField(reader, "shortDescription")
      }
      if(longDescription == null) {
        missingField(reader, "longDescription")
      }
      if(sellingPrice == null) {
        missingField(reader, "sellingPrice")
      }
      if(duration == null) {
        missingField(reader, "duration")
      }
      if(merchandiseGroup == null) {
        missingField(reader, "merchandiseGroup")
      }
      return com.elsavia.data.models.graphql.fragment.InsuranceServiceFragment(
        offerId = offerId,
        label = label,
        shortDescription = shortDescription,
        longDescription = longDescription,
        sellingPrice = sellingPrice,
        duration = duration,
        merchandiseGroup = merchandiseGroup
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceServiceFragment
    ) {
      writer.name("offerId")
      StringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("shortDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.shortDescription)
      writer.name("longDescription")
      StringAdapter.toJson(writer, customScalarAdapters, value.longDescription)
      writer.name("sellingPrice")
      // The wrapper opens and closes the nested object; SellingPrice only writes the fields inside
      // it.
      SellingPrice.obj(true).toJson(writer, customScalarAdapters, value.sellingPrice)
      writer.name("duration")
      IntAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("merchandiseGroup")
      StringAdapter.toJson(writer, customScalarAdapters, value.merchandiseGroup)
    }
  }

  /**
   * Reads one JSON object twice, first for its type name and then for the fragment's own fields.
   */
  object SellingPrice :
      Adapter<com.elsavia.data.models.graphql.fragment.InsuranceServiceFragment.SellingPrice> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.InsuranceServiceFragment.SellingPrice {
      var __typename: String? = null
      // Only __typename is kept on this pass; other names are left for the fragment adapter.
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object so the fragment adapter sees every field,
      // including ones already passed over.
      reader.rewind()
      val sellingPriceFragment = SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.fromJson(reader, customScalarAdapters)
      // The type name is checked only after the fragment has been parsed, so a missing __typename
      // is reported after the fragment adapter has run.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.InsuranceServiceFragment.SellingPrice(
        __typename = __typename,
        sellingPriceFragment = sellingPriceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.InsuranceServiceFragment.SellingPrice
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no
      // nested object of their own.
      SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.toJson(writer,
          customScalarAdapters, value.sellingPriceFragment)
    }
  }
}
