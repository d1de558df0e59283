/*
 * Reads the support-intervention-contact query response into result objects and writes it back.
 * Data reads one field and hands it to the SupportInterventionContact adapter through a buffered
 * obj(true) wrapper. That adapter reads __typename, rewinds the buffered object and lets the
 * contact fragment adapter parse the same fields into a fragment value. Fields are collected in
 * any order, and missingField is called afterwards for any required field that never came.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportInterventionContactQuery
import com.elsavia.apollo.queries.fragment.SupportInterventionContactFragmentImpl_ResponseAdapter

object SupportInterventionContactQuery_ResponseAdapter {
  /**
   * Neither method opens or closes the data object itself; the caller must supply the braces
   * around these members.
   */
  object Data : Adapter<SupportInterventionContactQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "supportInterventionContact"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportInterventionContactQuery.Data {
      var _supportInterventionContact: SupportInterventionContactQuery.SupportInterventionContact?
          =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered wrapper is required because SupportInterventionContact.fromJson calls
          // rewind; without buffering, the rewind would have nothing to replay for the fragment.
          0 -> _supportInterventionContact =
              SupportInterventionContact.obj(true).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Only checked after the loop, so a response that never names this field fails here through
      // missingField instead of building Data with a null.
      if (_supportInterventionContact == null) {
        missingField(reader, "supportInterventionContact")
      }
      return SupportInterventionContactQuery.Data(
        supportInterventionContact = _supportInterventionContact
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportInterventionContactQuery.Data,
    ) {
      writer.name("supportInterventionContact")
      // Reuses the obj(true) wrapper from reading, so the contact is written as one braced object
      // that holds both __typename and the fragment fields.
      SupportInterventionContact.obj(true).toJson(writer, customScalarAdapters,
          value.supportInterventionContact)
    }
  }

  object SupportInterventionContact :
      Adapter<SupportInterventionContactQuery.SupportInterventionContact> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportInterventionContactQuery.SupportInterventionContact {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The first pass keeps only __typename; every other contact field is read later by the
          // fragment adapter.
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // After the rewind the fragment adapter parses the whole contact object from its start, so
      // it sees the same names the loop above already passed over.
      val supportInterventionContactFragment =
          SupportInterventionContactFragmentImpl_ResponseAdapter.SupportInterventionContactFragment.fromJson(reader,
          customScalarAdapters)

      // Checked after the fragment read, so an error inside the fragment is raised before a
      // missing __typename is reported.
      if (_typename == null) {
        missingField(reader, "__typename")
      }

      return SupportInterventionContactQuery.SupportInterventionContact(
        __typename = _typename,
        supportInterventionContactFragment = supportInterventionContactFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportInterventionContactQuery.SupportInterventionContact,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, so the written JSON
      // has the flat shape that fromJson expects.
      SupportInterventionContactFragmentImpl_ResponseAdapter.SupportInterventionContactFragment.toJson(writer,
          customScalarAdapters, value.supportInterventionContactFragment)
    }
  }
}
