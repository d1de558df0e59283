/*
 * Maps the appointment content fragment and its nested object to and from JSON. The outer adapter
 * reads `contentType`, `allowRating` and `appointmentAdditionalData`, and hands the nested object
 * to the inner adapter wrapped by `obj(true)`. The inner adapter reads the object twice: first for
 * `__typename`, then, after `rewind`, through the appointment data adapter for the fragment
 * fields. Rewinding only works because `obj(true)` buffers the object first, so that wrapper and
 * this read order must stay together.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.ChatbotContentType
import com.elsavia.apollo.queries.type.adapter.ChatbotContentType_ResponseAdapter

public object ChatbotAppointmentContentFragmentImpl_ResponseAdapter {
  public object AppointmentAdditionalData :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotAppointmentContentFragment.AppointmentAdditionalData> {
    /**
     * Only `__typename` is listed, so the first pass skips every fragment field and leaves them
     * for the second pass.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotAppointmentContentFragment.AppointmentAdditionalData {
      var __typename: String? = null
      // The loop ends at the first result that is not 0, which also covers an object with no
      // `__typename`; `missingField` then throws when the result is built.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      val chatbotAppointmentAdditionalData =
          ChatbotAppointmentAdditionalDataImpl_ResponseAdapter.ChatbotAppointmentAdditionalData.fromJson(reader, customScalarAdapters)

      return com.elsavia.apollo.queries.fragment.ChatbotAppointmentContentFragment.AppointmentAdditionalData(
        __typename = __typename ?: missingField(reader, "__typename"),
        chatbotAppointmentAdditionalData = chatbotAppointmentAdditionalData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotAppointmentContentFragment.AppointmentAdditionalData
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same object as `__typename` rather than a nested one,
      // mirroring how `fromJson` reads both from one object.
      ChatbotAppointmentAdditionalDataImpl_ResponseAdapter.ChatbotAppointmentAdditionalData.toJson(writer, customScalarAdapters, value.chatbotAppointmentAdditionalData)
    }
  }

  public object ChatbotAppointmentContentFragment :
      Adapter<com.elsavia.apollo.queries.fragment.ChatbotAppointmentContentFragment> {
    /**
     * Indices 0 to 2 here choose the `when` branches in `fromJson` below.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "contentType",
      "allowRating",
      "appointmentAdditionalData"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ChatbotAppointmentContentFragment {
      var contentType: ChatbotContentType? = null
      var allowRating: Boolean? = null
      var appointmentAdditionalData: com.elsavia.apollo.queries.fragment.ChatbotAppointmentContentFragment.AppointmentAdditionalData? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> contentType = ChatbotContentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> allowRating = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // `obj(true)` opens the nested object and buffers it, which the inner adapter's `rewind`
          // depends on; reading it without buffering would break the second pass.
          2 -> appointmentAdditionalData = AppointmentAdditionalData.obj(true).fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // All three fields are required: an absent one makes `missingField` throw instead of
      // returning a partial fragment.
      return com.elsavia.apollo.queries.fragment.ChatbotAppointmentContentFragment(
        contentType = contentType ?: missingField(reader, "contentType"),
        allowRating = allowRating ?: missingField(reader, "allowRating"),
        appointmentAdditionalData = appointmentAdditionalData ?: missingField(reader, "appointmentAdditionalData")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ChatbotAppointmentContentFragment
    ) {
      writer.name("contentType")
      ChatbotContentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentType)

      writer.name("allowRating")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.allowRating)

      writer.name("appointmentAdditionalData")
      // Writing also goes through `obj(true)`, which opens and closes the nested object around the
      // `__typename` and fragment fields.
      AppointmentAdditionalData.obj(true).toJson(writer,
          customScalarAdapters, value.appointmentAdditionalData)
    }
  }
}
