/*
 * Converts the chatbox template query's JSON response to and from Kotlin objects with Apollo
 * adapters. Data reads an optional array of template objects. Each template must hold an
 * attributes object, and each attributes object must hold one boolean. Reading walks the nesting
 * from the top down, Data to ChatboxTemplate to TemplateAttributes, through obj() and list()
 * wrappers that consume the object braces and array brackets, and writing follows the same path.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors
import com.quavitro.conversation.sdk.GetChatboxTemplateQuery

object GetChatboxTemplateQuery_ResponseAdapter {
  object Data : Adapter<GetChatboxTemplateQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "chatboxTemplates"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatboxTemplateQuery.Data {
      var _chatboxTemplates: List<GetChatboxTemplateQuery.ChatboxTemplate>? = null
      while(true) {
        // Any index other than 0 leaves the loop, and the object is built from whatever was read
        // before that point.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes each element's braces, list() the array and nullable() a JSON null. The
          // field is therefore null both when the key is absent and when its value is null, and a
          // repeated key overwrites the earlier value.
          0 -> _chatboxTemplates = ChatboxTemplate.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetChatboxTemplateQuery.Data(
      _chatboxTemplates)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatboxTemplateQuery.Data) {
      // Only the name and value are written here; the enclosing braces come from the caller, the
      // same way obj() supplies them for the nested adapters below.
      writer.name("chatboxTemplates")
      ChatboxTemplate.obj().list().nullable().toJson(writer, customScalarAdapters, value.chatboxTemplates)
    }
  }

  object TemplateAttributes : Adapter<GetChatboxTemplateQuery.TemplateAttributes> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "isUserAllowedToUploadImagesAndPDF"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatboxTemplateQuery.TemplateAttributes {
      var _isUserAllowedToUploadImagesAndPDF: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isUserAllowedToUploadImagesAndPDF = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the template list, this boolean is required. If the key never appeared, the
      // variable is still null and reading fails with a missing-field error instead of defaulting
      // to false.
      return GetChatboxTemplateQuery.TemplateAttributes(
        _isUserAllowedToUploadImagesAndPDF ?: throw MissingFieldErrors.missingFieldError(reader, "isUserAllowedToUploadImagesAndPDF")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatboxTemplateQuery.TemplateAttributes) {
      writer.name("isUserAllowedToUploadImagesAndPDF")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isUserAllowedToUploadImagesAndPDF)
    }
  }

  object ChatboxTemplate : Adapter<GetChatboxTemplateQuery.ChatboxTemplate> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "templateAttributes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetChatboxTemplateQuery.ChatboxTemplate {
      var _templateAttributes: GetChatboxTemplateQuery.TemplateAttributes? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _templateAttributes = TemplateAttributes.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A template without templateAttributes is rejected. Because the list adapter calls this for
      // every element, one bad element makes the whole Data read fail.
      return GetChatboxTemplateQuery.ChatboxTemplate(
        _templateAttributes ?: throw MissingFieldErrors.missingFieldError(reader, "templateAttributes")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetChatboxTemplateQuery.ChatboxTemplate) {
      writer.name("templateAttributes")
      TemplateAttributes.obj().toJson(writer, customScalarAdapters, value.templateAttributes)
    }
  }
}
