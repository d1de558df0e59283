/*
 * Converts a support intervention summary between JSON and its Kotlin model. The model is either a
 * home or a store variant, chosen by __typename. The top adapter reads __typename first. For each
 * type condition that matches, it rewinds the reader and hands the whole object to that variant's
 * adapter. The variant adapters read their own keys, and the nested address, appointment and price
 * adapters read __typename, rewind again and pass the rest of the object to other fragment
 * adapters. Reading therefore needs a reader that can rewind, and writing emits keys in the same
 * order the model holds them.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object SupportInterventionSummaryFragmentImpl_ResponseAdapter {

  /**
   * Reads the object at least twice: once to find __typename and once more for each matching
   * variant. The variant results are kept as nullable properties next to the typename.
   */
  object SupportInterventionSummaryFragment : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment {
      // Both variants start null and stay null unless their type condition matches below, so an
      // unrecognised typename yields a summary with only __typename set.
      var _onSupportHomeInterventionSummary: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.OnSupportHomeInterventionSummary? = null
      var _onSupportStoreInterventionSummary: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.OnSupportStoreInterventionSummary? = null
      var __typename: String? = null
      // selectName gives the position of the current key in RESPONSE_NAMES. Position 0 stores
      // __typename, and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->__typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Copied into a val so the null check below lets the compiler treat it as non-null for the
      // evaluate calls and the constructor.
      val __typename_ = __typename
      // An absent __typename is fatal here: the variant cannot be chosen without it. This throws
      // IllegalStateException rather than going through missingField as the nested adapters do.
      if (__typename_ == null) {
        throw IllegalStateException("__typename was not found".toString())
      }
      // Each matching type condition re-reads the object from the start
      if (possibleTypes("SupportHomeInterventionSummary").evaluate(customScalarAdapters.falseVariables,
          __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already moved the reader past keys. Without rewinding, the home
        // adapter would start mid-object and its required fields would be reported missing.
        reader.rewind()
        _onSupportHomeInterventionSummary = OnSupportHomeInterventionSummary.fromJson(reader, customScalarAdapters)
      }
      // Checked independently of the home condition. For example, __typename
      // "SupportStoreInterventionSummary" fails the first check, leaving the home variant null,
      // and passes this one, which fills the store variant.
      if (possibleTypes("SupportStoreInterventionSummary").evaluate(customScalarAdapters.falseVariables,
          __typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onSupportStoreInterventionSummary = OnSupportStoreInterventionSummary.fromJson(reader, customScalarAdapters)
      }
      return com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment(
        __typename_,
        _onSupportHomeInterventionSummary,
        _onSupportStoreInterventionSummary)
    }

    /**
     * Emits keys into an object the caller has already opened. The variant adapters add their keys
     * without a name of their own, so all keys land flat in the same object as __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      // Only a non-null variant is written, so a summary with an unrecognised typename serialises
      // to __typename alone.
      if (`value`.onSupportHomeInterventionSummary != null) {
        OnSupportHomeInterventionSummary.toJson(writer, customScalarAdapters, `value`.onSupportHomeInterventionSummary)
      }
      if (`value`.onSupportStoreInterventionSummary != null) {
        OnSupportStoreInterventionSummary.toJson(writer, customScalarAdapters, `value`.onSupportStoreInterventionSummary)
      }
    }

    /**
     * Key positions here must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Home variant: address, appointment and price are all required, and each is a nested object
   * parsed by its own adapter below.
   */
  object OnSupportHomeInterventionSummary : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.OnSupportHomeInterventionSummary> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.OnSupportHomeInterventionSummary {
      var address: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Address? = null
      var appointment: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Appointment? = null
      var price: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Price? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object before parsing it. This is what lets the Address,
          // Appointment and Price adapters rewind inside it.
          0 ->address = Address.obj(true).fromJson(reader, customScalarAdapters) 
          1 ->appointment = Appointment.obj(true).fromJson(reader, customScalarAdapters) 
          2 ->price = Price.obj(true).fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // missingField throws, naming the key. For example, a payload with address and appointment
      // but no price fails on "price" instead of producing a partial object.
      return com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.OnSupportHomeInterventionSummary(
        address ?: missingField(reader, "address"),
        appointment ?: missingField(reader, "appointment"),
        price ?: missingField(reader, "price"))
    }

    /**
     * Writes the three keys in the fixed order address, appointment, price, wrapping each value
     * with the same buffered object adapter used for reading.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.OnSupportHomeInterventionSummary,
    ) {
      writer.name("address")
      Address.obj(true).toJson(writer, customScalarAdapters, `value`.address)
      writer.name("appointment")
      Appointment.obj(true).toJson(writer, customScalarAdapters, `value`.appointment)
      writer.name("price")
      Price.obj(true).toJson(writer, customScalarAdapters, `value`.price)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "address",
      "appointment",
      "price"
    )
  }

  /**
   * Address keeps its own __typename and delegates every other field to the contact address
   * fragment adapter. It reads the same buffered object twice.
   */
  object Address : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Address> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Address
        {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->__typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Resets to the start of the address object, so the fragment adapter sees every key,
      // including those the loop above skipped past.
      reader.rewind()
      val supportInterventionContactAddressFragment = SupportInterventionContactAddressFragmentImpl_ResponseAdapter.SupportInterventionContactAddressFragment.fromJson(reader, customScalarAdapters)
      // The __typename check runs only after the fragment adapter has finished. A missing typename
      // is reported even though the fragment parse succeeded.
      return com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Address(
        __typename ?: missingField(reader, "__typename"),
        supportInterventionContactAddressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Address,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      // The fragment adapter writes its keys directly after __typename, into the same object and
      // with no key of its own.
      SupportInterventionContactAddressFragmentImpl_ResponseAdapter.SupportInterventionContactAddressFragment.toJson(writer, customScalarAdapters, `value`.supportInterventionContactAddressFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Same read-typename, rewind, delegate pattern as Address, delegating to the home appointment
   * fragment adapter.
   */
  object Appointment : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Appointment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Appointment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->__typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Rewind is required for the same reason as in Address: the fragment adapter must start at
      // the first key of the appointment object.
      reader.rewind()
      val supportHomeInterventionAppointmentFragment = SupportHomeInterventionAppointmentFragmentImpl_ResponseAdapter.SupportHomeInterventionAppointmentFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Appointment(
        __typename ?: missingField(reader, "__typename"),
        supportHomeInterventionAppointmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Appointment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      SupportHomeInterventionAppointmentFragmentImpl_ResponseAdapter.SupportHomeInterventionAppointmentFragment.toJson(writer, customScalarAdapters, `value`.supportHomeInterventionAppointmentFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Same pattern as Address, delegating the price fields to the price fragment adapter.
   */
  object Price : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Price> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Price {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->__typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Resets to the start of the price object so the fragment adapter sees every key of it.
      reader.rewind()
      val supportInterventionPriceFragment = SupportInterventionPriceFragmentImpl_ResponseAdapter.SupportInterventionPriceFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Price(
        __typename ?: missingField(reader, "__typename"),
        supportInterventionPriceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.Price,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      SupportInterventionPriceFragmentImpl_ResponseAdapter.SupportInterventionPriceFragment.toJson(writer, customScalarAdapters, `value`.supportInterventionPriceFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Store variant: storeAddress may be absent or null, while storeId and storeName are required
   * strings.
   */
  object OnSupportStoreInterventionSummary : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.OnSupportStoreInterventionSummary> {
    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.OnSupportStoreInterventionSummary {
      var storeAddress: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.StoreAddress? = null
      var storeId: String? = null
      var storeName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null. An absent storeAddress key also
          // leaves the variable null, and neither case raises missingField.
          0 ->storeAddress = StoreAddress.obj(true).nullable().fromJson(reader, customScalarAdapters) 
          1 ->storeId = StringAdapter.fromJson(reader, customScalarAdapters) 
          2 ->storeName = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // storeAddress passes through unchecked, so null from either source reaches the model.
      return com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.OnSupportStoreInterventionSummary(
        storeAddress,
        storeId ?: missingField(reader, "storeId"),
        storeName ?: missingField(reader, "storeName"))
    }

    /**
     * Writes storeAddress, storeId and storeName in that order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.OnSupportStoreInterventionSummary,
    ) {
      writer.name("storeAddress")
      // The nullable wrapper writes a JSON null when the model has no store address, so the key is
      // always present in the output.
      StoreAddress.obj(true).nullable().toJson(writer, customScalarAdapters,
          `value`.storeAddress)
      writer.name("storeId")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.storeId)
      writer.name("storeName")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.storeName)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "storeAddress",
      "storeId",
      "storeName"
    )
  }

  /**
   * Holds the store address's own __typename and delegates the remaining fields to the store
   * address fragment adapter. It relies on the buffering set up by obj(true) in the store variant.
   */
  object StoreAddress : Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.StoreAddress> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.StoreAddress {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->__typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Resets to the start of the store address object so the fragment adapter sees every key of
      // it.
      reader.rewind()
      val storeAddressFragment = StoreAddressFragmentImpl_ResponseAdapter.StoreAddressFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.StoreAddress(
        __typename ?: missingField(reader, "__typename"),
        storeAddressFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment.StoreAddress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
      // The fragment adapter writes its keys into the same object right after __typename.
      StoreAddressFragmentImpl_ResponseAdapter.StoreAddressFragment.toJson(writer, customScalarAdapters, `value`.storeAddressFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
