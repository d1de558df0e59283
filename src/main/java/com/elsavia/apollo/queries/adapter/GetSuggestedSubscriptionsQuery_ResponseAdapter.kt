/*
 * Maps the suggested-subscriptions response between JSON and the nested classes of
 * GetSuggestedSubscriptionsQuery. Data reads an optional getSuggestedSubscriptions object through
 * GetSuggestedSubscriptions, which reads an optional array whose entries may also be null. Each
 * non-null entry goes to SuggestedSubscription, which takes __typename, rewinds, and lets the
 * SubscriptionInfosFragment adapter read the same entry that obj(true) buffered for it. Only
 * __typename is enforced with missingField, and every other level accepts null.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetSuggestedSubscriptionsQuery
import com.elsavia.apollo.queries.fragment.SubscriptionInfosFragmentImpl_ResponseAdapter

object GetSuggestedSubscriptionsQuery_ResponseAdapter {
  object Data : Adapter<GetSuggestedSubscriptionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getSuggestedSubscriptions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestedSubscriptionsQuery.Data {
      var _getSuggestedSubscriptions: GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions? = null
      while (true) {
        // selectName yields 0 only for getSuggestedSubscriptions, and any other result stops
        // reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() is not buffered here because GetSuggestedSubscriptions never rewinds. nullable()
          // turns JSON null into null, and since there is no missingField check, {} and
          // {"getSuggestedSubscriptions": null} both give Data with a null property.
          0 -> _getSuggestedSubscriptions = GetSuggestedSubscriptions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSuggestedSubscriptionsQuery.Data(
        getSuggestedSubscriptions = _getSuggestedSubscriptions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestedSubscriptionsQuery.Data) {
      writer.name("getSuggestedSubscriptions")
      // The key is always written, and a null value becomes JSON null through the nullable()
      // wrapper.
      GetSuggestedSubscriptions.obj().nullable().toJson(writer, customScalarAdapters, value.getSuggestedSubscriptions)
    }
  }

  object GetSuggestedSubscriptions : Adapter<GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions> {
    val RESPONSE_NAMES: List<String> = listOf(
      "suggestedSubscriptions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions {
      var _suggestedSubscriptions: List<GetSuggestedSubscriptionsQuery.SuggestedSubscription?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The wrappers apply from the outside in: the whole array may be null, each entry may be
          // null, and each non-null entry is a buffered object. For example, [null, {"__typename":
          // "X", ...}] yields a list holding null and then one SuggestedSubscription.
          0 -> _suggestedSubscriptions = SuggestedSubscription.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent suggestedSubscriptions key is not an error and leaves the list null.
      return GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions(
        suggestedSubscriptions = _suggestedSubscriptions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions) {
      writer.name("suggestedSubscriptions")
      // Uses the same wrapper chain as fromJson, so null entries are written back as null in their
      // original positions and a null list is written as JSON null.
      SuggestedSubscription.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.suggestedSubscriptions)
    }
  }

  object SuggestedSubscription : Adapter<GetSuggestedSubscriptionsQuery.SuggestedSubscription> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestedSubscriptionsQuery.SuggestedSubscription {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter receives the buffered entry from its start, so it can read __typename
      // and any keys the first loop did not take.
      val _subscriptionInfosFragment = SubscriptionInfosFragmentImpl_ResponseAdapter.SubscriptionInfosFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment read, so a missing __typename fails only once the
      // fragment adapter has consumed the entry.
      if (_typename == null) {
        missingField(reader, "__typename")
      }
      return GetSuggestedSubscriptionsQuery.SuggestedSubscription(
        __typename = _typename, subscriptionInfosFragment = _subscriptionInfosFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestedSubscriptionsQuery.SuggestedSubscription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written after __typename, inside the object that the obj(true)
      // wrapper opens around this call.
      SubscriptionInfosFragmentImpl_ResponseAdapter.SubscriptionInfosFragment.toJson(writer, customScalarAdapters, value.subscriptionInfosFragment)
    }
  }
}
