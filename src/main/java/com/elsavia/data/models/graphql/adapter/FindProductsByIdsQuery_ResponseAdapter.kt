/*
 * Converts the findProductsByIds result between JSON and FindProductsByIdsQuery models. Data reads
 * the top-level field and passes each list element to FindProductsById. FindProductsById reads
 * __typename, rewinds, and hands the same object to the ProductBaseFragment adapter, which fills
 * productBaseFragment. Writing follows the same order: each product gets __typename and then the
 * fragment's members.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.FindProductsByIdsQuery
import com.elsavia.data.models.graphql.fragment.ProductBaseFragmentImpl_ResponseAdapter

// @formatter:off
@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UnusedImport",
    "Unused"
)
internal object FindProductsByIdsQuery_ResponseAdapter {
  object Data: Adapter<FindProductsByIdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "findProductsByIds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductsByIdsQuery.Data {
      var _findProductsByIds: List<FindProductsByIdsQuery.FindProductsById?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the inside out: obj(true) buffers each product so it can be rewound,
          // nullable allows null elements, list collects them, and the outer nullable lets the
          // whole field be null. For example, [null, {...}] gives a two-element list whose first
          // entry is null.
          0 -> _findProductsByIds = FindProductsById.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent field leaves the value null rather than failing, because no missingField check
      // guards this optional field.
      return FindProductsByIdsQuery.Data(
        findProductsByIds = _findProductsByIds
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProductsByIdsQuery.Data) {
      writer.name("findProductsByIds")
      FindProductsById.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.findProductsByIds)
    }
  }

  object FindProductsById: Adapter<FindProductsByIdsQuery.FindProductsById> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindProductsByIdsQuery.FindProductsById {
      var ___typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns the reader to the start of the buffered product, so the fragment adapter
      // reads every member again, not just those after __typename.
      reader.rewind()
      val productBaseFragment = ProductBaseFragmentImpl_ResponseAdapter.ProductBaseFragment.fromJson(reader, customScalarAdapters)
      return FindProductsByIdsQuery.FindProductsById(
        __typename = ___typename ?: missingField(reader, "__typename"),
        productBaseFragment = productBaseFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindProductsByIdsQuery.FindProductsById) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its members into the object that already holds __typename, so each
      // product becomes one flat object.
      ProductBaseFragmentImpl_ResponseAdapter.ProductBaseFragment.toJson(writer, customScalarAdapters, value.productBaseFragment)
    }
  }
}
