/*
 * Converts JSON to and from DeliveryInfoProviderFragment, a value that holds a __typename and up
 * to three optional parts, one each for home delivery, pickup and site delivery. The outer adapter
 * reads __typename first. For each type condition that matches, it rewinds the reader and passes
 * the same JSON object to that part's adapter. That adapter reads __typename again, rewinds once
 * more and hands off to the named fragment adapter for its type. The reader must therefore support
 * rewinding to the start of the current object, and writing follows the same order: __typename
 * first, then each non-null part into the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object DeliveryInfoProviderFragmentImpl_ResponseAdapter {
  public object DeliveryInfoProviderFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment> {
    /**
     * Only __typename is selected at this level; every other field is read later by the nested
     * adapters after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment {
      var __typename: String? = null
      // selectName returns the position of the matched name in RESPONSE_NAMES, so 0 stores the
      // typename and any other result ends the scan.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the object lacks __typename, because none of the type
      // conditions below can be decided without it.
      check(__typename != null) { "__typename was not found" }

      // Each inline fragment is read again from the start when the typename matches it
      var onHomeDeliveryDetail:
          com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnHomeDeliveryDetail? = null
      // Matches only when __typename is HomeDeliveryDetail; for example "PickupDeliveryDetail"
      // fails here, passes only the second test and leaves onHomeDeliveryDetail and
      // onSiteDeliveryInfo null.
      if (possibleTypes("HomeDeliveryDetail").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already consumed fields, so without this rewind the inline adapter
        // would start mid-object and miss them.
        reader.rewind()
        onHomeDeliveryDetail = OnHomeDeliveryDetail.fromJson(reader, customScalarAdapters)
      }

      var onPickupDeliveryDetail:
          com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnPickupDeliveryDetail? = null
      if (possibleTypes("PickupDeliveryDetail").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onPickupDeliveryDetail = OnPickupDeliveryDetail.fromJson(reader, customScalarAdapters)
      }

      var onSiteDeliveryInfo:
          com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnSiteDeliveryInfo? = null
      if (possibleTypes("SiteDeliveryInfo").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSiteDeliveryInfo = OnSiteDeliveryInfo.fromJson(reader, customScalarAdapters)
      }

      // When the typename matches none of the three conditions, all three parts stay null and only
      // __typename is kept.
      return com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment(
        __typename, onHomeDeliveryDetail, onPickupDeliveryDetail, onSiteDeliveryInfo)
    }

    /**
     * Writes names and values only, never beginObject or endObject, so the caller must open the
     * object first and close it afterwards.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null parts are skipped, so a value produced from an unmatched typename serializes to just
      // its __typename.
      if (value.onHomeDeliveryDetail != null) {
        OnHomeDeliveryDetail.toJson(writer, customScalarAdapters, value.onHomeDeliveryDetail)
      }
      if (value.onPickupDeliveryDetail != null) {
        OnPickupDeliveryDetail.toJson(writer, customScalarAdapters, value.onPickupDeliveryDetail)
      }
      if (value.onSiteDeliveryInfo != null) {
        OnSiteDeliveryInfo.toJson(writer, customScalarAdapters, value.onSiteDeliveryInfo)
      }
    }
  }

  /**
   * Reads the home-delivery part of the object that the outer adapter has already identified by
   * typename.
   */
  public object OnHomeDeliveryDetail :
      Adapter<com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnHomeDeliveryDetail> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnHomeDeliveryDetail {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds again so HomeDeliveryDetailFragment parses every field of the object, including
      // those the loop above skipped over.
      reader.rewind()
      val homeDeliveryDetailFragment =
          HomeDeliveryDetailFragmentImpl_ResponseAdapter.HomeDeliveryDetailFragment.fromJson(reader,
          customScalarAdapters)

      // missingField throws instead of allowing a null typename, unlike the check() used by the
      // outer adapter.
      return com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnHomeDeliveryDetail(
        __typename ?: missingField(reader, "__typename"), homeDeliveryDetailFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnHomeDeliveryDetail,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The nested fragment's fields are written after __typename into the same open object, not
      // into a child object.
      HomeDeliveryDetailFragmentImpl_ResponseAdapter.HomeDeliveryDetailFragment.toJson(writer,
          customScalarAdapters, value.homeDeliveryDetailFragment)
    }
  }

  /**
   * Reads the pickup part; it follows the same two-pass order as OnHomeDeliveryDetail but
   * delegates to PickupDeliveryDetailFragment.
   */
  public object OnPickupDeliveryDetail :
      Adapter<com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnPickupDeliveryDetail> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnPickupDeliveryDetail {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding lets PickupDeliveryDetailFragment see the whole object from its first field.
      reader.rewind()
      val pickupDeliveryDetailFragment =
          PickupDeliveryDetailFragmentImpl_ResponseAdapter.PickupDeliveryDetailFragment.fromJson(reader,
          customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnPickupDeliveryDetail(
        __typename ?: missingField(reader, "__typename"), pickupDeliveryDetailFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnPickupDeliveryDetail,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the pickup fragment's fields to the object the caller has open.
      PickupDeliveryDetailFragmentImpl_ResponseAdapter.PickupDeliveryDetailFragment.toJson(writer,
          customScalarAdapters, value.pickupDeliveryDetailFragment)
    }
  }

  /**
   * Reads the site-delivery part, used when the outer adapter's typename test matched
   * SiteDeliveryInfo.
   */
  public object OnSiteDeliveryInfo :
      Adapter<com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnSiteDeliveryInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnSiteDeliveryInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding lets SiteDeliveryInfoFragment read from the start, since the loop above has
      // advanced past __typename.
      reader.rewind()
      val siteDeliveryInfoFragment =
          SiteDeliveryInfoFragmentImpl_ResponseAdapter.SiteDeliveryInfoFragment.fromJson(reader,
          customScalarAdapters)

      // Fails through missingField when __typename is absent, so the result always carries a
      // typename.
      return com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnSiteDeliveryInfo(
        __typename ?: missingField(reader, "__typename"), siteDeliveryInfoFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryInfoProviderFragment.OnSiteDeliveryInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Appends the site fragment's fields after __typename within the caller's open object.
      SiteDeliveryInfoFragmentImpl_ResponseAdapter.SiteDeliveryInfoFragment.toJson(writer,
          customScalarAdapters, value.siteDeliveryInfoFragment)
    }
  }
}
