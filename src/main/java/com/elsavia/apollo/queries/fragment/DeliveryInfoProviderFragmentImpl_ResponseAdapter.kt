/*
 * Reads and writes DeliveryInfoProviderFragment, choosing which sub-fragments to fill from the
 * object's __typename. fromJson first scans for __typename. Then, for each of the three types that
 * matches it, fromJson rewinds the reader and hands the whole object to that type's fragment
 * adapter. toJson writes __typename and then each non-null sub-fragment into the same object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object DeliveryInfoProviderFragmentImpl_ResponseAdapter {
  object DeliveryInfoProviderFragment :
      Adapter<com.elsavia.apollo.queries.fragment.DeliveryInfoProviderFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.DeliveryInfoProviderFragment {
      var __typename: String? = null
      // The labelled break leaves the while loop, not just the when, once selectName no longer
      // returns 0.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Without __typename no type can be matched, so parsing stops here with an
      // IllegalStateException.
      check(__typename != null) { "__typename was not found" }

      var homeDeliveryDetailFragment: HomeDeliveryDetailFragment? = null

      // evaluate is true when __typename is HomeDeliveryDetail, subject to the false variables and
      // deferred fragment identifiers carried by customScalarAdapters. For example, __typename
      // "HomeDeliveryDetail" fills only this field and leaves the pickup and site fragments null.
      if (possibleTypes("HomeDeliveryDetail").evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each rewind puts the reader back at the object's start, so every matching fragment reads
        // all fields rather than whatever an earlier read left.
        reader.rewind()
        homeDeliveryDetailFragment =
            HomeDeliveryDetailFragmentImpl_ResponseAdapter.HomeDeliveryDetailFragment.fromJson(reader, customScalarAdapters)
      }

      var pickupDeliveryDetailFragment: PickupDeliveryDetailFragment? = null

      if (possibleTypes("PickupDeliveryDetail").evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pickupDeliveryDetailFragment =
            PickupDeliveryDetailFragmentImpl_ResponseAdapter.PickupDeliveryDetailFragment.fromJson(reader, customScalarAdapters)
      }

      var siteDeliveryInfoFragment: SiteDeliveryInfoFragment? = null

      if (possibleTypes("SiteDeliveryInfo").evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        siteDeliveryInfoFragment =
            SiteDeliveryInfoFragmentImpl_ResponseAdapter.SiteDeliveryInfoFragment.fromJson(reader, customScalarAdapters)
      }

      // Fragments whose type did not match stay null.
      return com.elsavia.apollo.queries.fragment.DeliveryInfoProviderFragment(
        __typename = __typename,
        homeDeliveryDetailFragment = homeDeliveryDetailFragment,
        pickupDeliveryDetailFragment = pickupDeliveryDetailFragment,
        siteDeliveryInfoFragment = siteDeliveryInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.DeliveryInfoProviderFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Null sub-fragments are skipped, so a value parsed from JSON writes back only the fragments
      // that matched its __typename.
      if (value.homeDeliveryDetailFragment != null) {
        HomeDeliveryDetailFragmentImpl_ResponseAdapter.HomeDeliveryDetailFragment.toJson(writer,
            customScalarAdapters, value.homeDeliveryDetailFragment)
      }
      if (value.pickupDeliveryDetailFragment != null) {
        PickupDeliveryDetailFragmentImpl_ResponseAdapter.PickupDeliveryDetailFragment.toJson(writer,
            customScalarAdapters, value.pickupDeliveryDetailFragment)
      }
      if (value.siteDeliveryInfoFragment != null) {
        SiteDeliveryInfoFragmentImpl_ResponseAdapter.SiteDeliveryInfoFragment.toJson(writer,
            customScalarAdapters, value.siteDeliveryInfoFragment)
      }
    }
  }
}
