/*
 * Converts the JSON response of FindProductInStoreQuery into its Kotlin model and back. It queries
 * the same findProductById field as FindProductByIdQuery but decodes it through
 * ProductInStoreFragmentImpl_ResponseAdapter. Data reads the product with a nullable, buffered
 * object adapter, so a missing or null product becomes null rather than an error. FindProductById
 * takes __typename, rewinds the buffered object, and lets the fragment adapter read the same
 * object again. A missing __typename makes missingField throw. toJson writes __typename and the
 * fragment fields into one object.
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
import com.elsavia.data.models.graphql.FindProductInStoreQuery
import com.elsavia.data.models.graphql.fragment.ProductInStoreFragmentImpl_ResponseAdapter

public object FindProductInStoreQuery_ResponseAdapter {
  public object Data : Adapter<FindProductInStoreQuery.Data> {
    /**
     * A name's position in this list is the index that selectName returns and that the when
     * branches match.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "findProductById"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindProductInStoreQuery.Data {
      var _findProductById: FindProductInStoreQuery.FindProductById? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null without reaching FindProductById. obj(true)
          // buffers a present object so that it can be rewound.
          0 -> _findProductById = FindProductById.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check for this field. An absent key and an explicit null both
      // leave findProductById null.
      return FindProductInStoreQuery.Data(
          findProductById = _findProductById
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindProductInStoreQuery.Data
    ) {
      writer.name("findProductById")
      // A null product is written as JSON null, so the findProductById key always appears in the
      // output.
      FindProductById.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.findProductById)
    }
  }

  public object FindProductById : Adapter<FindProductInStoreQuery.FindProductById> {
    /**
     * Only __typename is read here. Every other field is left to the in-store fragment.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindProductInStoreQuery.FindProductById {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter reads the rewound object from its first field, including __typename.
      val productInStoreFragment =
          ProductInStoreFragmentImpl_ResponseAdapter.ProductInStoreFragment.fromJson(reader,
          customScalarAdapters)
      // missingField throws, but only after the fragment has parsed, so fragment errors are
      // reported first.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return FindProductInStoreQuery.FindProductById(
          __typename = __typename,
          productInStoreFragment = productInStoreFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: FindProductInStoreQuery.FindProductById
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // These fields share the object that already holds __typename, mirroring the single object
      // that fromJson reads.
      ProductInStoreFragmentImpl_ResponseAdapter.ProductInStoreFragment.toJson(writer,
          customScalarAdapters, value.productInStoreFragment)
    }
  }
}
