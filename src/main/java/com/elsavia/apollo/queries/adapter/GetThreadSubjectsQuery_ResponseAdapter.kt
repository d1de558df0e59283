/*
 * Converts the JSON response of GetThreadSubjectsQuery into GetThreadSubjectsQuery.Data and back.
 * Data reads one top-level field as a list and passes each element to GetThreadSubject, wrapped
 * with obj(true) so each element object is buffered. GetThreadSubject reads __typename, rewinds
 * the buffered object and hands it to the MarketPlaceThreadSubjectFragment adapter. Writing
 * follows the same path in reverse.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetThreadSubjectsQuery
import com.elsavia.apollo.queries.fragment.MarketPlaceThreadSubjectFragmentImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "INVISIBLE_REFERENCE",
    "INVISIBLE_MEMBER", "RemoveEmptyParenthesesFromLambdaCall")
object GetThreadSubjectsQuery_ResponseAdapter {
  /**
   * @see com.elsavia.apollo.queries.GetThreadSubjectsQuery.Data
   */
  public object Data : Adapter<GetThreadSubjectsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getThreadSubjects")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetThreadSubjectsQuery.Data {
      // Stays null unless the key is found; a response without it ends in missingField below
      // instead of a Data.
      var getThreadSubjects: List<GetThreadSubjectsQuery.GetThreadSubject>? = null

      while (true) {
        // selectName matches the next key against RESPONSE_NAMES; 0 is the only index handled, and
        // any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
            getThreadSubjects =
                GetThreadSubject.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetThreadSubjectsQuery.Data(
          getThreadSubjects = getThreadSubjects ?: missingField(reader, "getThreadSubjects")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetThreadSubjectsQuery.Data
    ) {
      writer.name("getThreadSubjects")
      // The obj(true).list() chain mirrors the one in fromJson, so written elements have the shape
      // fromJson reads back.
      GetThreadSubject.obj(true).list().toJson(writer, customScalarAdapters, value.getThreadSubjects)
    }
  }

  /**
   * @see com.elsavia.apollo.queries.GetThreadSubjectsQuery.GetThreadSubject
   */
  public object GetThreadSubject : Adapter<GetThreadSubjectsQuery.GetThreadSubject> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetThreadSubjectsQuery.GetThreadSubject {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Rewinding works only because the caller wrapped this adapter with obj(true), which buffers
      // the object; the fragment adapter then reads from the object's first key again.
      reader.rewind()
      val marketPlaceThreadSubjectFragment =
          MarketPlaceThreadSubjectFragmentImpl_ResponseAdapter.MarketPlaceThreadSubjectFragment.fromJson(reader,
          customScalarAdapters)
      // The __typename check runs after the fragment has been read, so a missing typename still
      // throws, but only once the fragment adapter has finished.
      return GetThreadSubjectsQuery.GetThreadSubject(
          __typename = __typename ?: missingField(reader, "__typename"),
          marketPlaceThreadSubjectFragment = marketPlaceThreadSubjectFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetThreadSubjectsQuery.GetThreadSubject
    ) {
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename; the
      // obj wrapper, not this method, opens and closes the object.
      MarketPlaceThreadSubjectFragmentImpl_ResponseAdapter.MarketPlaceThreadSubjectFragment.toJson(writer,
          customScalarAdapters, value.marketPlaceThreadSubjectFragment)
    }
  }
}
