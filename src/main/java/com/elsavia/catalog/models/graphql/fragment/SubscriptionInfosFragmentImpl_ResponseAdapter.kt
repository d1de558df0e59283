/*
 * Converts SubscriptionInfosFragment to and from JSON. fromJson gathers program and
 * subscriptionOfferId by name in any order, delegating program to the ProgramLoyalty type adapter
 * and the offer id to the string adapter, then builds the model. toJson writes both fields back in
 * a fixed order.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.type.ProgramLoyalty
import com.elsavia.catalog.models.graphql.type.adapter.ProgramLoyalty_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter

object SubscriptionInfosFragmentImpl_ResponseAdapter {
  object SubscriptionInfosFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.SubscriptionInfosFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "program",
      "subscriptionOfferId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.SubscriptionInfosFragment {
      // Both fields start as null, so the keys can arrive in either order.
      var _program: ProgramLoyalty? = null
      var _subscriptionOfferId: String? = null
      // The loop runs until selectName returns something other than 0 or 1.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _program = ProgramLoyalty_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _subscriptionOfferId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Both fields are required: if either was absent, the !! throws NullPointerException.
      return com.elsavia.catalog.models.graphql.fragment.SubscriptionInfosFragment(
        program = _program!!,
        subscriptionOfferId = _subscriptionOfferId!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.catalog.models.graphql.fragment.SubscriptionInfosFragment
    ) {
      // Writes names and values only, so the caller must already have opened the enclosing object.
      writer.name("program")
      ProgramLoyalty_ResponseAdapter.toJson(writer, customScalarAdapters, value.program)

      writer.name("subscriptionOfferId")
      StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionOfferId)
    }
  }
}
