/*
 * Converts the findLoyaltySubscription query response between JSON and
 * FindLoyaltySubscriptionQuery.Data, where the subscription may be absent. Data reads the single
 * top-level key and passes its value through obj(true).nullable(), so a present object is buffered
 * and a null is handled without further parsing. FindLoyaltySubscription confirms that __typename
 * is present, rewinds, and lets the loyalty fragment adapter parse the same object. Writing emits
 * __typename and then hands the remaining fields to that fragment adapter.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.FindLoyaltySubscriptionQuery
import com.elsavia.catalog.models.graphql.fragment.LoyaltyFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object FindLoyaltySubscriptionQuery_ResponseAdapter {
  public object Data : Adapter<FindLoyaltySubscriptionQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("findLoyaltySubscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindLoyaltySubscriptionQuery.Data {
      var _findLoyaltySubscription: FindLoyaltySubscriptionQuery.FindLoyaltySubscription? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null property without calling
          // FindLoyaltySubscription, and obj(true) buffers a present object so it can be rewound
          // later.
          0 -> _findLoyaltySubscription = FindLoyaltySubscription.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, so a missing key and an explicit null both give Data a null
      // findLoyaltySubscription.
      return FindLoyaltySubscriptionQuery.Data(
        findLoyaltySubscription = _findLoyaltySubscription,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindLoyaltySubscriptionQuery.Data) {
      writer.name("findLoyaltySubscription")
      // The key is written even when the value is null; a null value is written as JSON null under
      // that key.
      FindLoyaltySubscription.obj(true).nullable().toJson(writer, customScalarAdapters, value.findLoyaltySubscription)
    }
  }

  public object FindLoyaltySubscription : Adapter<FindLoyaltySubscriptionQuery.FindLoyaltySubscription> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindLoyaltySubscriptionQuery.FindLoyaltySubscription {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName matches only __typename, and any other result ends the loop with the reader
          // part-way through the object.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A present object without __typename is rejected here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind needs the buffering that obj(true) sets up in Data, so that LoyaltyFragment can
      // read the object again from its first field.
      reader.rewind()
      val loyaltyFragment = LoyaltyFragmentImpl_ResponseAdapter.LoyaltyFragment.fromJson(reader, customScalarAdapters)

      return FindLoyaltySubscriptionQuery.FindLoyaltySubscription(
        __typename = __typename,
        loyaltyFragment = loyaltyFragment
      )
    }

    /**
     * Only __typename is written directly, and every other field comes from the loyalty fragment
     * adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindLoyaltySubscriptionQuery.FindLoyaltySubscription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      LoyaltyFragmentImpl_ResponseAdapter.LoyaltyFragment.toJson(writer, customScalarAdapters, value.loyaltyFragment)
    }
  }
}
