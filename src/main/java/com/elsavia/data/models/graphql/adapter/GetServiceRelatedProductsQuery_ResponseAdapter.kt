/*
 * Converts the JSON data of the service related products query to and from Kotlin objects. Data
 * reads the getServiceRelatedProducts array and passes each element to GetServiceRelatedProduct.
 * GetServiceRelatedProduct records __typename, rewinds, and has the product fragment adapter parse
 * the same element. toJson mirrors this: each element is written as one object holding __typename
 * and then the fragment's own fields.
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
import com.elsavia.data.models.graphql.GetServiceRelatedProductsQuery
import com.elsavia.data.models.graphql.fragment.ProductFragmentImpl_ResponseAdapter

@Suppress("all")
public object GetServiceRelatedProductsQuery_ResponseAdapter {
  public object GetServiceRelatedProduct :
      Adapter<GetServiceRelatedProductsQuery.GetServiceRelatedProduct> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetServiceRelatedProductsQuery.GetServiceRelatedProduct {
      var __typename: String? = null
      while(true) {
        // Index 0 is the only listed name, so reading __typename is the loop's one action, and any
        // other result from selectName ends it.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      // The loop has already consumed this element's fields, so the rewind above is what lets the
      // fragment adapter see them from the start of the object.
      val productFragment =
          ProductFragmentImpl_ResponseAdapter.ProductFragment.fromJson(reader, customScalarAdapters)
      // Without __typename in the element, missingField is reached instead of building the
      // product.
      return GetServiceRelatedProductsQuery.GetServiceRelatedProduct(
        __typename = __typename ?: missingField(reader, "__typename"),
        productFragment = productFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetServiceRelatedProductsQuery.GetServiceRelatedProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The surrounding obj adapter opens and closes the object, so the fragment's fields land in
      // the same object as __typename.
      ProductFragmentImpl_ResponseAdapter.ProductFragment.toJson(writer, customScalarAdapters, value.productFragment)
    }
  }

  public object Data : Adapter<GetServiceRelatedProductsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("getServiceRelatedProducts")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetServiceRelatedProductsQuery.Data {
      var getServiceRelatedProducts: List<GetServiceRelatedProductsQuery.GetServiceRelatedProduct>?
          = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering through obj(true) is required for the rewind inside
          // GetServiceRelatedProduct. For example, an array of three elements yields a list of
          // three products, and an empty array yields an empty list rather than a missing field.
          0 -> getServiceRelatedProducts =
              GetServiceRelatedProduct.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetServiceRelatedProductsQuery.Data(
        getServiceRelatedProducts = getServiceRelatedProducts ?: missingField(reader,
            "getServiceRelatedProducts")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetServiceRelatedProductsQuery.Data
    ) {
      writer.name("getServiceRelatedProducts")
      // The same obj(true).list() chain as in reading, so written output has the shape that
      // fromJson expects.
      GetServiceRelatedProduct.obj(true).list().toJson(writer,
          customScalarAdapters, value.getServiceRelatedProducts)
    }
  }
}
