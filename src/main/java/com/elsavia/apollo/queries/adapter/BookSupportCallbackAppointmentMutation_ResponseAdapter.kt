/*
 * Reads and writes the response of the callback-booking mutation, whose data holds a single string
 * field. fromJson scans the names of the current object and keeps the string under
 * bookSupportCallbackAppointment. It throws through missingField if that key never appears, and
 * toJson writes the same key and value back.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.BookSupportCallbackAppointmentMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object BookSupportCallbackAppointmentMutation_ResponseAdapter {

  /**
   * @see [com.elsavia.apollo.queries.BookSupportCallbackAppointmentMutation.Data]
   */
  object Data : Adapter<BookSupportCallbackAppointmentMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("bookSupportCallbackAppointment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookSupportCallbackAppointmentMutation.Data {
      var bookSupportCallbackAppointment: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The loop stops on any result other than index 0. A repeated key overwrites the earlier
          // value, so the last one read is kept.
          0 -> bookSupportCallbackAppointment = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BookSupportCallbackAppointmentMutation.Data(
        bookSupportCallbackAppointment = bookSupportCallbackAppointment ?: missingField(reader, "bookSupportCallbackAppointment")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookSupportCallbackAppointmentMutation.Data) {
      writer.name("bookSupportCallbackAppointment")
      StringAdapter.toJson(writer, customScalarAdapters, value.bookSupportCallbackAppointment)
    }
  }
}
