/*
 * Converts a subscription info object between JSON and SubscriptionInfosFragment. It hands the
 * program value to ProgramLoyalty_ResponseAdapter and reads the offer id as a plain string. Both
 * fields are required: fromJson collects them in any order, then calls missingField if either is
 * still null. toJson writes program before subscriptionOfferId, without opening or closing the
 * enclosing object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.type.ProgramLoyalty
import com.elsavia.apollo.queries.type.adapter.ProgramLoyalty_ResponseAdapter

object SubscriptionInfosFragmentImpl_ResponseAdapter {

  object SubscriptionInfosFragment : Adapter<com.elsavia.apollo.queries.fragment.SubscriptionInfosFragment> {
    /**
     * Each name's position is the index selectName returns, so this list must stay aligned with
     * the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "program",
      "subscriptionOfferId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SubscriptionInfosFragment {
      var program: ProgramLoyalty? = null
      var subscriptionOfferId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> program = ProgramLoyalty_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> subscriptionOfferId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so after these checks both locals count as non-null for the
      // constructor. An object holding only "program" passes the first check and fails the second.
      if (program == null) {
        missingField(reader, "program")
      }
      if (subscriptionOfferId == null) {
        missingField(reader, "subscriptionOfferId")
      }
      return com.elsavia.apollo.queries.fragment.SubscriptionInfosFragment(
        program = program,
        subscriptionOfferId = subscriptionOfferId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SubscriptionInfosFragment,
    ) {
      writer.name("program")
      ProgramLoyalty_ResponseAdapter.toJson(writer, customScalarAdapters, value.program)
      writer.name("subscriptionOfferId")
      StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionOfferId)
    }
  }
}
