/*
 * Converts the response of RefreshCartInfosMutation between JSON and model objects. Data reads the
 * single refreshCartInfos field and passes its object to RefreshCartInfos. RefreshCartInfos first
 * picks out __typename, then rewinds the reader so that the cart fragment adapter can read the
 * same object again. Writing mirrors this: __typename comes first, followed by the fragment's
 * fields in the same JSON object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.RefreshCartInfosMutation
import com.elsavia.data.models.graphql.fragment.CartFragmentImpl_ResponseAdapter

object RefreshCartInfosMutation_ResponseAdapter {
  object Data : Adapter<RefreshCartInfosMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("refreshCartInfos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshCartInfosMutation.Data {
      var refreshCartInfos: RefreshCartInfosMutation.RefreshCartInfos? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what allows RefreshCartInfos to rewind
          // and read it twice.
          0 -> refreshCartInfos = RefreshCartInfos.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the variable is still null, and missingField throws instead of
      // building Data.
      return RefreshCartInfosMutation.Data(
        refreshCartInfos = refreshCartInfos ?: missingField(reader, "refreshCartInfos")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RefreshCartInfosMutation.Data,
    ) {
      writer.name("refreshCartInfos")
      RefreshCartInfos.obj(true).toJson(writer, customScalarAdapters, value.refreshCartInfos)
    }
  }

  /**
   * Maps the refreshCartInfos object to a typename plus an embedded cart fragment that is read
   * from the same fields.
   */
  object RefreshCartInfos : Adapter<RefreshCartInfosMutation.RefreshCartInfos> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefreshCartInfosMutation.RefreshCartInfos {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the inline fragment data
      reader.rewind()
      // Because the reader was rewound, the fragment adapter reads the object from its start
      // rather than from where the typename loop stopped.
      val cartFragment = CartFragmentImpl_ResponseAdapter.CartFragment.fromJson(reader,
          customScalarAdapters)

      return RefreshCartInfosMutation.RefreshCartInfos(
        __typename = __typename ?: missingField(reader, "__typename"),
        cartFragment = cartFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RefreshCartInfosMutation.RefreshCartInfos,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No nested key is written, so the fragment's fields land in the same object as __typename,
      // matching the flat shape that fromJson reads.
      CartFragmentImpl_ResponseAdapter.CartFragment.toJson(writer, customScalarAdapters,
          value.cartFragment)
    }
  }
}
