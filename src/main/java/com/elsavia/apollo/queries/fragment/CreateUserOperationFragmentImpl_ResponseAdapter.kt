/*
 * Reads and writes CreateUserOperationFragment JSON in two passes over one object. The first pass
 * picks out __typename and the nullable loyalty flag. The reader is then rewound so the
 * BaseUserOperationFragment adapter reads its own fields from that same object. toJson follows the
 * same order: it writes both fields, then lets the base adapter add its fields to the same open
 * object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CreateUserOperationFragmentImpl_ResponseAdapter {
  object CreateUserOperationFragment :
      Adapter<com.elsavia.apollo.queries.fragment.CreateUserOperationFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "isLoyaltySubscriptionSuccessful"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.CreateUserOperationFragment {
      var __typename: String? = null
      var isLoyaltySubscriptionSuccessful: Boolean? = null
      while(true) {
        // Keys not listed here are not stored by this loop, and any result other than 0 or 1 ends
        // it.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isLoyaltySubscriptionSuccessful =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass leaves the reader at the end of the object, so without this rewind the base
      // adapter would find none of its fields; the reader must therefore support rewinding.
      reader.rewind()
      val baseUserOperationFragment =
          BaseUserOperationFragmentImpl_ResponseAdapter.BaseUserOperationFragment.fromJson(reader,
          customScalarAdapters)
      // __typename must be present, but the loyalty flag stays null when it is absent or null in
      // the JSON.
      return com.elsavia.apollo.queries.fragment.CreateUserOperationFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        isLoyaltySubscriptionSuccessful = isLoyaltySubscriptionSuccessful,
        baseUserOperationFragment = baseUserOperationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.CreateUserOperationFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isLoyaltySubscriptionSuccessful")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isLoyaltySubscriptionSuccessful)
      // No new object is begun here, so the base fields land in the same JSON object as the two
      // fields written above.
      BaseUserOperationFragmentImpl_ResponseAdapter.BaseUserOperationFragment.toJson(writer,
          customScalarAdapters, value.baseUserOperationFragment)
    }
  }
}
