/*
 * Converts OtherOffersCountFragment and its nested LowestAmount between Apollo JSON and Kotlin
 * objects. The outer adapter reads lowestAmount and numberOfOffers by name and hands the nested
 * object to the LowestAmount adapter, wrapped with obj(true). That adapter reads __typename,
 * rewinds, and passes the same object to the AmountFragment adapter. Writing emits fields in the
 * same order, and absent required fields are reported through missingField.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object OtherOffersCountFragmentImpl_ResponseAdapter {
  object LowestAmount : Adapter<com.elsavia.data.models.graphql.fragment.OtherOffersCountFragment.LowestAmount> {
    /**
     * Only __typename is listed, so this loop moves past every other field, leaving them for the
     * fragment adapter to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.OtherOffersCountFragment.LowestAmount {
      var __typename: String? = null
      while(true) {
        // The loop reads one field per pass and stops as soon as selectName yields no listed
        // index.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the embedded fragment
      reader.rewind()
      // The fragment adapter starts again from the first field, so it sees every field of the
      // object, including ones the loop above passed over.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)
      // missingField ends parsing, which is why __typename can be passed below as non-null.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.OtherOffersCountFragment.LowestAmount(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.OtherOffersCountFragment.LowestAmount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no key
      // of their own, so the JSON stays flat.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters,
          value.amountFragment)
    }
  }

  object OtherOffersCountFragment : Adapter<com.elsavia.data.models.graphql.fragment.OtherOffersCountFragment> {
    val RESPONSE_NAMES: List<String> = listOf("lowestAmount", "numberOfOffers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.OtherOffersCountFragment {
      var lowestAmount: com.elsavia.data.models.graphql.fragment.OtherOffersCountFragment.LowestAmount? = null
      var numberOfOffers: Int? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which lets the rewind inside
          // LowestAmount.fromJson read it a second time.
          0 -> lowestAmount = LowestAmount.obj(true).fromJson(reader,
              customScalarAdapters)
          1 -> numberOfOffers = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (lowestAmount == null) {
        missingField(reader, "lowestAmount")
      }
      if (numberOfOffers == null) {
        missingField(reader, "numberOfOffers")
      }
      return com.elsavia.data.models.graphql.fragment.OtherOffersCountFragment(
        lowestAmount = lowestAmount,
        numberOfOffers = numberOfOffers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.OtherOffersCountFragment
    ) {
      writer.name("lowestAmount")
      // The nested value is written through the same obj wrapper used for reading, so it comes out
      // as its own JSON object.
      LowestAmount.obj(true).toJson(writer, customScalarAdapters,
          value.lowestAmount)
      writer.name("numberOfOffers")
      IntAdapter.toJson(writer, customScalarAdapters, value.numberOfOffers)
    }
  }
}
