/*
 * Converts a discount fragment between JSON and its data classes. DiscountFragment reads rate and
 * the two strikeout objects, and hands each object to the nested Strikeout or StrikeoutTaxFree
 * adapter. Those adapters read __typename, rewind, and let AmountFragmentImpl_ResponseAdapter read
 * the same JSON object again, so the amount fields sit beside __typename rather than under a key
 * of their own. Writing produces the same flat layout.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DiscountFragmentImpl_ResponseAdapter {
  object Strikeout : Adapter<com.elsavia.apollo.queries.fragment.DiscountFragment.Strikeout> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    /**
     * The first pass keeps just __typename. The rewind below needs a reader that can replay this
     * object, and the buffered obj(true) wrapping used by DiscountFragment supplies one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DiscountFragment.Strikeout {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)

      // A response without __typename fails here through missingField, after the amount fields
      // have already been parsed.
      return com.elsavia.apollo.queries.fragment.DiscountFragment.Strikeout(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    /**
     * The enclosing obj adapter opens the object, and the amount fields are written into it right
     * after __typename, the same flat shape that fromJson reads back after its rewind.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.DiscountFragment.Strikeout) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  /**
   * Uses the same two-pass read and flat write as Strikeout, applied to the tax-free strikeout
   * value.
   */
  object StrikeoutTaxFree : Adapter<com.elsavia.apollo.queries.fragment.DiscountFragment.StrikeoutTaxFree> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DiscountFragment.StrikeoutTaxFree {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.DiscountFragment.StrikeoutTaxFree(
        __typename = __typename ?: missingField(reader, "__typename"),
        amountFragment = amountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.DiscountFragment.StrikeoutTaxFree) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }

  object DiscountFragment : Adapter<com.elsavia.apollo.queries.fragment.DiscountFragment> {
    val RESPONSE_NAMES: List<String> = listOf("strikeout", "strikeoutTaxFree", "rate")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DiscountFragment {
      var _strikeout: com.elsavia.apollo.queries.fragment.DiscountFragment.Strikeout? = null
      var _strikeoutTaxFree: com.elsavia.apollo.queries.fragment.DiscountFragment.StrikeoutTaxFree? = null
      var _rate: kotlin.Double? = null

      // Positions follow RESPONSE_NAMES: 0 is strikeout, 1 is strikeoutTaxFree and 2 is rate. Each
      // object goes through obj(true), so the nested adapter gets a buffered copy it can rewind.
      // strikeoutTaxFree also goes through nullable(), so a JSON null leaves it null.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _strikeout = Strikeout.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _strikeoutTaxFree = StrikeoutTaxFree.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // strikeout and rate must be present. For input holding only rate, the missing strikeout
      // makes missingField fail, while an absent strikeoutTaxFree just stays null.
      return com.elsavia.apollo.queries.fragment.DiscountFragment(
        strikeout = _strikeout ?: missingField(reader, "strikeout"),
        strikeoutTaxFree = _strikeoutTaxFree,
        rate = _rate ?: missingField(reader, "rate")
      )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, and a missing strikeoutTaxFree is written as a
     * JSON null rather than dropped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.DiscountFragment) {
      writer.name("strikeout")
      Strikeout.obj(true).toJson(writer, customScalarAdapters, value.strikeout)
      writer.name("strikeoutTaxFree")
      StrikeoutTaxFree.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.strikeoutTaxFree)
      writer.name("rate")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
    }
  }
}
