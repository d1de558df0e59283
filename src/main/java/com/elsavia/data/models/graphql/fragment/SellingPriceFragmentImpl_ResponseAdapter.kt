/*
 * Converts a selling-price object between JSON and the SellingPriceFragment model, with one
 * adapter for each nested amount and one for the outer object. The outer adapter reads the two
 * amount fields. It passes each nested object to its amount adapter wrapped with obj(true), which
 * buffers that object so the amount adapter can read it once for __typename, then rewind and read
 * it again as an AmountFragment. Writing follows the same path in reverse: the outer adapter names
 * each field, obj opens the nested object, and the amount adapter writes __typename followed by
 * the fragment's own fields into that object. Any required field still null after reading ends
 * parsing through missingField.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object SellingPriceFragmentImpl_ResponseAdapter {
  public object CurrentAmountWithVAT : Adapter<com.elsavia.data.models.graphql.fragment.SellingPriceFragment.CurrentAmountWithVAT> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the buffered object twice. The loop picks out only __typename and stops at the first
     * result that is not index 0. Then rewind returns to the start of the object so the
     * AmountFragment adapter sees every field, including the ones the loop passed over.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SellingPriceFragment.CurrentAmountWithVAT {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the reader being the buffered copy that obj(true) in the outer adapter creates.
      reader.rewind()
      val fragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      // missingField throws, so after this check __typename is non-null and the constructor call
      // compiles. The fragment is parsed before this check, so an error inside the fragment is
      // reported before a missing __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.SellingPriceFragment.CurrentAmountWithVAT(
        __typename = __typename,
        amountFragment = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.SellingPriceFragment.CurrentAmountWithVAT) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object as __typename rather than into a nested
      // one, matching how fromJson reads both from one object.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * Uses the same two-pass read and merged write as CurrentAmountWithVAT, here for the amount
   * without VAT.
   */
  public object CurrentAmountWithoutVAT : Adapter<com.elsavia.data.models.graphql.fragment.SellingPriceFragment.CurrentAmountWithoutVAT> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SellingPriceFragment.CurrentAmountWithoutVAT {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val fragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)

      if (__typename == null) {
        missingField(reader, "__typename")
      }

      return com.elsavia.data.models.graphql.fragment.SellingPriceFragment.CurrentAmountWithoutVAT(
        __typename = __typename,
        amountFragment = fragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.SellingPriceFragment.CurrentAmountWithoutVAT) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  public object SellingPriceFragment : Adapter<com.elsavia.data.models.graphql.fragment.SellingPriceFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("currentAmountWithVAT", "currentAmountWithoutVAT")

    /**
     * Both fields are required. Each starts as null and is filled when selectName returns its
     * index: 0 for currentAmountWithVAT and 1 for currentAmountWithoutVAT. A repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SellingPriceFragment {
      var currentAmountWithVAT: com.elsavia.data.models.graphql.fragment.SellingPriceFragment.CurrentAmountWithVAT? = null
      var currentAmountWithoutVAT: com.elsavia.data.models.graphql.fragment.SellingPriceFragment.CurrentAmountWithoutVAT? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentAmountWithVAT =
              CurrentAmountWithVAT.obj(true).fromJson(reader, customScalarAdapters)
          1 -> currentAmountWithoutVAT =
              CurrentAmountWithoutVAT.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in declaration order, so when both amounts are absent the error names
      // currentAmountWithVAT.
      if (currentAmountWithVAT == null) {
        missingField(reader, "currentAmountWithVAT")
      }

      if (currentAmountWithoutVAT == null) {
        missingField(reader, "currentAmountWithoutVAT")
      }

      return com.elsavia.data.models.graphql.fragment.SellingPriceFragment(
        currentAmountWithVAT = currentAmountWithVAT,
        currentAmountWithoutVAT = currentAmountWithoutVAT
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.elsavia.data.models.graphql.fragment.SellingPriceFragment) {
      writer.name("currentAmountWithVAT")
      CurrentAmountWithVAT.obj(true).toJson(writer, customScalarAdapters,
          value.currentAmountWithVAT)
      writer.name("currentAmountWithoutVAT")
      CurrentAmountWithoutVAT.obj(true).toJson(writer, customScalarAdapters,
          value.currentAmountWithoutVAT)
    }
  }
}
