/*
 * Converts the store-pickup option fragment to and from JSON, with a nested adapter for its
 * metadata object. The outer fromJson walks the object's keys and passes each value to the adapter
 * for that field, then builds the fragment. Its toJson writes the same four keys back in a fixed
 * order. The metadata value is read through obj(true), which buffers the nested object so that
 * Metadata can read __typename, rewind, and let the promise metadata fragment adapter parse the
 * same object again.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.PromiseStorePickupMethod
import com.elsavia.apollo.queries.type.PromiseStorePickupReadiness
import com.elsavia.apollo.queries.type.adapter.PromiseStorePickupMethod_ResponseAdapter
import com.elsavia.apollo.queries.type.adapter.PromiseStorePickupReadiness_ResponseAdapter

internal object PromiseStorePickupOptionFragmentImpl_ResponseAdapter {
  internal object PromiseStorePickupOptionFragment : Adapter<com.elsavia.apollo.queries.fragment.PromiseStorePickupOptionFragment> {
    /**
     * The position of each name in this list is the number selectName returns for it, so this
     * order must match the branches of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("availableFrom", "metadata", "method", "readiness")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PromiseStorePickupOptionFragment {
      var _availableFrom: BLGOffsetDateTime? = null
      var _metadata: com.elsavia.apollo.queries.fragment.PromiseStorePickupOptionFragment.Metadata? = null
      var _method: PromiseStorePickupMethod? = null
      var _readiness: PromiseStorePickupReadiness? = null
      // Fields may arrive in any order, and any selectName result outside 0 to 3 ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _availableFrom = BLGOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, and the rewind inside Metadata.fromJson relies on
          // that buffering.
          1 -> _metadata = Metadata.obj(true).fromJson(reader, customScalarAdapters)
          2 -> _method = PromiseStorePickupMethod_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> _readiness = PromiseStorePickupReadiness_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Only availableFrom may be absent or null. If metadata, method or readiness is missing,
      // missingField raises an error naming that key, so input holding only method and readiness
      // fails on metadata.
      return com.elsavia.apollo.queries.fragment.PromiseStorePickupOptionFragment(
        availableFrom = _availableFrom,
        metadata = _metadata ?: missingField(reader, "metadata"),
        method = _method ?: missingField(reader, "method"),
        readiness = _readiness ?: missingField(reader, "readiness")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PromiseStorePickupOptionFragment) {
      // There is no beginObject here because the caller opens and closes the enclosing object, and
      // this method only writes its keys.
      writer.name("availableFrom")
      BLGOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.availableFrom)
      writer.name("metadata")
      Metadata.obj(true).toJson(writer, customScalarAdapters, value.metadata)
      writer.name("method")
      PromiseStorePickupMethod_ResponseAdapter.toJson(writer, customScalarAdapters, value.method)
      writer.name("readiness")
      PromiseStorePickupReadiness_ResponseAdapter.toJson(writer, customScalarAdapters, value.readiness)
    }
  }

  internal object Metadata : Adapter<com.elsavia.apollo.queries.fragment.PromiseStorePickupOptionFragment.Metadata> {
    /**
     * Only __typename is matched by name here, and the remaining fields are read by the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.PromiseStorePickupOptionFragment.Metadata {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Re-read the same object so the fragment adapter sees all of its fields
      reader.rewind()
      val promiseMetadataFragment = PromiseMetadataFragmentImpl_ResponseAdapter.PromiseMetadataFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.PromiseStorePickupOptionFragment.Metadata(
        __typename = __typename ?: missingField(reader, "__typename"),
        promiseMetadataFragment = promiseMetadataFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.PromiseStorePickupOptionFragment.Metadata) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, so
      // they sit beside it instead of inside a nested object.
      PromiseMetadataFragmentImpl_ResponseAdapter.PromiseMetadataFragment.toJson(writer, customScalarAdapters, value.promiseMetadataFragment)
    }
  }
}
