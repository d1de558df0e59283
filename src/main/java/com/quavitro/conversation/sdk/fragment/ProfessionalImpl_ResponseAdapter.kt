/*
 * Reads and writes a JSON object whose only recognised field is __typename, which must be present
 * on read.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.quavitro.conversation.proguarded.MissingFieldErrors

object ProfessionalImpl_ResponseAdapter {

    class Professional: Adapter<com.quavitro.conversation.sdk.fragment.Professional> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.Professional {
            return read(reader, customScalarAdapters)
        }

        /**
         * Writes only the name/value pair; the enclosing braces come from whoever calls this
         * adapter.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.fragment.Professional) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }


        companion object {
            /**
             * With a single name here, the only index selectName can yield for a listed key is 0,
             * for __typename; other keys are passed over.
             */
            private val RESPONSE_NAMES: List<String> = listOf("__typename")

            const val firstIndex: Int = 0

            /**
             * Example: {"__typename":"X","other":1} gives Professional(__typename = "X") with the
             * extra key ignored, while an object without __typename throws after the loop instead
             * of returning.
             */
            fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.fragment.Professional {
                var __typename: String? = null
                while(true) {
                    when(reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                if (__typename == null) {
                    throw MissingFieldErrors.missingFieldError(reader, "__typename")
                }
                return com.quavitro.conversation.sdk.fragment.Professional(
                    __typename = __typename
                )
            }
        }
    }
}
