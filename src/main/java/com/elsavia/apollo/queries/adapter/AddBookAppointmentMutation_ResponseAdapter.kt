/*
 * Converts the book-appointment mutation's JSON result to AddBookAppointmentMutation.Data and
 * back. Data reads the bookAppointment field and passes its object to BookAppointment, which
 * collects the errors list and the isSuccess flag. toJson writes the same fields in the same
 * order.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.AddBookAppointmentMutation

object AddBookAppointmentMutation_ResponseAdapter {
  object Data : Adapter<AddBookAppointmentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("bookAppointment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddBookAppointmentMutation.Data {
      var _bookAppointment: AddBookAppointmentMutation.BookAppointment?	= null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // No fragment is spread here and nothing rewinds the reader, so the unbuffered obj()
          // wrapper is enough.
          0 -> _bookAppointment = BookAppointment.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddBookAppointmentMutation.Data(
        bookAppointment =_bookAppointment ?: missingField(reader, "bookAppointment")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddBookAppointmentMutation.Data
    ) {
      writer.name("bookAppointment")
      BookAppointment.obj().toJson(writer, customScalarAdapters, value.bookAppointment)
    }
  }

  object BookAppointment : Adapter<AddBookAppointmentMutation.BookAppointment> {
    /**
     * Each name's index is its branch number in fromJson below, so reordering this list means
     * reordering the when branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("errors", "isSuccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddBookAppointmentMutation.BookAppointment {
      var _errors: List<String>?	= null
      var _isSuccess: Boolean?	= null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list entry is parsed as a string. An empty list is kept as it is and counts as
          // present.
          0 -> _errors = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          1 -> _isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: if either one was never read, missingField throws instead of
      // building the object.
      return AddBookAppointmentMutation.BookAppointment(
        errors =_errors ?: missingField(reader, "errors"),
        isSuccess =_isSuccess ?: missingField(reader, "isSuccess")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddBookAppointmentMutation.BookAppointment
    ) {
      // errors is written before isSuccess, matching the order of RESPONSE_NAMES.
      writer.name("errors")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.errors)
      writer.name("isSuccess")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    }
  }
}
