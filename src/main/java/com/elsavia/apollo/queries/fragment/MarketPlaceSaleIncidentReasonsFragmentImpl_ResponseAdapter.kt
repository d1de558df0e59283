/*
 * Converts the incident-reasons fragment between its JSON response shape and Kotlin data objects,
 * in both directions. The outer adapter reads the "opening" and "closing" arrays. Each element of
 * those arrays goes to the Opening or Closing adapter. Those two adapters take the element's
 * __typename and then hand the same element to the single-reason fragment adapter. Reading can
 * only rewind because each element is first buffered by obj(true).
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MarketPlaceSaleIncidentReasonsFragmentImpl_ResponseAdapter {

  object MarketPlaceSaleIncidentReasonsFragment : Adapter<com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment> {
    /**
     * selectName returns an index into this list. So index 0 is "opening" and index 1 is
     * "closing", and any other result ends the loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("opening", "closing")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment {
      var _opening: List<com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment.Opening>? = null
      var _closing: List<com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment.Closing>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that the nested adapter can rewind over it,
          // and list() applies that per-element adapter across the JSON array.
          0 -> _opening = Opening.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _closing = Closing.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField ends parsing with an error, so a response without either key never produces a
      // fragment.
      if (_opening == null) {
        missingField(reader, "opening")
      }
      if (_closing == null) {
        missingField(reader, "closing")
      }
      return com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment(
        opening = _opening,
        closing = _closing
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment) {
      // Keys are always written in the order "opening" then "closing", and each list is written
      // through the same buffered per-element adapters that are used for reading.
      writer.name("opening")
      Opening.obj(true).list().toJson(writer, customScalarAdapters,
          value.opening)
      writer.name("closing")
      Closing.obj(true).list().toJson(writer, customScalarAdapters,
          value.closing)
    }
  }

  object Opening : Adapter<com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment.Opening> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment.Opening {
      // The loop below reads only __typename and ends at the first other name, so the element's
      // remaining fields are not read here.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_1 = __typename

      // The rewind returns to the start of the buffered element so the fragment adapter can read
      // every field, including ones the loop above moved past; without obj(true) buffering this
      // call would fail.
      reader.rewind()
      val marketPlaceSaleIncidentReasonFragment =
          MarketPlaceSaleIncidentReasonFragmentImpl_ResponseAdapter.MarketPlaceSaleIncidentReasonFragment.fromJson(reader, customScalarAdapters)

      // The check runs after the fragment is parsed, so a missing __typename is reported only once
      // the whole element has been read.
      if (__typename_1 == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment.Opening(
        __typename = __typename_1,
        marketPlaceSaleIncidentReasonFragment = marketPlaceSaleIncidentReasonFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment.Opening) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename, which
      // keeps the element flat just as it was read.
      MarketPlaceSaleIncidentReasonFragmentImpl_ResponseAdapter.MarketPlaceSaleIncidentReasonFragment.toJson(writer, customScalarAdapters, value.marketPlaceSaleIncidentReasonFragment)
    }
  }

  object Closing : Adapter<com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment.Closing> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Works the same way as Opening.fromJson: __typename is read first, then the reader rewinds
     * and the whole element is parsed again as the single-reason fragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment.Closing {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename_1 = __typename

      reader.rewind()
      val marketPlaceSaleIncidentReasonFragment =
          MarketPlaceSaleIncidentReasonFragmentImpl_ResponseAdapter.MarketPlaceSaleIncidentReasonFragment.fromJson(reader, customScalarAdapters)

      if (__typename_1 == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment.Closing(
        __typename = __typename_1,
        marketPlaceSaleIncidentReasonFragment = marketPlaceSaleIncidentReasonFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.MarketPlaceSaleIncidentReasonsFragment.Closing) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      MarketPlaceSaleIncidentReasonFragmentImpl_ResponseAdapter.MarketPlaceSaleIncidentReasonFragment.toJson(writer, customScalarAdapters, value.marketPlaceSaleIncidentReasonFragment)
    }
  }
}
