/*
 * Turns the JSON response of the appointment-availabilities query into nested result objects, and
 * writes those objects back as JSON. Data reads the single top-level field and hands it to the
 * SupportHomeInterventionAppointmentAvailabilities adapter. That adapter reads a list of
 * BLGLocalDate values and a list of Slot objects. Each Slot reads its __typename, then rewinds and
 * passes the same JSON object to the slot fragment adapter. Every fromJson first gathers fields
 * into nullable locals in whatever order they arrive, then calls missingField for any that never
 * came. Every toJson writes names in a fixed order, and the enclosing braces come from the obj()
 * wrappers or from the caller.
 */
package com.elsavia.apollo.queries.adapter

import elsavia.network.adapters.BLGLocalDateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportHomeInterventionAppointmentAvailabilitiesQuery
import com.elsavia.apollo.queries.fragment.SupportHomeInterventionAppointmentSlotFragmentImpl_ResponseAdapter
import elsavia.network.adapters.BLGLocalDate

object SupportHomeInterventionAppointmentAvailabilitiesQuery_ResponseAdapter {
  /**
   * fromJson and toJson here work only on the members of the data object: neither calls
   * beginObject or endObject, so the caller must open and close the object around them.
   */
  object Data : Adapter<SupportHomeInterventionAppointmentAvailabilitiesQuery.Data> {
    /**
     * selectName returns a position in this list, so index 0 in the when below means this name;
     * the list and the branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "supportHomeInterventionAppointmentAvailabilities"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportHomeInterventionAppointmentAvailabilitiesQuery.Data {
      var _supportHomeInterventionAppointmentAvailabilities:
          SupportHomeInterventionAppointmentAvailabilitiesQuery.SupportHomeInterventionAppointmentAvailabilities?
            =
          null
      // Fields may arrive in any order; the else branch ends the loop once selectName gives no
      // listed index.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here, because the availabilities adapter never
          // rewinds the reader.
          0 -> _supportHomeInterventionAppointmentAvailabilities =
              SupportHomeInterventionAppointmentAvailabilities.obj().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // The check runs after the loop, so it fires only when the whole object has been read
      // without this name; missingField throws, so the constructor below is reached only with the
      // field set.
      if (_supportHomeInterventionAppointmentAvailabilities == null) {
        missingField(reader, "supportHomeInterventionAppointmentAvailabilities")
      }
      return SupportHomeInterventionAppointmentAvailabilitiesQuery.Data(
        supportHomeInterventionAppointmentAvailabilities =
            _supportHomeInterventionAppointmentAvailabilities
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportHomeInterventionAppointmentAvailabilitiesQuery.Data,
    ) {
      // Mirrors fromJson: only the name and value are written, and the caller supplies the
      // surrounding braces.
      writer.name("supportHomeInterventionAppointmentAvailabilities")
      SupportHomeInterventionAppointmentAvailabilities.obj().toJson(writer, customScalarAdapters,
          value.supportHomeInterventionAppointmentAvailabilities)
    }
  }

  object SupportHomeInterventionAppointmentAvailabilities :
      Adapter<SupportHomeInterventionAppointmentAvailabilitiesQuery.SupportHomeInterventionAppointmentAvailabilities>
      {
    /**
     * Index 0 maps to availableUpcomingDays and index 1 to slots in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "availableUpcomingDays",
    "slots"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportHomeInterventionAppointmentAvailabilitiesQuery.SupportHomeInterventionAppointmentAvailabilities
        {
      var _availableUpcomingDays: List<BLGLocalDate>? = null
      var _slots:
          List<SupportHomeInterventionAppointmentAvailabilitiesQuery.Slot>?
            = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() consumes the JSON array, and each element becomes one BLGLocalDate through
          // BLGLocalDateAdapter.
          0 -> _availableUpcomingDays =
              BLGLocalDateAdapter.list().fromJson(reader, customScalarAdapters)

          // obj(true) buffers each slot object so that Slot.fromJson can rewind over it; an
          // unbuffered reader would give the fragment adapter nothing to replay.
          1 -> _slots =
              Slot.obj(true).list().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // An empty array passes both checks; only an absent field ends in missingField.
      if (_availableUpcomingDays == null) {
        missingField(reader, "availableUpcomingDays")
      }
      if (_slots == null) {
        missingField(reader, "slots")
      }
      return SupportHomeInterventionAppointmentAvailabilitiesQuery.SupportHomeInterventionAppointmentAvailabilities(
        availableUpcomingDays = _availableUpcomingDays,
        slots = _slots
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportHomeInterventionAppointmentAvailabilitiesQuery.SupportHomeInterventionAppointmentAvailabilities,
    ) {
      writer.name("availableUpcomingDays")
      BLGLocalDateAdapter.list().toJson(writer, customScalarAdapters,
          value.availableUpcomingDays)

      writer.name("slots")
      // Uses the same obj(true).list() chain as reading, so each slot is written as its own braced
      // object inside the array.
      Slot.obj(true).list().toJson(writer, customScalarAdapters, value.slots)
    }
  }

  object Slot : Adapter<SupportHomeInterventionAppointmentAvailabilitiesQuery.Slot> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportHomeInterventionAppointmentAvailabilitiesQuery.Slot {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is taken in this first pass; all other slot fields are left for the
          // fragment adapter after the rewind.
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter starts from the beginning of the rewound object, so it sees
      // __typename and every slot field again; because it runs before the __typename check, a
      // fragment error is raised ahead of a missing __typename.
      val supportHomeInterventionAppointmentSlotFragment =
          SupportHomeInterventionAppointmentSlotFragmentImpl_ResponseAdapter.SupportHomeInterventionAppointmentSlotFragment.fromJson(reader,
          customScalarAdapters)

      if (_typename == null) {
        missingField(reader, "__typename")
      }

      return SupportHomeInterventionAppointmentAvailabilitiesQuery.Slot(
        __typename = _typename,
        supportHomeInterventionAppointmentSlotFragment = supportHomeInterventionAppointmentSlotFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportHomeInterventionAppointmentAvailabilitiesQuery.Slot,
    ) {
      // __typename goes first, then the fragment adapter appends its fields into the same object,
      // so the slot JSON stays flat and has no separate fragment key.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SupportHomeInterventionAppointmentSlotFragmentImpl_ResponseAdapter.SupportHomeInterventionAppointmentSlotFragment.toJson(writer,
          customScalarAdapters, value.supportHomeInterventionAppointmentSlotFragment)
    }
  }
}
