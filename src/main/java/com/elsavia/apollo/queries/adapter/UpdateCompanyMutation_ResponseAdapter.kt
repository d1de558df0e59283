/*
 * Converts the updateCompany mutation's JSON data into UpdateCompanyMutation.Data and back. Data
 * reads the single updateCompany key and hands its object to UpdateCompany through a buffered
 * object wrapper. UpdateCompany picks out __typename, rewinds, and lets the company fragment
 * adapter read the same object a second time. Writing follows the same path: the key, then
 * __typename, then the fragment's fields, all inside one object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.UpdateCompanyMutation
import com.elsavia.apollo.queries.fragment.UpdateCompanyFragmentImpl_ResponseAdapter

object UpdateCompanyMutation_ResponseAdapter {
  object Data : Adapter<UpdateCompanyMutation.Data> {
    /**
     * Keys matched by selectName; a name's position in this list is the index the when below
     * compares against.
     */
    val RESPONSE_NAMES = listOf("updateCompany")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCompanyMutation.Data {
      var _updateCompany: UpdateCompanyMutation.UpdateCompany? = null
      while (true) {
        // Index 0 means updateCompany was found; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that UpdateCompany can rewind over it.
          0 -> _updateCompany = UpdateCompanyMutation_ResponseAdapter.UpdateCompany.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when the key never appeared, so Data is never built with a null
      // company.
      return UpdateCompanyMutation.Data(
        updateCompany = _updateCompany ?: missingField(reader, "updateCompany"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCompanyMutation.Data
    ) {
      // Only the name/value pair is written here; the caller must already have opened the
      // enclosing object.
      writer.name("updateCompany")
      UpdateCompanyMutation_ResponseAdapter.UpdateCompany.obj(true).toJson(writer, customScalarAdapters, value.updateCompany)
    }
  }

  object UpdateCompany : Adapter<UpdateCompanyMutation.UpdateCompany> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCompanyMutation.UpdateCompany {
      var _typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // Because of the rewind, the fragment adapter starts again from the object's first key, so
      // keys the loop passed over are still available to it.
      val _updateCompanyFragment = UpdateCompanyFragmentImpl_ResponseAdapter.UpdateCompanyFragment.fromJson(reader, customScalarAdapters)
      return UpdateCompanyMutation.UpdateCompany(
        __typename = _typename ?: missingField(reader, "__typename"),
        updateCompanyFragment = _updateCompanyFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCompanyMutation.UpdateCompany
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, not into a nested
      // object of their own.
      com.elsavia.apollo.queries.fragment.UpdateCompanyFragmentImpl_ResponseAdapter.UpdateCompanyFragment.toJson(writer, customScalarAdapters, value.updateCompanyFragment)
    }
  }
}
