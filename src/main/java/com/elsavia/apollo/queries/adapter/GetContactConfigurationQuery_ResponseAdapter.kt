/*
 * Converts the JSON data of GetContactConfigurationQuery into its Kotlin model and back. Data
 * reads a single getContactConfiguration object rather than a list, through obj(true). That
 * wrapper buffers the object, so GetContactConfiguration can read __typename and then rewind to
 * let the ContactConfigurationFragment adapter read the same keys again. The result carries
 * __typename next to the parsed fragment, and toJson writes both into the one object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetContactConfigurationQuery
import com.elsavia.apollo.queries.fragment.ContactConfigurationFragmentImpl_ResponseAdapter

object GetContactConfigurationQuery_ResponseAdapter {
  object Data : Adapter<GetContactConfigurationQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getContactConfiguration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetContactConfigurationQuery.Data {
      var _getContactConfiguration: GetContactConfigurationQuery.GetContactConfiguration? = null
      // Ends when selectName returns -1; a response without getContactConfiguration reaches
      // missingField below and throws rather than returning a null configuration.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getContactConfiguration =
              GetContactConfiguration.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetContactConfigurationQuery.Data(
        getContactConfiguration = _getContactConfiguration ?: missingField(reader,
            "getContactConfiguration")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetContactConfigurationQuery.Data
    ) {
      writer.name("getContactConfiguration")
      // obj(true) wraps the write in begin and end object calls, so GetContactConfiguration.toJson
      // only emits the fields.
      GetContactConfiguration.obj(true).toJson(writer, customScalarAdapters, value.getContactConfiguration)
    }
  }

  object GetContactConfiguration : Adapter<GetContactConfigurationQuery.GetContactConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetContactConfigurationQuery.GetContactConfiguration {
      var __typename: String? = null
      // Only __typename is matched on this first pass; the fragment's keys are skipped by
      // selectName here and read after the rewind.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The rewind just above relies on the buffered reader that obj(true) in Data.fromJson
      // supplies, so the fragment adapter starts again at the object's first key.
      val _fragmentContactConfigurationFragment =
          ContactConfigurationFragmentImpl_ResponseAdapter.ContactConfigurationFragment.fromJson(
          reader, customScalarAdapters)
      return GetContactConfigurationQuery.GetContactConfiguration(
        __typename = __typename ?: missingField(reader, "__typename"),
        contactConfigurationFragment = _fragmentContactConfigurationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetContactConfigurationQuery.GetContactConfiguration
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContactConfigurationFragmentImpl_ResponseAdapter.ContactConfigurationFragment.toJson(
          writer, customScalarAdapters, value.contactConfigurationFragment)
    }
  }
}
