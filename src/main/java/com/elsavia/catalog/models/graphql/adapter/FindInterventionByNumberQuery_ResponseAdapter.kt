/*
 * Converts the response of the intervention-by-number query to and from its Kotlin model, where
 * the single result may be null. Data reads findInterventionByNumber through a nullable wrapper
 * around FindInterventionByNumber, so a JSON null becomes a null field instead of an error. For a
 * non-null object, FindInterventionByNumber reads __typename, insists on it, then rewinds and
 * parses the same object through the aftersales intervention fragment adapter. Writing takes the
 * reverse path: Data writes the nullable field, and a present value is written as __typename plus
 * the fragment's fields in one object.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.FindInterventionByNumberQuery
import com.elsavia.catalog.models.graphql.fragment.AftersalesInterventionFragmentImpl_ResponseAdapter

public object FindInterventionByNumberQuery_ResponseAdapter {

  public object Data : Adapter<FindInterventionByNumberQuery.Data> {
    /**
     * selectName matches names against this list; findInterventionByNumber sits at index 0, the
     * only index the when below handles.
     */
    public val RESPONSE_NAMES: List<String> = listOf("findInterventionByNumber")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindInterventionByNumberQuery.Data {
      var _findInterventionByNumber:
          FindInterventionByNumberQuery.FindInterventionByNumber? = null

      // Any result other than 0 breaks the loop, so only a matched field can set the variable.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null without calling the object adapter;
          // otherwise obj(true) buffers the object so that the rewind in
          // FindInterventionByNumber.fromJson can replay it.
          0 -> _findInterventionByNumber =
              FindInterventionByNumber.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no !! here, unlike in the other query adapters, so both a JSON null and a missing
      // field leave the result null.
      return FindInterventionByNumberQuery.Data(
        findInterventionByNumber = _findInterventionByNumber
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindInterventionByNumberQuery.Data
    ) {
      writer.name("findInterventionByNumber")
      // A null value is written as a JSON null under the field name; a present one goes through
      // the buffered object wrapper.
      FindInterventionByNumber.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.findInterventionByNumber)
    }
  }

  public object FindInterventionByNumber :
      Adapter<FindInterventionByNumberQuery.FindInterventionByNumber> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindInterventionByNumberQuery.FindInterventionByNumber {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Applies only to a non-null object: an object with no __typename throws an
      // IllegalStateException before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      // The reader is back at the start of the buffered object, so the fragment adapter reads
      // every field of the object again from its first field.
      val aftersalesInterventionFragment =
          AftersalesInterventionFragmentImpl_ResponseAdapter.AftersalesInterventionFragment.fromJson(reader,
          customScalarAdapters)

      return FindInterventionByNumberQuery.FindInterventionByNumber(
        __typename = __typename,
        aftersalesInterventionFragment = aftersalesInterventionFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindInterventionByNumberQuery.FindInterventionByNumber
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields with no field name first, so they sit beside __typename in
      // the object that obj(true) opened.
      AftersalesInterventionFragmentImpl_ResponseAdapter.AftersalesInterventionFragment.toJson(writer,
          customScalarAdapters, value.aftersalesInterventionFragment)
    }
  }
}
