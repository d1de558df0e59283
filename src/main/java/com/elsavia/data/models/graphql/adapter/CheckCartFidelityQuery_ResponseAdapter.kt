/*
 * Converts the checkCartFidelity query response between JSON and Kotlin objects. Data reads the
 * single top-level field and hands its object to CheckCartFidelity. CheckCartFidelity reads
 * __typename, rewinds, and lets the cart fidelity fragment adapter read the same object again.
 * Writing runs the same adapters in the same order, so the fragment's fields land in the same JSON
 * object as __typename.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.CheckCartFidelityQuery
import com.elsavia.data.models.graphql.fragment.CartFidelityFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CheckCartFidelityQuery_ResponseAdapter {

  object Data : Adapter<CheckCartFidelityQuery.Data> {
    /**
     * An entry's position in this list is the index selectName returns, so 0 stands for
     * checkCartFidelity.
     */
    val RESPONSE_NAMES: List<String> = listOf("checkCartFidelity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCartFidelityQuery.Data {
      var _checkCartFidelity: CheckCartFidelityQuery.CheckCartFidelity? = null
      while (true) {
        // Any result other than 0 ends the loop. If the response lacks the field, the variable
        // stays null and missingField below throws instead of building Data.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps the adapter so it handles the object's braces and buffers the object,
          // which the rewind in CheckCartFidelity.fromJson relies on.
          0 -> _checkCartFidelity = CheckCartFidelity.obj(true).fromJson(reader,
              customScalarAdapters) as CheckCartFidelityQuery.CheckCartFidelity
          else -> break
        }
      }
      return CheckCartFidelityQuery.Data(
          checkCartFidelity = _checkCartFidelity ?: missingField(reader,
          "checkCartFidelity")
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckCartFidelityQuery.Data
    ) {
      writer.name("checkCartFidelity")
      CheckCartFidelity.obj(true).toJson(writer, customScalarAdapters,
          value.checkCartFidelity)
    }
  }

  object CheckCartFidelity : Adapter<CheckCartFidelityQuery.CheckCartFidelity> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckCartFidelityQuery.CheckCartFidelity {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from the start
      reader.rewind()
      val _cartFidelityFragment =
          CartFidelityFragmentImpl_ResponseAdapter.CartFidelityFragment.fromJson(reader,
          customScalarAdapters)
      // __typename is checked only after the fragment's pass, so a response missing it fails after
      // the object has been read twice.
      return CheckCartFidelityQuery.CheckCartFidelity(
          __typename = __typename ?: missingField(reader, "__typename"),
          cartFidelityFragment = _cartFidelityFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CheckCartFidelityQuery.CheckCartFidelity
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields go straight into the object opened
      // by obj(true) in Data.toJson, beside __typename.
      CartFidelityFragmentImpl_ResponseAdapter.CartFidelityFragment.toJson(writer,
          customScalarAdapters, value.cartFidelityFragment)
    }
  }
}
