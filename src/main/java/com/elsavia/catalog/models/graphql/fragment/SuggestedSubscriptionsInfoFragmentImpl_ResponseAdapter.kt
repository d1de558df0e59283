/*
 * Converts SuggestedSubscriptionsInfoFragment to and from JSON with Apollo adapters. The top-level
 * adapter reads each of the two list keys through nullable, list and obj wrappers around an entry
 * adapter. Each entry adapter reads __typename, rewinds the reader to the start of that same
 * object and hands it to the SubscriptionInfosFragment adapter, so one JSON object fills both
 * entry fields. Writing mirrors this by putting __typename and the nested fragment's fields into
 * one object. The top-level adapter only writes names and values, and leaves opening and closing
 * its own object to whoever calls it.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused",
  "REDUNDANT_PROJECTION",
  "DEPRECATION"
)
object SuggestedSubscriptionsInfoFragmentImpl_ResponseAdapter {
  /**
   * @return [com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment]
   */
  object SuggestedSubscriptionsInfoFragment :
      Adapter<com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment> {
    /**
     * Order matters here: selectName returns 0 for suggestedSubscriptions and 1 for
     * unsuggestedSubscriptions, and the when branches in fromJson depend on that. Reordering this
     * list means reordering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "suggestedSubscriptions",
          "unsuggestedSubscriptions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment {
      // Both variables start null and no check follows, so a key missing from the JSON gives the
      // same null list as an explicit JSON null.
      var _suggestedSubscriptions:
          List<com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.SuggestedSubscription?>?
          = null
      var _unsuggestedSubscriptions:
          List<com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.UnsuggestedSubscription?>? = null
      // Keys may arrive in any order, and any selectName result other than 0 or 1 ends the loop.
      // Example: {"unsuggestedSubscriptions":[{...},null]} sets only the second variable, giving a
      // two-element list whose second element is null, while suggestedSubscriptions stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() allows a null list and the inner one a null element. true lets
          // each element object be read twice, because the element adapter rewinds it.
          0 ->
              _suggestedSubscriptions =
                  SuggestedSubscription.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 ->
              _unsuggestedSubscriptions = UnsuggestedSubscription.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment(
        suggestedSubscriptions = _suggestedSubscriptions,
        unsuggestedSubscriptions = _unsuggestedSubscriptions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment
    ) {
      // Both names are always written, even when a list is null; in that case the outer nullable
      // wrapper writes a JSON null value.
      writer.name("suggestedSubscriptions")
      SuggestedSubscription.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.suggestedSubscriptions)

      writer.name("unsuggestedSubscriptions")
      UnsuggestedSubscription.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.unsuggestedSubscriptions)
    }
  }

  /**
   * @return [com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.SuggestedSubscription]
   */
  object SuggestedSubscription :
      Adapter<com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.SuggestedSubscription> {
    /**
     * Only __typename is matched here; the nested fragment adapter reads the object's other keys
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.SuggestedSubscription {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object has no __typename, before
      // any nested parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves the reader back to the start of this object so the nested adapter sees every key
      // again, including __typename. Without it, the nested adapter would start where this loop
      // stopped. Rewinding works only because the list adapter wraps this adapter in obj(true).
      reader.rewind()
      val subscriptionInfosFragment =
          SubscriptionInfosFragmentImpl_ResponseAdapter.SubscriptionInfosFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.SuggestedSubscription(
        __typename = __typename,
        subscriptionInfosFragment = subscriptionInfosFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.SuggestedSubscription
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The nested fragment writes its fields straight after __typename into the same JSON object.
      // This flattens both into one object, which matches how fromJson reads them back.
      SubscriptionInfosFragmentImpl_ResponseAdapter.SubscriptionInfosFragment.toJson(writer,
          customScalarAdapters, value.subscriptionInfosFragment)
    }
  }

  /**
   * @return [com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.UnsuggestedSubscription]
   */
  object UnsuggestedSubscription :
      Adapter<com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.UnsuggestedSubscription> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Same steps as SuggestedSubscription.fromJson: read __typename, fail if it is missing,
     * rewind, then parse the whole object again as SubscriptionInfosFragment.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.UnsuggestedSubscription {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val subscriptionInfosFragment =
          SubscriptionInfosFragmentImpl_ResponseAdapter.SubscriptionInfosFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.UnsuggestedSubscription(
        __typename = __typename,
        subscriptionInfosFragment = subscriptionInfosFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment.UnsuggestedSubscription
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      SubscriptionInfosFragmentImpl_ResponseAdapter.SubscriptionInfosFragment.toJson(writer,
          customScalarAdapters, value.subscriptionInfosFragment)
    }
  }
}
