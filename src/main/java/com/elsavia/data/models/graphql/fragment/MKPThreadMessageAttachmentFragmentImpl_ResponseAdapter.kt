/*
 * Converts attachment JSON to MKPThreadMessageAttachmentFragment and back with Apollo's JsonReader
 * and JsonWriter. fromJson matches keys against RESPONSE_NAMES in any order and then checks that
 * all four arrived. toJson writes id, name, size and url in that fixed order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MKPThreadMessageAttachmentFragmentImpl_ResponseAdapter {
  object MKPThreadMessageAttachmentFragment : Adapter<com.elsavia.data.models.graphql.fragment.MKPThreadMessageAttachmentFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MKPThreadMessageAttachmentFragment {
      var id: String? = null
      var name: String? = null
      var size: Int? = null
      var url: String? = null
      while(true) {
        // The returned index is a position in RESPONSE_NAMES; any other result stops reading this
        // object.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // size is the only field read through IntAdapter; the other three are strings.
          2 -> size = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Absent keys are checked in the order id, name, size, url, and the first one missing fails
      // the parse. For example, JSON with only id and url fails on name.
      return com.elsavia.data.models.graphql.fragment.MKPThreadMessageAttachmentFragment(
        id = id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        size = size ?: missingField(reader, "size"),
        url = url ?: missingField(reader, "url")
      )
    }

    /**
     * Writes every field unconditionally, since none of the four can be null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.elsavia.data.models.graphql.fragment.MKPThreadMessageAttachmentFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("size")
      IntAdapter.toJson(writer, customScalarAdapters, value.size)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    /**
     * Index 2 here is size, which is why branch 2 uses IntAdapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "size", "url")
  }
}
