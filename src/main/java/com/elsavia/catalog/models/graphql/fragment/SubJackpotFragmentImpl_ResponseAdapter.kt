/*
 * Converts SubJackpotFragment to and from JSON. The outer adapter collects points, amount and
 * expirationDate by name in any order, and hands amount to the Amount adapter through a buffered
 * wrapper. That adapter reads __typename, then rewinds so AmountFragment's adapter can read the
 * same object again.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import org.threeten.bp.LocalDate
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

object SubJackpotFragmentImpl_ResponseAdapter {
  object SubJackpotFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.SubJackpotFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "points",
      "amount",
      "expirationDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.SubJackpotFragment {
      // Fields start as null and are filled in the order the response lists them; a field that
      // never appears stays null.
      var _points: Int? = null
      var _amount: com.elsavia.catalog.models.graphql.fragment.SubJackpotFragment.Amount? = null
      var _expirationDate: LocalDate? = null
      loop@ while (true) {
        // Any result other than an index into RESPONSE_NAMES ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _points = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the amount object, which Amount.fromJson needs for its rewind.
          1 -> _amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
          // Uses the adapter registered for the LocalDate scalar; nullable() maps a JSON null to
          // null.
          2 -> _expirationDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // A missing points or amount throws NullPointerException here, while a missing
      // expirationDate stays null.
      return com.elsavia.catalog.models.graphql.fragment.SubJackpotFragment(
        points = _points!!,
        amount = _amount!!,
        expirationDate = _expirationDate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.SubJackpotFragment
    ) {
      // Writes names and values only, so the caller must already have opened the enclosing object.
      writer.name("points")
      IntAdapter.toJson(writer, customScalarAdapters, value.points)

      writer.name("amount")
      Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)

      writer.name("expirationDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.expirationDate)
    }
  }

  object Amount : Adapter<com.elsavia.catalog.models.graphql.fragment.SubJackpotFragment.Amount> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.SubJackpotFragment.Amount {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Parsing stops here, before AmountFragment is read, when the object has no __typename.
      if (__typename == null) throw IllegalStateException("__typename was not found")

      // Rewinding restarts at the beginning of the amount object, so AmountFragment's adapter sees
      // all its fields, including the __typename already read.
      reader.rewind()
      val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.SubJackpotFragment.Amount(
        __typename = __typename,
        amountFragment = amountFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.SubJackpotFragment.Amount
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object right after __typename, not into a
      // nested one.
      AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
    }
  }
}
