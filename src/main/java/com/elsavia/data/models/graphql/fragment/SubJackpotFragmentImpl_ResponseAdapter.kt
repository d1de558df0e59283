/*
 * Converts the jackpot fragment and its nested amount object between JSON and the model. The outer
 * adapter reads points, amount and expirationDate. For amount, it hands off to the inner Amount
 * adapter through obj(true), which opens the nested object and buffers it. Amount reads that
 * object twice: once for __typename, then, after rewind, through AmountFragment's adapter for the
 * fragment's own fields. Writing mirrors this, putting the fragment's fields flat into the amount
 * object after __typename.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.LocalDate

object SubJackpotFragmentImpl_ResponseAdapter {
  object SubJackpotFragment : Adapter<com.elsavia.data.models.graphql.fragment.SubJackpotFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "points",
        "amount",
        "expirationDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SubJackpotFragment {
      var points: kotlin.Int? = null
      var amount: com.elsavia.data.models.graphql.fragment.SubJackpotFragment.Amount? = null
      var expirationDate: org.threeten.bp.LocalDate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> points = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object before Amount.fromJson runs. Amount depends on
          // that buffering, because it calls rewind to read the object a second time.
          1 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          // Uses the custom LocalDate adapter wrapped in nullable(), so a JSON null yields null.
          // This field is not checked below.
          2 -> expirationDate = customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDate>(LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only points and amount are required. missingField does not return, so the constructor
      // receives both as non-null values.
      if (points == null) {
        missingField(reader, "points")
      }
      if (amount == null) {
        missingField(reader, "amount")
      }
      return com.elsavia.data.models.graphql.fragment.SubJackpotFragment(
        points = points,
        amount = amount,
        expirationDate = expirationDate
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.SubJackpotFragment) {
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)
      writer.name("amount")
      // Uses the same wrapper as reading, so the amount's fields are written inside their own JSON
      // object.
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
      writer.name("expirationDate")
      customScalarAdapters.responseAdapterFor<org.threeten.bp.LocalDate>(LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.expirationDate)
    }
  }

  /**
   * Reads a buffered amount object whose fields belong partly to this class and partly to
   * AmountFragment.
   */
  object Amount : Adapter<com.elsavia.data.models.graphql.fragment.SubJackpotFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SubJackpotFragment.Amount {
      var __typename: String? = null
      // This first pass records only __typename; any other selectName result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets the reader to the start of the buffered object, so AmountFragment's adapter sees
      // every field, including those the first pass did not keep. Without this step the fragment
      // would read from wherever the loop stopped.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      // Checked after the fragment read, so a missing __typename is reported only once the second
      // pass has finished.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.data.models.graphql.fragment.SubJackpotFragment.Amount(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.SubJackpotFragment.Amount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object right after __typename, giving one flat
      // JSON object rather than a nested one.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}
