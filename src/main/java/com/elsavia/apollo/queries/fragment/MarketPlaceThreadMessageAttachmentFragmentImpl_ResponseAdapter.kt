/*
 * Reads and writes the attachment fragment as one flat JSON object of four scalar fields. fromJson
 * fills nullable locals as names arrive in any order, then requires every one of them. toJson
 * emits them in the fixed order id, name, size, url.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantExplicitType", "LocalVariableType", "UNCHECKED_CAST", "IMPLICIT_NOTHING_TYPE_ARGUMENT_IN_RETURN_POSITION")
object MarketPlaceThreadMessageAttachmentFragmentImpl_ResponseAdapter {
  object MarketPlaceThreadMessageAttachmentFragment :
      Adapter<com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageAttachmentFragment> {
    /**
     * selectName returns 0 for id through 3 for url, so this order must match the when branches
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "size", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageAttachmentFragment {
      var id: String? = null
      var name: String? = null
      var size: Int? = null
      var url: String? = null
      // The loop ends when selectName returns -1 because no listed name remains; unknown names are
      // skipped and a duplicate name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the three String fields, size is read with IntAdapter.
          2 -> size = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so the first absent field in this order ends the parse; after all
      // four checks the values are non-null for the constructor.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (size == null) {
        missingField(reader, "size")
      }
      if (url == null) {
        missingField(reader, "url")
      }
      return com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageAttachmentFragment(
        id = id,
        name = name,
        size = size,
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.MarketPlaceThreadMessageAttachmentFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("size")
      IntAdapter.toJson(writer, customScalarAdapters, value.size)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
