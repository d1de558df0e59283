/*
 * Converts an installation service between JSON and its data class. The main adapter matches seven
 * keys by position and reads the strings with the string adapter and duration with the int
 * adapter. It reads sellingPrice through SellingPrice, wrapped in obj(true). SellingPrice takes
 * __typename, rewinds the buffered object and lets the selling price fragment adapter read that
 * same object again. Writing goes the other way and emits every key in list order, with the
 * fragment's fields placed beside __typename in one object.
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
object InstallationServiceFragmentImpl_ResponseAdapter {
  object InstallationServiceFragment : Adapter<com.elsavia.data.models.graphql.fragment.InstallationServiceFragment> {
    /**
     * selectName returns an index into this list, so the branch numbers 0 to 6 below depend on
     * this order, and a key outside the list never reaches a branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "offerId",
      "label",
      "shortDescription",
      "longDescription",
      "sellingPrice",
      "duration",
      "merchandiseGroup"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InstallationServiceFragment {
      var offerId: String? = null
      var label: String? = null
      var shortDescription: String? = null
      var longDescription: String? = null
      var sellingPrice: com.elsavia.data.models.graphql.fragment.InstallationServiceFragment.SellingPrice? = null
      var duration: Int? = null
      var merchandiseGroup: String? = null
      // The loop ends once selectName returns -1 because no listed key remains; a repeated key
      // overwrites its earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> offerId = StringAdapter
              .fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter
              .fromJson(reader, customScalarAdapters)
          2 -> shortDescription = StringAdapter
              .fromJson(reader, customScalarAdapters)
          3 -> longDescription = StringAdapter
              .fromJson(reader, customScalarAdapters)
          // Buffering through obj(true) is what allows SellingPrice.fromJson to rewind inside this
          // nested object.
          4 -> sellingPrice = SellingPrice.obj(true).fromJson(reader, customScalarAdapters)
          // IntAdapter reads duration as an Int rather than as a string.
          5 -> duration = IntAdapter
              .fromJson(reader, customScalarAdapters)
          6 -> merchandiseGroup = StringAdapter
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All seven fields are required, so any that is still null here makes missingField throw,
      // and an answer without merchandiseGroup fails as a whole.
      return com.elsavia.data.models.graphql.fragment.InstallationServiceFragment (
        offerId = offerId ?: missingField(reader, "offerId"),
        label = label ?: missingField(reader, "label"),
        shortDescription = shortDescription ?: missingField(reader, "shortDescription"),
        longDescription = longDescription ?: missingField(reader, "longDescription"),
        sellingPrice = sellingPrice ?: missingField(reader, "sellingPrice"),
        duration = duration ?: missingField(reader, "duration"),
        merchandiseGroup = merchandiseGroup ?: missingField(reader, "merchandiseGroup")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.InstallationServiceFragment) {
      // Only names and values are written here; the enclosing object is opened by the caller, as
      // Value in the category adapter does through obj.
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

  object SellingPrice : Adapter<com.elsavia.data.models.graphql.fragment.InstallationServiceFragment.SellingPrice> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.InstallationServiceFragment.SellingPrice {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has consumed this object's keys, and rewinding restarts it so the fragment
      // adapter reads the same keys from the beginning.
      reader.rewind()
      val sellingPriceFragment = SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.InstallationServiceFragment.SellingPrice (
        __typename = __typename ?: missingField(reader, "__typename"),
        sellingPriceFragment = sellingPriceFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.InstallationServiceFragment.SellingPrice) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object, right after __typename.
      SellingPriceFragmentImpl_ResponseAdapter.SellingPriceFragment.toJson(writer, customScalarAdapters, value.sellingPriceFragment)
    }
  }
}
