/*
 * Converts the home delivery detail fragment between JSON and its data class, in both directions.
 * The outer adapter reads the top-level fields by name and passes the address object to the nested
 * Address adapter. It decodes the dates through custom scalar adapters registered in
 * customScalarAdapters. The Address adapter reads __typename, then reads the same object again as
 * a DeliveryAddressFragment. Missing required fields go through missingField, while absent dates
 * stay null.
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
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

object HomeDeliveryDetailFragmentImpl_ResponseAdapter {
  object Address : Adapter<com.elsavia.data.models.graphql.fragment.HomeDeliveryDetailFragment.Address> {
    /**
     * Its position in this list is the index that selectName returns, so 0 selects the __typename
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.data.models.graphql.fragment.HomeDeliveryDetailFragment.Address {
      var __typename: String? = null

      // Each matched name gives its index in RESPONSE_NAMES, and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment fields are read from the same object, so go back to its start
      reader.rewind()
      // The nested fragment adapter reads its own fields from the rewound object, so the fields it
      // shares with __typename are read a second time.
      val _deliveryAddressFragment =
        DeliveryAddressFragmentImpl_ResponseAdapter.DeliveryAddressFragment.fromJson(reader, customScalarAdapters)

      // A null __typename means the key never appeared, and missingField ends the read with an
      // error instead of building a partial Address.
      return com.elsavia.data.models.graphql.fragment.HomeDeliveryDetailFragment.Address(
        __typename = __typename ?: missingField(reader, "__typename"),
        deliveryAddressFragment = _deliveryAddressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HomeDeliveryDetailFragment.Address
    ) {
      // The __typename and the fragment fields go into the same JSON object, the same flat layout
      // that fromJson reads.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      DeliveryAddressFragmentImpl_ResponseAdapter.DeliveryAddressFragment.toJson(writer, customScalarAdapters,
        value.deliveryAddressFragment)
    }
  }

  object HomeDeliveryDetailFragment : Adapter<com.elsavia.data.models.graphql.fragment.HomeDeliveryDetailFragment> {
    /**
     * The order here fixes the indices 0 to 4 in the when below, so reordering this list changes
     * which branch decodes which field.
     */
    val RESPONSE_NAMES: List<String> =
      listOf("address", "carrierName", "deliveryDate", "endPlanningSlot", "startPlanningSlot")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.elsavia.data.models.graphql.fragment.HomeDeliveryDetailFragment {
      var _address: com.elsavia.data.models.graphql.fragment.HomeDeliveryDetailFragment.Address? = null
      var _carrierName: String? = null
      var _deliveryDate: LocalDate? = null
      var _endPlanningSlot: LocalDateTime? = null
      var _startPlanningSlot: LocalDateTime? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads address as a buffered JSON object, which is what lets the Address
          // adapter rewind to the object's start.
          0 -> _address = Address.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _carrierName = StringAdapter.fromJson(reader, customScalarAdapters)
          // The adapter is looked up by the GraphQL scalar type, and nullable() lets a JSON null
          // come back as a Kotlin null.
          2 -> _deliveryDate = customScalarAdapters.responseAdapterFor<LocalDate>(
            com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> _endPlanningSlot = customScalarAdapters.responseAdapterFor<LocalDateTime>(
            com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().fromJson(reader, customScalarAdapters)
          4 -> _startPlanningSlot = customScalarAdapters.responseAdapterFor<LocalDateTime>(
            com.elsavia.data.models.graphql.type.LocalDateTime.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only address and carrierName are required, so a response with no dates still yields an
      // object whose three date fields are null.
      return com.elsavia.data.models.graphql.fragment.HomeDeliveryDetailFragment(
        address = _address ?: missingField(reader, "address"),
        carrierName = _carrierName ?: missingField(reader, "carrierName"),
        deliveryDate = _deliveryDate,
        endPlanningSlot = _endPlanningSlot,
        startPlanningSlot = _startPlanningSlot
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.HomeDeliveryDetailFragment
    ) {
      writer.name("address")
      // The same buffered wrapper is used for writing, which keeps both directions symmetric.
      Address.obj(true).toJson(writer, customScalarAdapters, value.address)

      writer.name("carrierName")
      StringAdapter.toJson(writer, customScalarAdapters, value.carrierName)

      writer.name("deliveryDate")
      // Null dates go through the nullable adapter, so the key is still written with a null value.
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type)
        .nullable().toJson(writer, customScalarAdapters, value.deliveryDate)

      writer.name("endPlanningSlot")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type)
        .nullable().toJson(writer, customScalarAdapters, value.endPlanningSlot)

      writer.name("startPlanningSlot")
      customScalarAdapters.responseAdapterFor<LocalDateTime>(com.elsavia.data.models.graphql.type.LocalDateTime.type)
        .nullable().toJson(writer, customScalarAdapters, value.startPlanningSlot)
    }
  }
}
