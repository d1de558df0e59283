/*
 * Converts the thread-subjects query's JSON into FetchThreadSubjectsQuery.Data and back. Data
 * reads the getThreadSubjects array and hands each element to GetThreadSubject. GetThreadSubject
 * reads __typename, rewinds to the start of that element and lets
 * ThreadSubjectFragmentImpl_ResponseAdapter read the fragment fields from the same object. The
 * rewind works because Data wraps GetThreadSubject in obj(true), which buffers each element before
 * it is parsed.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FetchThreadSubjectsQuery
import com.elsavia.catalog.models.graphql.fragment.ThreadSubjectFragmentImpl_ResponseAdapter

object FetchThreadSubjectsQuery_ResponseAdapter {
  object GetThreadSubject : Adapter<FetchThreadSubjectsQuery.GetThreadSubject> {
    /**
     * A key's position in this list is the index selectName returns, so 0 in the when below stands
     * for "__typename".
     */
    val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchThreadSubjectsQuery.GetThreadSubject {

      var __typename: String? = null
      // The loop ends on any result other than 0, and a repeated __typename key overwrites the
      // earlier value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException before the rewind, so an element without __typename never
      // reaches the fragment adapter.
      check(__typename != null) { "__typename was not found" }
      // Read the same object again to fill the fragment fields
      reader.rewind()
      val threadSubjectFragment = ThreadSubjectFragmentImpl_ResponseAdapter.ThreadSubjectFragment.fromJson(reader, customScalarAdapters)

      return FetchThreadSubjectsQuery.GetThreadSubject(
        __typename = __typename,
        threadSubjectFragment = threadSubjectFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchThreadSubjectsQuery.GetThreadSubject) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same object right after __typename, which mirrors
      // how fromJson reads both from one object.
      ThreadSubjectFragmentImpl_ResponseAdapter.ThreadSubjectFragment.toJson(writer, customScalarAdapters, value.threadSubjectFragment)
    }
  }

  object Data : Adapter<FetchThreadSubjectsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
          "getThreadSubjects"
        )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchThreadSubjectsQuery.Data {

      var getThreadSubjects: List<FetchThreadSubjectsQuery.GetThreadSubject>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so GetThreadSubject.fromJson can rewind it; an
          // empty array yields an empty list.
          0 -> getThreadSubjects = GetThreadSubject.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException when the getThreadSubjects key is absent, and otherwise
      // smart-casts the variable to non-null for the constructor.
      getThreadSubjects!!

      return FetchThreadSubjectsQuery.Data(
        getThreadSubjects = getThreadSubjects
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchThreadSubjectsQuery.Data) {
      writer.name("getThreadSubjects")
      // Uses the same buffered wrapper as fromJson, so the written shape matches the shape that is
      // read back.
      GetThreadSubject.obj(true).list().toJson(writer, customScalarAdapters, value.getThreadSubjects)
    }
  }
}
