/*
 * Converts the JSON response of GetRelatedBundlesQuery to and from its model. Data reads the
 * required getBundlesBySkuId list, and each element goes to GetBundlesBySkuId, which reads
 * __typename and then rewinds so ProductFragment's adapter can parse the same object. Writing
 * mirrors this, putting __typename followed by the fragment's fields into one object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.GetRelatedBundlesQuery
import com.elsavia.data.models.graphql.fragment.ProductFragmentImpl_ResponseAdapter

object GetRelatedBundlesQuery_ResponseAdapter {
  object Data : Adapter<GetRelatedBundlesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getBundlesBySkuId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRelatedBundlesQuery.Data {
      var _getBundlesBySkuId: List<GetRelatedBundlesQuery.GetBundlesBySkuId>? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Unlike purchases, both the list and its elements are non-null here. obj(true) buffers
          // each element so that GetBundlesBySkuId can rewind it.
          0 -> _getBundlesBySkuId = GetBundlesBySkuId.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key fails through missingField instead of giving null, while an empty array []
      // is accepted as an empty list.
      return GetRelatedBundlesQuery.Data(
        getBundlesBySkuId = _getBundlesBySkuId ?: missingField(reader, "getBundlesBySkuId")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRelatedBundlesQuery.Data
    ) {
      writer.name("getBundlesBySkuId")
      GetBundlesBySkuId.obj(true).list().toJson(writer, customScalarAdapters, value.getBundlesBySkuId)
    }
  }

  object GetBundlesBySkuId : Adapter<GetRelatedBundlesQuery.GetBundlesBySkuId> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRelatedBundlesQuery.GetBundlesBySkuId {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding after __typename lets the product fragment adapter read from the object's first
      // field, since its fields sit beside __typename.
      reader.rewind()
      val productFragment = ProductFragmentImpl_ResponseAdapter.ProductFragment.fromJson(reader, customScalarAdapters)
      // If __typename is absent, missingField fails with that field's name.
      return GetRelatedBundlesQuery.GetBundlesBySkuId(
        __typename = __typename ?: missingField(reader, "__typename"),
        productFragment = productFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetRelatedBundlesQuery.GetBundlesBySkuId
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object, after __typename.
      ProductFragmentImpl_ResponseAdapter.ProductFragment.toJson(writer, customScalarAdapters, value.productFragment)
    }
  }
}
