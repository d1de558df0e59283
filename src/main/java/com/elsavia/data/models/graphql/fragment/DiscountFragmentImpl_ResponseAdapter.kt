/*
 * Reads and writes DiscountFragment JSON. The outer adapter reads rate and hands strikeout to the
 * Strikeout adapter. That adapter reads __typename, rewinds, and passes the same JSON object to
 * the AmountFragment adapter, so the amount fields sit flattened beside __typename rather than
 * under a key of their own. Writing mirrors this: the amount fields go into the strikeout object
 * right after __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object DiscountFragmentImpl_ResponseAdapter {
  public object DiscountFragment : Adapter<com.elsavia.data.models.graphql.fragment.DiscountFragment> {
    /**
     * These indexes match the when branches in fromJson: 0 is strikeout and 1 is rate.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "strikeout",
      "rate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.DiscountFragment {
      var strikeout: com.elsavia.data.models.graphql.fragment.DiscountFragment.Strikeout? = null
      var rate: Double? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps the Strikeout adapter in object handling and buffers the object, which
          // is what allows the rewind inside Strikeout.fromJson.
          0 -> strikeout = Strikeout.obj(true).fromJson(reader, customScalarAdapters)
          1 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (strikeout == null) {
        missingField(reader, "strikeout")
      }
      // rate is a non-null Double, so a response without a rate key fails here instead of
      // producing a default value.
      if (rate == null) {
        missingField(reader, "rate")
      }
      return com.elsavia.data.models.graphql.fragment.DiscountFragment(
        strikeout = strikeout,
        rate = rate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DiscountFragment,
    ) {
      writer.name("strikeout")
      Strikeout.obj(true).toJson(writer, customScalarAdapters, value.strikeout)
      writer.name("rate")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
    }
  }

  public object Strikeout : Adapter<com.elsavia.data.models.graphql.fragment.DiscountFragment.Strikeout> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.DiscountFragment.Strikeout {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The amount fragment reads its fields from the same object, so start over
      reader.rewind()
      // Because of the rewind, this adapter starts at the top of the strikeout object and can read
      // any field in it, not only the fields that follow __typename.
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.DiscountFragment.Strikeout(
        __typename = __typename, 
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DiscountFragment.Strikeout,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the amount fields land directly in the strikeout
      // object, which matches how fromJson reads them.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}
