/*
 * Reads and writes SubJackpotFragment values through Apollo's JSON reader and writer. The outer
 * adapter matches points, amount and expirationDate by their index in RESPONSE_NAMES, decoding
 * expirationDate with BLGLocalDateAdapter made nullable. The amount object goes through the Amount
 * adapter wrapped in obj(true), which buffers it so Amount can read __typename, rewind, and let
 * AmountFragmentImpl_ResponseAdapter parse the same object. On output, Amount writes __typename
 * followed by the fragment's fields inside one object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.nullable
import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object `SubJackpotFragmentImpl_ResponseAdapter` {
    object `SubJackpotFragment` : Adapter<com.elsavia.apollo.queries.fragment.SubJackpotFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SubJackpotFragment {
          var points: Int? = null
          var amount: com.elsavia.apollo.queries.fragment.SubJackpotFragment.Amount? = null
          var expirationDate: BLGLocalDate? = null
          while (true) {
            // RESPONSE_NAMES is declared below these methods, but as a property of the object it
            // is initialized before either method can run; indices 0 to 2 follow its order, and
            // any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> points = IntAdapter.fromJson(reader, customScalarAdapters)
              1 -> amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
              // A JSON null or an absent expirationDate key leaves the field null, which the data
              // class allows.
              2 -> expirationDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // points and amount are required, so if either key never appeared, missingField is
          // called instead of creating the value.
          return com.elsavia.apollo.queries.fragment.SubJackpotFragment(
            points = points ?: missingField(reader, "points"),
            amount = amount ?: missingField(reader, "amount"),
            expirationDate = expirationDate
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SubJackpotFragment) {
          writer.name("points")
          IntAdapter.toJson(writer, customScalarAdapters, value.points)
          writer.name("amount")
          Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
          writer.name("expirationDate")
          // expirationDate is always written, as JSON null when the value is absent.
          BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.expirationDate)
        }

        val RESPONSE_NAMES: List<String> = listOf(
          "points",
          "amount",
          "expirationDate"
        )
    }

    object `Amount` : Adapter<com.elsavia.apollo.queries.fragment.SubJackpotFragment.Amount> {
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SubJackpotFragment.Amount {
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The fragment adapter reads the same object again from the start
          reader.rewind()
          // Placed after rewind so the fragment adapter starts from the first key of the amount
          // object, not after its last one.
          val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader, customScalarAdapters)
          return com.elsavia.apollo.queries.fragment.SubJackpotFragment.Amount(
            __typename = __typename ?: missingField(reader, "__typename"),
            amountFragment = amountFragment
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.SubJackpotFragment.Amount) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
        }
    }
}
