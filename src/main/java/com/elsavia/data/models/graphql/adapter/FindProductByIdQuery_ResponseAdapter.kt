/*
 * Converts the JSON response of FindProductByIdQuery into its Kotlin model and back. Data reads
 * findProductById through a nullable, buffered object adapter, so the product may be absent.
 * FindProductById reads __typename, rewinds the buffered object, and lets
 * ProductFragmentImpl_ResponseAdapter read the product fields from the same object. Only
 * __typename is required and triggers missingField. A missing or null product is not an error.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantVisibilityModifier", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.FindProductByIdQuery
import com.elsavia.data.models.graphql.fragment.ProductFragmentImpl_ResponseAdapter

public object FindProductByIdQuery_ResponseAdapter {
  public object Data : Adapter<FindProductByIdQuery.Data> {
    /**
     * The index of each entry here is what selectName returns and what the when branches match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "findProductById"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindProductByIdQuery.Data {
      var _findProductById: FindProductByIdQuery.FindProductById? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a Kotlin null without calling FindProductById.
          // obj(true) buffers a non-null object so that its rewind works.
          0 -> _findProductById = FindProductById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here. For example, {"findProductById": null} and an empty
      // data object both give Data(findProductById = null).
      return FindProductByIdQuery.Data(
          findProductById = _findProductById
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindProductByIdQuery.Data
    ) {
      writer.name("findProductById")
      // A null product is written as JSON null under the name, so the key is always present in the
      // output.
      FindProductById.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.findProductById)
    }
  }

  public object FindProductById : Adapter<FindProductByIdQuery.FindProductById> {
    /**
     * Only __typename is parsed directly. The remaining product fields come from ProductFragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindProductByIdQuery.FindProductById {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // This runs on the rewound object, so the fragment sees every field, including __typename.
      val productFragment = ProductFragmentImpl_ResponseAdapter.ProductFragment.fromJson(reader,
          customScalarAdapters)
      // missingField throws, so a product object without __typename fails even after its fragment
      // has parsed.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return FindProductByIdQuery.FindProductById(
          __typename = __typename,
          productFragment = productFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindProductByIdQuery.FindProductById
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields go into the same object right after __typename, matching the single
      // object fromJson reads.
      ProductFragmentImpl_ResponseAdapter.ProductFragment.toJson(writer, customScalarAdapters,
          value.productFragment)
    }
  }
}
