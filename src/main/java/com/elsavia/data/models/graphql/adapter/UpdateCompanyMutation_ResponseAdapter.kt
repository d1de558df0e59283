// THIS FILE IS GENERATED FROM A GRAPHQL SCHEMA - DO NOT EDIT.
@file:Suppress("warnings")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.UpdateCompanyMutation
import com.elsavia.data.models.graphql.fragment.UpdateCompanyFragmentImpl_ResponseAdapter

object UpdateCompanyMutation_ResponseAdapter {
  object Data : Adapter<UpdateCompanyMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updateCompany")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCompanyMutation.Data {
      var _updateCompany: UpdateCompanyMutation.UpdateCompany?  = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _updateCompany = UpdateCompany.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateCompanyMutation.Data(
        updateCompany = _updateCompany ?: missingField(reader, "updateCompany")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCompanyMutation.Data
    ) {
      writer.name("updateCompany")
      UpdateCompany.obj(true).toJson(writer, customScalarAdapters, value.updateCompany)
    }
  }

  object UpdateCompany : Adapter<UpdateCompanyMutation.UpdateCompany> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCompanyMutation.UpdateCompany {
      var __typename: kotlin.String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val __updateCompanyFragment = UpdateCompanyFragmentImpl_ResponseAdapter.UpdateCompanyFragment.fromJson(reader, customScalarAdapters)
      return UpdateCompanyMutation.UpdateCompany(
        __typename = __typename ?: missingField(reader, "__typename"),
        updateCompanyFragment = __updateCompanyFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCompanyMutation.UpdateCompany
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UpdateCompanyFragmentImpl_ResponseAdapter.UpdateCompanyFragment.toJson(writer, customScalarAdapters, value.updateCompanyFragment)
    }
  }
}
