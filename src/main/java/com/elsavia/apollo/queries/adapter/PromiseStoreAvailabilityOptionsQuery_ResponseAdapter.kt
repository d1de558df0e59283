/*
 * Maps the promiseStoreAvailabilityOptions query response between JSON and model objects through
 * three nested adapters. Data holds one PromiseStoreAvailabilityOptions object, which holds a list
 * of StoreAvailability entries. Each entry is read twice: once for __typename, and again after a
 * rewind so that PromiseStoreAvailabilityFragmentImpl_ResponseAdapter can fill the fragment. At
 * each level a missing required key makes missingField throw, and toJson writes the same keys back
 * with the same nesting.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.PromiseStoreAvailabilityOptionsQuery
import com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragmentImpl_ResponseAdapter

public object PromiseStoreAvailabilityOptionsQuery_ResponseAdapter {
  public object Data : Adapter<PromiseStoreAvailabilityOptionsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("promiseStoreAvailabilityOptions")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PromiseStoreAvailabilityOptionsQuery.Data {
      var promiseStoreAvailabilityOptions:
          PromiseStoreAvailabilityOptionsQuery.PromiseStoreAvailabilityOptions? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without the buffered flag reads this object directly as a stream, since the
          // PromiseStoreAvailabilityOptions adapter never rewinds.
          0 -> promiseStoreAvailabilityOptions =
              PromiseStoreAvailabilityOptions.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PromiseStoreAvailabilityOptionsQuery.Data(
        promiseStoreAvailabilityOptions =
            promiseStoreAvailabilityOptions ?: missingField(reader,
            "promiseStoreAvailabilityOptions")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PromiseStoreAvailabilityOptionsQuery.Data,
    ) {
      writer.name("promiseStoreAvailabilityOptions")
      PromiseStoreAvailabilityOptions.obj().toJson(writer, customScalarAdapters, value.promiseStoreAvailabilityOptions)
    }
  }

  public object PromiseStoreAvailabilityOptions :
      Adapter<PromiseStoreAvailabilityOptionsQuery.PromiseStoreAvailabilityOptions> {
    public val RESPONSE_NAMES: List<String> = listOf("storeAvailabilities")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PromiseStoreAvailabilityOptionsQuery.PromiseStoreAvailabilityOptions {
      var storeAvailabilities:
          List<PromiseStoreAvailabilityOptionsQuery.StoreAvailability>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each list element gets its own buffered obj(true) wrapper, so the rewind in
          // StoreAvailability goes back to the start of that element rather than the start of the
          // list. For example, an array of three stores yields three StoreAvailability values,
          // each parsed from its own buffered copy.
          0 -> storeAvailabilities =
              StoreAvailability.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An empty array gives an empty list and passes, and only a missing or null
      // storeAvailabilities key reaches missingField.
      return PromiseStoreAvailabilityOptionsQuery.PromiseStoreAvailabilityOptions(
        storeAvailabilities = storeAvailabilities ?: missingField(reader, "storeAvailabilities")
      )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PromiseStoreAvailabilityOptionsQuery.PromiseStoreAvailabilityOptions
    ) {
      writer.name("storeAvailabilities")
      // The same obj(true) and list() wrapping on write opens one JSON object per element and puts
      // an array around them, which keeps the shape that fromJson expects.
      StoreAvailability.obj(true).list().toJson(writer, customScalarAdapters, value.storeAvailabilities)
    }
  }

  public object StoreAvailability :
      Adapter<PromiseStoreAvailabilityOptionsQuery.StoreAvailability> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PromiseStoreAvailabilityOptionsQuery.StoreAvailability {
      var __typename: String? = null
      // This first pass only captures __typename, and the fragment's fields are left for the
      // second pass after the rewind.
      while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename =
                StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // Reading restarts at the element's first field, so the fragment adapter sees the whole
        // element, including __typename.
        val promiseStoreAvailabilityFragment = PromiseStoreAvailabilityFragmentImpl_ResponseAdapter.PromiseStoreAvailabilityFragment.fromJson(reader, customScalarAdapters)
        return PromiseStoreAvailabilityOptionsQuery.StoreAvailability(
          __typename = __typename ?: missingField(reader, "__typename"),
          promiseStoreAvailabilityFragment = promiseStoreAvailabilityFragment
        )
    }

    public override
        fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PromiseStoreAvailabilityOptionsQuery.StoreAvailability
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // There is no beginObject here, so the fragment's fields are written into the element object
      // that the list's obj(true) wrapper opened, next to __typename.
      PromiseStoreAvailabilityFragmentImpl_ResponseAdapter.PromiseStoreAvailabilityFragment.toJson(writer, customScalarAdapters, value.promiseStoreAvailabilityFragment)
    }
  }
}
