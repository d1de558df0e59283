/*
 * Converts the JSON response of the wishlist content configuration query into its typed model and
 * back. Data reads one required configuration object. GetWishlistContentConfiguration reads only
 * __typename, rewinds, and hands the same object to WishlistContentConfigurationFragment for the
 * fragment's fields. This two-pass read needs the obj(true) wrapper in Data, which buffers the
 * object. Writing follows the same path: __typename first, then the fragment's fields in the same
 * object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetWishlistContentConfigurationQuery
import com.elsavia.data.models.graphql.fragment.WishlistContentConfigurationFragmentImpl_ResponseAdapter

object GetWishlistContentConfigurationQuery_ResponseAdapter {
  object Data : Adapter<GetWishlistContentConfigurationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWishlistContentConfigurationQuery.Data {
      var _wishlistContentConfiguration: GetWishlistContentConfigurationQuery.GetWishlistContentConfiguration?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object in memory. Without it, the rewind in
          // GetWishlistContentConfiguration could not return to the object's start.
          0 -> _wishlistContentConfiguration =
              GetWishlistContentConfiguration.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Unlike getUserInfo, this object is required. A missing key fails here, and the adapter has
      // no nullable() wrapper for a JSON null.
      if (_wishlistContentConfiguration == null) {
        missingField(reader, "getWishlistContentConfiguration")
      }
      return GetWishlistContentConfigurationQuery.Data(
        getWishlistContentConfiguration = _wishlistContentConfiguration
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetWishlistContentConfigurationQuery.Data
    ) {
      writer.name("getWishlistContentConfiguration")
      // The same buffered wrapper is used for writing, so that toJson and fromJson share one
      // wrapper.
      GetWishlistContentConfiguration.obj(true).toJson(writer, customScalarAdapters,
          value.getWishlistContentConfiguration)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "getWishlistContentConfiguration"
    )
  }

  object GetWishlistContentConfiguration :
      Adapter<GetWishlistContentConfigurationQuery.GetWishlistContentConfiguration> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetWishlistContentConfigurationQuery.GetWishlistContentConfiguration {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter reads the rewound object from its first key, so it can also see
      // __typename and any keys the first pass skipped.
      val wishlistContentConfigurationFragment =
          WishlistContentConfigurationFragmentImpl_ResponseAdapter.WishlistContentConfigurationFragment.fromJson(reader,
          customScalarAdapters)
      // This runs after the fragment pass, so any fragment error comes first.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return GetWishlistContentConfigurationQuery.GetWishlistContentConfiguration(
        __typename = __typename,
        wishlistContentConfigurationFragment = wishlistContentConfigurationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetWishlistContentConfigurationQuery.GetWishlistContentConfiguration
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call; the fragment's keys go straight into the object that
      // already holds __typename.
      WishlistContentConfigurationFragmentImpl_ResponseAdapter.WishlistContentConfigurationFragment.toJson(writer,
          customScalarAdapters, value.wishlistContentConfigurationFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
