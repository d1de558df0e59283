/*
 * Converts the JSON response of the thread-subjects query to and from its Kotlin model. Data reads
 * the single getThreadSubjects list and hands each element to GetThreadSubject through
 * obj(true).list(). GetThreadSubject first scans an element for __typename. It then rewinds and
 * lets the shared thread-subject fragment adapter read that same element again, so both values
 * come from one JSON object. Writing follows the same path: the list, then __typename, then the
 * fragment's fields in the same object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.GetThreadSubjectsQuery
import com.elsavia.data.models.graphql.fragment.MKPThreadSubjectFragmentImpl_ResponseAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object GetThreadSubjectsQuery_ResponseAdapter {
  object Data : Adapter<GetThreadSubjectsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadSubjectsQuery.Data {
        var _getThreadSubjects: List<GetThreadSubjectsQuery.GetThreadSubject>? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers each list element, which is what lets GetThreadSubject.fromJson
            // rewind inside it; the loop ends at the first name that selectName does not map to
            // index 0.
            0 -> _getThreadSubjects = GetThreadSubject.obj(true).list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A response without getThreadSubjects fails through missingField instead of producing an
        // empty list.
        return GetThreadSubjectsQuery.Data(
          getThreadSubjects = _getThreadSubjects ?: missingField(reader, "getThreadSubjects")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetThreadSubjectsQuery.Data
    ) {
        writer.name("getThreadSubjects")
        GetThreadSubject.obj(true).list().toJson(writer, customScalarAdapters, value.getThreadSubjects)
    }

    val RESPONSE_NAMES: List<String> = listOf("getThreadSubjects")
  }

  object GetThreadSubject : Adapter<GetThreadSubjectsQuery.GetThreadSubject> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetThreadSubjectsQuery.GetThreadSubject {
        var _typename: String? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Going back to the start of the element lets the fragment adapter see every field,
        // including those this loop stopped before.
        reader.rewind()
        val _mkpThreadSubjectFragment = MKPThreadSubjectFragmentImpl_ResponseAdapter.MKPThreadSubjectFragment.fromJson(reader, customScalarAdapters)
        return GetThreadSubjectsQuery.GetThreadSubject(
          __typename = _typename ?: missingField(reader, "__typename"),
          mKPThreadSubjectFragment = _mkpThreadSubjectFragment
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetThreadSubjectsQuery.GetThreadSubject
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adapter writes into the object that obj() opened, so its fields sit beside
        // __typename.
        MKPThreadSubjectFragmentImpl_ResponseAdapter.MKPThreadSubjectFragment.toJson(writer, customScalarAdapters, value.mKPThreadSubjectFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
