/*
 * Turns the JSON result of the add-appointment-to-chatbot-thread mutation into its Data objects,
 * and turns them back into JSON. Data reads the one top-level field and hands its object to
 * AddAppointmentChatbotThread. That adapter reads __typename, rewinds the reader and lets the
 * fragment adapter parse the same object for the fragment's fields. Writing mirrors this and puts
 * __typename and the fragment's fields into one JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.AddAppointmentToChatbotThreadMutation
import com.elsavia.apollo.queries.fragment.AddAppointmentChatbotFragmentImpl_ResponseAdapter

object AddAppointmentToChatbotThreadMutation_ResponseAdapter {
  object Data : Adapter<AddAppointmentToChatbotThreadMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("addAppointmentChatbotThread")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddAppointmentToChatbotThreadMutation.Data {
      var _addAppointmentChatbotThread: AddAppointmentToChatbotThreadMutation.AddAppointmentChatbotThread?	= null
      while(true) {
        // selectName gives the index of the next known field in RESPONSE_NAMES, and any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the reader can be rewound inside
          // AddAppointmentChatbotThread.
          0 -> _addAppointmentChatbotThread = AddAppointmentChatbotThread.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when the field never appeared, so a Data value is only built with the
      // thread present.
      return AddAppointmentToChatbotThreadMutation.Data(
        addAppointmentChatbotThread =_addAppointmentChatbotThread ?: missingField(reader, "addAppointmentChatbotThread")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddAppointmentToChatbotThreadMutation.Data
    ) {
      writer.name("addAppointmentChatbotThread")
      AddAppointmentChatbotThread.obj(true).toJson(writer, customScalarAdapters, value.addAppointmentChatbotThread)
    }
  }

  object AddAppointmentChatbotThread : Adapter<AddAppointmentToChatbotThreadMutation.AddAppointmentChatbotThread> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddAppointmentToChatbotThreadMutation.AddAppointmentChatbotThread {
      var __typename: String?	= null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      val addAppointmentChatbotFragment =
          AddAppointmentChatbotFragmentImpl_ResponseAdapter.AddAppointmentChatbotFragment.fromJson(reader,
          customScalarAdapters)
      // This check runs after the fragment is parsed. Because missingField throws, __typename is
      // known to be non-null past this point.
      if(__typename == null) {
        missingField(reader, "__typename")
      }
      return AddAppointmentToChatbotThreadMutation.AddAppointmentChatbotThread(
        __typename = __typename, addAppointmentChatbotFragment = addAppointmentChatbotFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddAppointmentToChatbotThreadMutation.AddAppointmentChatbotThread
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields without a field name of its own, so they land in
      // the same object as __typename.
      AddAppointmentChatbotFragmentImpl_ResponseAdapter.AddAppointmentChatbotFragment.toJson(writer,
          customScalarAdapters, value.addAppointmentChatbotFragment)
    }
  }
}
