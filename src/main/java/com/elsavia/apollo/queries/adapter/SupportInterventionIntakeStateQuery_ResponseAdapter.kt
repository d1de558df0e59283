/*
 * Parses the support-intervention intake-state query response into result objects and serializes
 * it again. Data reads its one field and delegates, through a buffered obj(true) wrapper, to the
 * SupportInterventionIntakeState adapter. That adapter takes __typename in a first pass, rewinds,
 * and has the intake-state fragment adapter read the whole object again to build the fragment
 * value. The result is assembled only after missingField has checked that every required field was
 * present.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportInterventionIntakeStateQuery
import com.elsavia.apollo.queries.fragment.SupportInterventionIntakeStateFragmentImpl_ResponseAdapter

object SupportInterventionIntakeStateQuery_ResponseAdapter {
  /**
   * Works on the members of the data object only; braces around it are written or consumed by the
   * caller.
   */
  object Data : Adapter<SupportInterventionIntakeStateQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
    "supportInterventionIntakeState"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportInterventionIntakeStateQuery.Data {
      var _supportInterventionIntakeState:
          SupportInterventionIntakeStateQuery.SupportInterventionIntakeState? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object in memory, which the rewind inside
          // SupportInterventionIntakeState.fromJson depends on.
          0 -> _supportInterventionIntakeState =
              SupportInterventionIntakeState.obj(true).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Runs once the object has been read to its end, so a response without this name fails here
      // instead of producing a Data holding null.
      if (_supportInterventionIntakeState == null) {
        missingField(reader, "supportInterventionIntakeState")
      }
      return SupportInterventionIntakeStateQuery.Data(
        supportInterventionIntakeState = _supportInterventionIntakeState
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportInterventionIntakeStateQuery.Data,
    ) {
      writer.name("supportInterventionIntakeState")
      // The same buffered wrapper used for reading puts braces around __typename and the fragment
      // fields written below.
      SupportInterventionIntakeState.obj(true).toJson(writer, customScalarAdapters,
          value.supportInterventionIntakeState)
    }
  }

  object SupportInterventionIntakeState :
      Adapter<SupportInterventionIntakeStateQuery.SupportInterventionIntakeState> {
    val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportInterventionIntakeStateQuery.SupportInterventionIntakeState {
      var _typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is read now; the loop ends without storing the other fields, which the
          // fragment adapter parses after the rewind.
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // Reading restarts at the first name of the buffered object, so the fragment adapter gets
      // every field, including ones the first pass skipped.
      val supportInterventionIntakeStateFragment =
          SupportInterventionIntakeStateFragmentImpl_ResponseAdapter.SupportInterventionIntakeStateFragment.fromJson(reader,
          customScalarAdapters)

      // Comes after the fragment read, so a failure in the fragment adapter is raised before a
      // missing __typename is reported.
      if (_typename == null) {
        missingField(reader, "__typename")
      }

      return SupportInterventionIntakeStateQuery.SupportInterventionIntakeState(
        __typename = _typename,
        supportInterventionIntakeStateFragment = supportInterventionIntakeStateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SupportInterventionIntakeStateQuery.SupportInterventionIntakeState,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Appends the fragment's fields to the object that already holds __typename, so the JSON
      // stays flat and matches what fromJson reads back.
      SupportInterventionIntakeStateFragmentImpl_ResponseAdapter.SupportInterventionIntakeStateFragment.toJson(writer,
          customScalarAdapters, value.supportInterventionIntakeStateFragment)
    }
  }
}
