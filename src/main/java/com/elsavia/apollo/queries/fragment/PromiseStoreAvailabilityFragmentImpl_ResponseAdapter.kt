/*
 * Converts store-availability fragment data between JSON and its data classes. The outer adapter
 * reads the "promise" and "storeInfo" fields by name. Each nested adapter reads its own
 * "__typename", then rewinds the reader so a separate fragment adapter can parse the same object
 * again. Writing mirrors this: "__typename" is emitted first, then the fragment adapter writes
 * into the same JSON object. A null "promise" is accepted, but a missing "storeInfo" or
 * "__typename" is reported through missingField.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PromiseStoreAvailabilityFragmentImpl_ResponseAdapter {
  object PromiseStoreAvailabilityFragment :
      Adapter<com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment> {
    /**
     * List position fixes the index that selectName returns: 0 for "promise" and 1 for
     * "storeInfo", matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "promise",
        "storeInfo"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment {
      var promise: com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment.Promise? = null
      var storeInfo: com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment.StoreInfo? = null
      // Any result other than 0 or 1 ends the loop, and a key that appears twice just overwrites
      // the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that Promise.fromJson can call rewind() and
          // read it twice; nullable() turns a JSON null into a null promise.
          0 -> promise = Promise.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // With no nullable() wrapper, storeInfo must be an object, and if the key never appears
          // the variable stays null until the check at the return.
          1 -> storeInfo = StoreInfo.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, a response carrying only "storeInfo" builds with promise = null, while one
      // carrying only "promise" fails in missingField for "storeInfo".
      return com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment(
          promise = promise,
          storeInfo = storeInfo ?: missingField(reader, "storeInfo")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment
    ) {
      // Both keys are always written, and "promise" is written as JSON null when value.promise is
      // null.
      writer.name("promise")
      Promise.obj(true).nullable().toJson(writer, customScalarAdapters, value.promise)

      writer.name("storeInfo")
      StoreInfo.obj(true).toJson(writer, customScalarAdapters, value.storeInfo)

    }
  }

  object Promise :
      Adapter<com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment.Promise> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment.Promise {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the object so the pickup-option fragment adapter sees
      // every field, including ones the loop above skipped; without it, that adapter would start
      // reading where the loop stopped.
      reader.rewind()
      val promiseStorePickupOptionFragment =
          PromiseStorePickupOptionFragmentImpl_ResponseAdapter.PromiseStorePickupOptionFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment.Promise(
          __typename = __typename ?: missingField(reader, "__typename"),
          promiseStorePickupOptionFragment = promiseStorePickupOptionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment.Promise
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name() call precedes this, so the fragment's fields are written into the same object
      // right after "__typename" instead of being nested.
      PromiseStorePickupOptionFragmentImpl_ResponseAdapter.PromiseStorePickupOptionFragment.toJson(writer,
          customScalarAdapters, value.promiseStorePickupOptionFragment)
    }
  }

  object StoreInfo :
      Adapter<com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment.StoreInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment.StoreInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This is the same read-then-rewind pattern as Promise, and here every field besides
      // "__typename" comes from the store-info fragment adapter.
      reader.rewind()
      val promiseStoreInfoFragment =
          PromiseStoreInfoFragmentImpl_ResponseAdapter.PromiseStoreInfoFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment.StoreInfo(
          __typename = __typename ?: missingField(reader, "__typename"),
          promiseStoreInfoFragment = promiseStoreInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.PromiseStoreAvailabilityFragment.StoreInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      PromiseStoreInfoFragmentImpl_ResponseAdapter.PromiseStoreInfoFragment.toJson(writer,
          customScalarAdapters, value.promiseStoreInfoFragment)
    }
  }
}
