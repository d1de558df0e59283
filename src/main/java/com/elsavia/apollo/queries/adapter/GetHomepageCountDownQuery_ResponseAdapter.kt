/*
 * Converts the homepage countdown query response to its Kotlin model and back; the countdown
 * object carries its __typename plus the fields of a shared fragment. Data reads the nullable
 * countdown through a buffered object adapter. The buffering lets GetHomepageCountdown read
 * __typename first, rewind, and hand the same object to the fragment adapter. Writing mirrors this
 * by emitting __typename and then the fragment's fields inside the same JSON object.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetHomepageCountDownQuery
import com.elsavia.apollo.queries.fragment.HomeCountDownFragmentImpl_ResponseAdapter

public object GetHomepageCountDownQuery_ResponseAdapter {
  public object Data : Adapter<GetHomepageCountDownQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getHomepageCountdown")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomepageCountDownQuery.Data {
      var getHomepageCountdown: GetHomepageCountDownQuery.GetHomepageCountdown? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so that the rewind in GetHomepageCountdown.fromJson can
          // replay it. nullable() turns a JSON null into a null countdown.
          0 -> getHomepageCountdown = GetHomepageCountdown.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetHomepageCountDownQuery.Data(
        getHomepageCountdown = getHomepageCountdown
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomepageCountDownQuery.Data,
    ) {
      writer.name("getHomepageCountdown")
      GetHomepageCountdown.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.getHomepageCountdown)
    }
  }

  public object GetHomepageCountdown : Adapter<GetHomepageCountDownQuery.GetHomepageCountdown> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetHomepageCountDownQuery.GetHomepageCountdown {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the buffered object so the fragment adapter sees every field,
      // including those passed over above. This only works because Data wraps this adapter with
      // obj(true).
      reader.rewind()

      val homeCountDownFragment = HomeCountDownFragmentImpl_ResponseAdapter.HomeCountDownFragment.fromJson(reader, customScalarAdapters)
      // __typename is required, and missingField throws if the first pass did not find it.
      return GetHomepageCountDownQuery.GetHomepageCountdown(
        __typename = __typename ?: missingField(reader, "__typename"),
        homeCountDownFragment = homeCountDownFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetHomepageCountDownQuery.GetHomepageCountdown,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before the fragment, so its fields go directly into the same object as
      // __typename.
      HomeCountDownFragmentImpl_ResponseAdapter.HomeCountDownFragment.toJson(writer,
          customScalarAdapters, value.homeCountDownFragment)
    }
  }
}
