/*
 * Converts the compareProducts response between JSON and Kotlin. Data reads the field as an array.
 * For each element, CompareProduct first scans for __typename, rewinds to the element's start, and
 * lets ProductComparisonFragmentImpl_ResponseAdapter read the same object again as the comparison
 * fragment. The rewind only works because Data wraps each element with obj(true), which buffers
 * it. Writing emits __typename and then the fragment's fields into the same object.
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
import com.elsavia.data.models.graphql.CompareProductsQuery
import com.elsavia.data.models.graphql.fragment.ProductComparisonFragmentImpl_ResponseAdapter

object CompareProductsQuery_ResponseAdapter {
    object Data : Adapter<CompareProductsQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("compareProducts")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CompareProductsQuery.Data {
            var _compareProducts: List<CompareProductsQuery.CompareProduct>? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each array element fully before CompareProduct sees it.
                // CompareProduct.fromJson calls rewind on that buffer, which an unbuffered obj()
                // would not allow.
                0 -> _compareProducts = CompareProduct.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return CompareProductsQuery.Data(
              compareProducts = _compareProducts ?: missingField(reader, "compareProducts")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CompareProductsQuery.Data
        ) {
            writer.name("compareProducts")
            CompareProduct.obj(true).list().toJson(writer, customScalarAdapters, value.compareProducts)
        }
    }

    object CompareProduct : Adapter<CompareProductsQuery.CompareProduct> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CompareProductsQuery.CompareProduct {
            var __typename: kotlin.String? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // The loop above has read through the whole object. Rewinding returns the reader to
            // its first field, so the fragment adapter can select its own names from the start.
            reader.rewind()
            val productComparisonFragment = ProductComparisonFragmentImpl_ResponseAdapter.ProductComparisonFragment.fromJson(reader, customScalarAdapters)
            // The fragment is parsed before this null check, so a missing __typename throws only
            // after the fragment read completes.
            return CompareProductsQuery.CompareProduct(
              __typename = __typename ?: missingField(reader, "__typename"),
              productComparisonFragment = productComparisonFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CompareProductsQuery.CompareProduct
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            ProductComparisonFragmentImpl_ResponseAdapter.ProductComparisonFragment.toJson(writer, customScalarAdapters, value.productComparisonFragment)
        }
    }
}
