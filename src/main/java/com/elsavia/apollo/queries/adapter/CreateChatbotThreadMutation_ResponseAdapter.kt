/*
 * Converts the chatbot thread creation response between JSON and CreateChatbotThreadMutation.Data.
 * Data reads the one field createChatbotThread and passes its object to CreateChatbotThread.
 * CreateChatbotThread reads __typename, then rewinds to the start of that same object and hands it
 * to the chatbot thread fragment adapter, so both values come from one JSON object. Writing takes
 * the same path in the same order.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.CreateChatbotThreadMutation
import com.elsavia.apollo.queries.fragment.ChatbotThreadFragmentImpl_ResponseAdapter

object CreateChatbotThreadMutation_ResponseAdapter {
    object CreateChatbotThread : Adapter<CreateChatbotThreadMutation.CreateChatbotThread> {
        /**
         * Only __typename is matched here. Every fragment field is left for the fragment adapter,
         * which reads it after the rewind.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )
    
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CreateChatbotThreadMutation.CreateChatbotThread {
            var __typename: String? = null
            // selectName returns the index of a matching name, and any other result ends the loop.
            // A repeated __typename overwrites the earlier value.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Moves the reader back to the start of the current object so the fragment adapter can
            // read the fields passed over above. This depends on the buffered reader that Data
            // sets up with obj(true).
            reader.rewind()
            val chatbotThreadFragment =
                ChatbotThreadFragmentImpl_ResponseAdapter.ChatbotThreadFragment.fromJson(reader,
                customScalarAdapters)
            // If __typename never appeared, missingField throws instead of building a partial
            // object.
            return CreateChatbotThreadMutation.CreateChatbotThread(
                __typename = __typename ?: missingField(reader, "__typename"),
                chatbotThreadFragment = chatbotThreadFragment
            )
        }
    
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CreateChatbotThreadMutation.CreateChatbotThread,
        ) {
            // There is no beginObject here because the enclosing obj(true) opens and closes the
            // object. The fragment then writes its fields into that same object after __typename.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ChatbotThreadFragmentImpl_ResponseAdapter.ChatbotThreadFragment.toJson(writer,
                    customScalarAdapters, value.chatbotThreadFragment)
        }
    }

    object Data : Adapter<CreateChatbotThreadMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf(
            "createChatbotThread"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                CreateChatbotThreadMutation.Data {
            var createChatbotThread: CreateChatbotThreadMutation.CreateChatbotThread? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) wraps the nested adapter in beginObject/endObject and buffers the
                    // object, which lets the rewind in CreateChatbotThread work.
                    0 -> createChatbotThread =
                        CreateChatbotThread.obj(
                        true).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return CreateChatbotThreadMutation.Data(
                createChatbotThread = createChatbotThread ?: missingField(reader, "createChatbotThread")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: CreateChatbotThreadMutation.Data) {
            writer.name("createChatbotThread")
            CreateChatbotThread.obj(true).toJson(writer, customScalarAdapters,
                value.createChatbotThread)
        }
    }
}
