/*
 * Reads and writes an image fragment as the two required keys format and url. The format key goes
 * through the PopInServiceInstallationFormatSize adapter and url is read as a plain string.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.type.PopInServiceInstallationFormatSize
import com.elsavia.data.models.graphql.type.adapter.PopInServiceInstallationFormatSize_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object PopInServiceInstallationImageFragmentImpl_ResponseAdapter {
  object PopInServiceInstallationImageFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PopInServiceInstallationImageFragment> {
    /**
     * Position 0 maps to format and position 1 to url in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "format",
      "url"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PopInServiceInstallationImageFragment {
      // Both start as null; a key that never appears triggers missingField after the loop, which
      // ends parsing with an error, so a returned object always has both values.
      var format: PopInServiceInstallationFormatSize? = null
      var url: String? = null

      // Keys can come in either order, e.g. url first gives 1 and then format gives 0; the loop
      // stops when selectName gives any other value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> format =
              PopInServiceInstallationFormatSize_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (format == null) {
        missingField(reader, "format")
      }
      if (url == null) {
        missingField(reader, "url")
      }
      return com.elsavia.data.models.graphql.fragment.PopInServiceInstallationImageFragment(
        format = format,
        url = url
      )
    }

    /**
     * No object is opened here; when this runs inside Image.toJson, the two keys join __typename
     * in the same object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PopInServiceInstallationImageFragment
    ) {
      writer.name("format")
      PopInServiceInstallationFormatSize_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.format)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
