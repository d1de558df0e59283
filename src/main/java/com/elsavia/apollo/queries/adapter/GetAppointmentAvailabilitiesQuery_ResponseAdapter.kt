/*
 * Converts the JSON response of GetAppointmentAvailabilitiesQuery to and from its Kotlin models.
 * Data reads the list under appointmentAvailabilities through AppointmentAvailability, which reads
 * date, isAvailable and periods and hands each periods entry to Period. Period reads __typename,
 * rewinds the buffered object and lets the AppointmentPeriod fragment adapter read the same object
 * again. Each fromJson loops on selectName until the returned index matches no branch, then throws
 * through missingField for any required field still unset. toJson writes the same names back in a
 * fixed order.
 */
package com.elsavia.apollo.queries.adapter

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetAppointmentAvailabilitiesQuery
import com.elsavia.apollo.queries.fragment.AppointmentPeriodImpl_ResponseAdapter

public object GetAppointmentAvailabilitiesQuery_ResponseAdapter {
  public object Data : Adapter<GetAppointmentAvailabilitiesQuery.Data> {
    /**
     * selectName returns a position in this list, so index 0 in the when below means
     * appointmentAvailabilities.
     */
    public val RESPONSE_NAMES: List<String> = listOf("appointmentAvailabilities")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAppointmentAvailabilitiesQuery.Data {
      var _appointmentAvailabilities: List<GetAppointmentAvailabilitiesQuery.AppointmentAvailability>? = null

      // Keys may arrive in any order, and a repeated key overwrites the earlier value; for an
      // object holding only appointmentAvailabilities, selectName yields 0 once and then an index
      // that ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() walks the JSON array, and obj() opens and closes each element object, so
          // AppointmentAvailability.fromJson only reads one element's fields.
          0 -> _appointmentAvailabilities = AppointmentAvailability.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The list is required: if the key never appeared, missingField throws instead of building
      // Data.
      return GetAppointmentAvailabilitiesQuery.Data(
        appointmentAvailabilities = _appointmentAvailabilities ?: missingField(reader,
            "appointmentAvailabilities")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAppointmentAvailabilitiesQuery.Data,
    ) {
      writer.name("appointmentAvailabilities")
      AppointmentAvailability.obj().list().toJson(writer, customScalarAdapters,
          value.appointmentAvailabilities)
    }
  }

  public object AppointmentAvailability : Adapter<GetAppointmentAvailabilitiesQuery.AppointmentAvailability> {
    /**
     * Indexes 0, 1 and 2 from selectName map to date, isAvailable and periods in the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("date", "isAvailable", "periods")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAppointmentAvailabilitiesQuery.AppointmentAvailability {
      var _date: BLGLocalDate? = null
      var _isAvailable: Boolean? = null
      var _periods: List<GetAppointmentAvailabilitiesQuery.Period>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _date = BLGLocalDateAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each period object so that Period.fromJson can rewind it and read it
          // a second time.
          2 -> _periods = Period.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required; for an object with date and periods but no isAvailable,
      // _isAvailable stays null and missingField throws for isAvailable.
      return GetAppointmentAvailabilitiesQuery.AppointmentAvailability(
        date = _date ?: missingField(reader, "date"),
        isAvailable = _isAvailable ?: missingField(reader, "isAvailable"),
        periods = _periods ?: missingField(reader, "periods")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAppointmentAvailabilitiesQuery.AppointmentAvailability,
    ) {
      writer.name("date")
      BLGLocalDateAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("isAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isAvailable)
      writer.name("periods")
      Period.obj(true).list().toJson(writer, customScalarAdapters, value.periods)
    }
  }

  public object Period : Adapter<GetAppointmentAvailabilitiesQuery.Period> {
    /**
     * Only __typename is read by name here; every other key is left for the fragment adapter after
     * the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAppointmentAvailabilitiesQuery.Period {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Must come after the __typename loop: it moves the reader back to the buffered object's
      // first field, so the fragment adapter starts from the beginning rather than where the loop
      // stopped.
      reader.rewind()
      val _appointmentPeriod =
          AppointmentPeriodImpl_ResponseAdapter.AppointmentPeriod.fromJson(reader,
          customScalarAdapters)
      // __typename is still required even when the fragment read succeeds.
      return GetAppointmentAvailabilitiesQuery.Period(
        __typename = __typename ?: missingField(reader, "__typename"),
        appointmentPeriod = _appointmentPeriod
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAppointmentAvailabilitiesQuery.Period,
    ) {
      // __typename is written first, then the fragment adapter writes its fields into the same
      // JSON object, mirroring the split in fromJson.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AppointmentPeriodImpl_ResponseAdapter.AppointmentPeriod.toJson(writer, customScalarAdapters,
          value.appointmentPeriod)
    }
  }
}
