/*
 * Converts a delivery-destination GraphQL fragment between JSON and Kotlin models, with one
 * adapter object per level. The top adapter reads or writes three optional fields, address, site
 * and pickupPoint, each through a buffered, nullable wrapper around the matching nested adapter.
 * Each nested adapter reads __typename, rewinds to the start of the same object and hands it to a
 * separate fragment adapter, so one JSON object fills both the type name and the embedded
 * fragment. Writing mirrors this, with the type name written first and the fragment's fields
 * following in the same object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

@Suppress("unused", "RemoveRedundantQualifierName")
object DeliveryDestinationFragmentImpl_ResponseAdapter {
  object DeliveryDestinationFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment> {
    /**
     * Order matters: selectName returns a position in this list, and fromJson maps positions 0, 1
     * and 2 to address, site and pickupPoint.
     */
    val RESPONSE_NAMES: List<String> = listOf("address", "site", "pickupPoint")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment {
      var _address: com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.Address? = null
      var _site: com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.Site? = null
      var _pickupPoint: com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.PickupPoint? = null
      // Keys may arrive in any order, and the loop runs until selectName returns something other
      // than 0, 1 or 2; a field that never appears stays null instead of causing a failure.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which the nested adapter needs because it rewinds
          // and reads that object twice; nullable() turns a JSON null into a null field.
          0 -> _address = Address.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _site = Site.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _pickupPoint = PickupPoint.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment(
          address = _address,
          site = _site,
          pickupPoint = _pickupPoint
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment,
    ) {
      // Each name is written before its value, and a null field is written as JSON null instead of
      // being skipped.
      writer.name("address")
      Address.obj(true).nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("site")
      Site.obj(true).nullable().toJson(writer, customScalarAdapters, value.site)
      writer.name("pickupPoint")
      PickupPoint.obj(true).nullable().toJson(writer, customScalarAdapters, value.pickupPoint)
    }
  }

  object Address :
      Adapter<com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.Address> {
    /**
     * Only __typename is picked out here; the other keys are left for the delivery-address
     * fragment adapter, which reads the same object after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.Address {
      var __typename: String? = null
      // This first pass scans the buffered object for __typename and stops once selectName no
      // longer returns 0; if the key repeats, the last value wins.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // rewind() moves back to the start of the buffered object so DeliveryAddressFragment sees
      // every key, __typename included; without it, that adapter would start after the fields the
      // loop already consumed.
      reader.rewind()
      val deliveryAddressFragment = DeliveryAddressFragmentImpl_ResponseAdapter.DeliveryAddressFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename fails through missingField even though the fragment itself was
      // already parsed.
      return com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.Address(
          __typename = __typename ?: missingField(reader, "__typename"),
          deliveryAddressFragment = deliveryAddressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.Address,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the object that is already open, so they sit
      // beside __typename and not in a nested object.
      DeliveryAddressFragmentImpl_ResponseAdapter.DeliveryAddressFragment.toJson(writer, customScalarAdapters, value.deliveryAddressFragment)
    }
  }

  object Site :
      Adapter<com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.Site> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.Site {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // This is the same two-pass read as Address: the loop only picks out __typename, then the
      // rewind lets the purchase-site fragment parse the whole object from its start.
      reader.rewind()
      val purchaseSiteFragment = PurchaseSiteFragmentImpl_ResponseAdapter.PurchaseSiteFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.Site(
          __typename = __typename ?: missingField(reader, "__typename"),
          purchaseSiteFragment = purchaseSiteFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.Site,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PurchaseSiteFragmentImpl_ResponseAdapter.PurchaseSiteFragment.toJson(writer, customScalarAdapters, value.purchaseSiteFragment)
    }
  }

  object PickupPoint :
      Adapter<com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.PickupPoint> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.PickupPoint {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The same two-pass read is used here for the pickup-point fragment; the rewind must come
      // before the fragment read because the loop has already consumed the object's keys.
      reader.rewind()
      val pickUpPointFragment = PickUpPointFragmentImpl_ResponseAdapter.PickUpPointFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.PickupPoint(
          __typename = __typename ?: missingField(reader, "__typename"),
          pickUpPointFragment = pickUpPointFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.DeliveryDestinationFragment.PickupPoint,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PickUpPointFragmentImpl_ResponseAdapter.PickUpPointFragment.toJson(writer, customScalarAdapters, value.pickUpPointFragment)
    }
  }
}
