/*
 * Converts the simulated loyalty gain between JSON and its data classes. The outer adapter
 * collects fields in any order, then requires both of them. The amount goes through a buffered
 * wrapper to the inner adapter, which reads the type name, rewinds, and lets the amount fragment
 * adapter reread the same object. Writing follows the same shape.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.adapter.ProgramLoyalty_ResponseAdapter

object SimulatedLoyaltyGainImpl_ResponseAdapter {
    object SimulatedLoyaltyGain : Adapter<com.elsavia.data.models.graphql.fragment.SimulatedLoyaltyGain> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SimulatedLoyaltyGain {
          var _amount: com.elsavia.data.models.graphql.fragment.SimulatedLoyaltyGain.Amount? = null
          var _withProgram: ProgramLoyalty? = null
          // Keys map to their index in RESPONSE_NAMES, so "withProgram" gives 1, and a repeated
          // key overwrites the earlier value.
          loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              // obj(true) buffers the amount object so that the Amount adapter can rewind over it.
              0 -> _amount = Amount.obj(true).fromJson(reader, customScalarAdapters)
              1 -> _withProgram = ProgramLoyalty_ResponseAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // missingField never returns, which is why amount and withProgram can be passed below as
          // non-null.
          val amount = _amount
          if (amount == null) {
            missingField(reader, "amount")
          }
          val withProgram = _withProgram
          if (withProgram == null) {
            missingField(reader, "withProgram")
          }
          return com.elsavia.data.models.graphql.fragment.SimulatedLoyaltyGain(amount = amount, withProgram = withProgram)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SimulatedLoyaltyGain) {
          writer.name("amount")
          Amount.obj(true).toJson(writer, customScalarAdapters, value.amount)
          writer.name("withProgram")
          ProgramLoyalty_ResponseAdapter.toJson(writer, customScalarAdapters, value.withProgram)
        }

        val RESPONSE_NAMES: List<String> = listOf("amount", "withProgram")
    }

    object Amount : Adapter<com.elsavia.data.models.graphql.fragment.SimulatedLoyaltyGain.Amount> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SimulatedLoyaltyGain.Amount {
          var __typename: String? = null
          loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Rewinding to the start of the buffered object lets the fragment adapter read every
          // field again, including keys the loop above did not keep.
          reader.rewind()
          val amountFragment = AmountFragmentImpl_ResponseAdapter.AmountFragment.fromJson(reader,
              customScalarAdapters)
          // The type name is checked only after the fragment has been read, and a missing
          // __typename still fails the whole parse.
          if (__typename == null) {
            missingField(reader, "__typename")
          }
          return com.elsavia.data.models.graphql.fragment.SimulatedLoyaltyGain.Amount(__typename = __typename, amountFragment =
              amountFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SimulatedLoyaltyGain.Amount) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          // No name is written before this call, so the fragment's fields join __typename in one
          // object, which is how fromJson reads them.
          AmountFragmentImpl_ResponseAdapter.AmountFragment.toJson(writer, customScalarAdapters, value.amountFragment)
        }

        /**
         * Only __typename is selected here, and every other amount field is left to the fragment
         * adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
}
