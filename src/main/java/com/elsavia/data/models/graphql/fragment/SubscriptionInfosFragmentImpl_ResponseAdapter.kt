/*
 * Converts the subscription-info fragment between JSON and its data class. fromJson collects each
 * field by its index in RESPONSE_NAMES and then builds the class, failing if either field never
 * appeared. toJson writes both fields back in the same order into an object the caller has already
 * opened.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.adapter.ProgramLoyalty_ResponseAdapter

object SubscriptionInfosFragmentImpl_ResponseAdapter {
  object SubscriptionInfosFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.SubscriptionInfosFragment> {
    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * rely on program being 0 and subscriptionOfferId being 1.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "program",
      "subscriptionOfferId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.SubscriptionInfosFragment {
      var program: ProgramLoyalty? = null
      var subscriptionOfferId: String? = null
      while(true) {
        // Any result other than 0 or 1 ends the loop, so the two fields may arrive in either
        // order.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> program = ProgramLoyalty_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> subscriptionOfferId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.SubscriptionInfosFragment(
        program = program ?: missingField(reader, "program"),
        subscriptionOfferId = subscriptionOfferId ?: missingField(reader, "subscriptionOfferId")
      )
    }

    /**
     * No beginObject or endObject call is made here, so the caller must wrap these names in an
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.SubscriptionInfosFragment) {
      writer.name("program")
      ProgramLoyalty_ResponseAdapter.toJson(writer, customScalarAdapters, value.program)
      writer.name("subscriptionOfferId")
      StringAdapter.toJson(writer, customScalarAdapters, value.subscriptionOfferId)
    }
  }
}
