/*
 * Converts the JSON response of GetSuggestedSubscriptionsQuery into its Kotlin model and back,
 * with one nested adapter per level. Data holds the getSuggestedSubscriptions object, which holds
 * two lists. Each item in those lists carries a __typename plus the subscription infos fragment.
 * Reading goes from Data through GetSuggestedSubscriptions into SuggestedSubscription or
 * UnsuggestedSubscription, and those hand the same JSON object to the fragment adapter after
 * reading __typename. Writing follows the same path and emits fields in the order of each
 * RESPONSE_NAMES list, and the adapters are stateless objects that keep nothing between calls.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetSuggestedSubscriptionsQuery
import com.elsavia.data.models.graphql.fragment.SubscriptionInfosFragmentImpl_ResponseAdapter

object GetSuggestedSubscriptionsQuery_ResponseAdapter {

  object Data : Adapter<GetSuggestedSubscriptionsQuery.Data> {
    /**
     * Lookup table for selectName: the index it returns for a key is that key's position in this
     * list, so the when branches below must stay aligned with it.
     */
    val RESPONSE_NAMES: List<String> =  listOf(  "getSuggestedSubscriptions"  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSuggestedSubscriptionsQuery.Data {
      var _getSuggestedSubscriptions: GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions? = null
      // Reads keys until selectName gives a result that is not a listed index. A response without
      // getSuggestedSubscriptions leaves the variable null, and Data is then built with null
      // rather than failing, since no missingField call guards this field.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getSuggestedSubscriptions = GetSuggestedSubscriptions.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSuggestedSubscriptionsQuery.Data(
        getSuggestedSubscriptions = _getSuggestedSubscriptions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSuggestedSubscriptionsQuery.Data) {
      writer.name("getSuggestedSubscriptions")
      GetSuggestedSubscriptions.obj().nullable().toJson(writer, customScalarAdapters,
          value.getSuggestedSubscriptions)
    }
  }

  object GetSuggestedSubscriptions : Adapter<GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions> {
    val RESPONSE_NAMES: List<String> =  listOf(  "suggestedSubscriptions",  "unsuggestedSubscriptions"  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions {
      var _suggestedSubscriptions: List<GetSuggestedSubscriptionsQuery.SuggestedSubscription?>? = null
      var _unsuggestedSubscriptions: List<GetSuggestedSubscriptionsQuery.UnsuggestedSubscription?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both lists, and every item in them, may be JSON null; for example [null, {...}] yields
          // a two-element list whose first entry is null. obj(true) buffers each item so its
          // adapter can rewind inside it.
          0 -> _suggestedSubscriptions = SuggestedSubscription.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _unsuggestedSubscriptions = UnsuggestedSubscription.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions(
        suggestedSubscriptions = _suggestedSubscriptions,
        unsuggestedSubscriptions = _unsuggestedSubscriptions
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSuggestedSubscriptionsQuery.GetSuggestedSubscriptions) {
      writer.name("suggestedSubscriptions")
      SuggestedSubscription.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.suggestedSubscriptions)

      writer.name("unsuggestedSubscriptions")
      UnsuggestedSubscription.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.unsuggestedSubscriptions)
    }
  }

  object SuggestedSubscription : Adapter<GetSuggestedSubscriptionsQuery.SuggestedSubscription> {
    val RESPONSE_NAMES: List<String> =  listOf(  "__typename"  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSuggestedSubscriptionsQuery.SuggestedSubscription {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Resets the reader to the start of the buffered item, so the fragment adapter reads the
      // same object again from its first key. This works because the item was read through
      // obj(true) in GetSuggestedSubscriptions.
      reader.rewind()
      val subscriptionInfosFragment = SubscriptionInfosFragmentImpl_ResponseAdapter.SubscriptionInfosFragment.fromJson(reader, customScalarAdapters)
      // __typename is required: an item without it makes missingField throw, even though the
      // fragment was already parsed from the same object.
      return GetSuggestedSubscriptionsQuery.SuggestedSubscription(
        __typename = _typename ?: missingField(reader, "__typename"),
        subscriptionInfosFragment = subscriptionInfosFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSuggestedSubscriptionsQuery.SuggestedSubscription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same JSON object right after __typename, so the
      // output is one flat object, not a nested one.
      SubscriptionInfosFragmentImpl_ResponseAdapter.SubscriptionInfosFragment.toJson(writer, customScalarAdapters, value.subscriptionInfosFragment)
    }
  }

  object UnsuggestedSubscription : Adapter<GetSuggestedSubscriptionsQuery.UnsuggestedSubscription> {
    val RESPONSE_NAMES: List<String> =  listOf(  "__typename"  )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetSuggestedSubscriptionsQuery.UnsuggestedSubscription {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in SuggestedSubscription; it relies on the item having been buffered, which
      // obj(true) in GetSuggestedSubscriptions provides.
      reader.rewind()
      val subscriptionInfosFragment = SubscriptionInfosFragmentImpl_ResponseAdapter.SubscriptionInfosFragment.fromJson(reader, customScalarAdapters)
      return GetSuggestedSubscriptionsQuery.UnsuggestedSubscription(
        __typename = _typename ?: missingField(reader, "__typename"),
        subscriptionInfosFragment = subscriptionInfosFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetSuggestedSubscriptionsQuery.UnsuggestedSubscription) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SubscriptionInfosFragmentImpl_ResponseAdapter.SubscriptionInfosFragment.toJson(writer, customScalarAdapters, value.subscriptionInfosFragment)
    }
  }
}
