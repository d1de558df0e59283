/*
 * Converts the compareProductsSheet response between JSON and Kotlin. The field is a single
 * object, not an array. Data wraps it with obj(true) so the object is buffered.
 * CompareProductsSheet reads __typename, rewinds, and then has
 * ProductSheetComparatorFragmentImpl_ResponseAdapter read the same object as the comparator
 * fragment. Both values end up in one CompareProductsSheet, and serialization writes __typename
 * and then the fragment's fields into a single object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.CompareProductsSheetQuery
import com.elsavia.data.models.graphql.fragment.ProductSheetComparatorFragmentImpl_ResponseAdapter

object CompareProductsSheetQuery_ResponseAdapter {
    object Data : Adapter<CompareProductsSheetQuery.Data> {
        val RESPONSE_NAMES: List<String> = listOf("compareProductsSheet")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CompareProductsSheetQuery.Data {
            var _compareProductsSheet: CompareProductsSheetQuery.CompareProductsSheet? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // The buffering flag is required here: CompareProductsSheet.fromJson rewinds the
                // reader, and obj(true) keeps the object's contents available for that second
                // pass.
                0 -> _compareProductsSheet = CompareProductsSheet.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // A response without compareProductsSheet leaves the variable null, and missingField
            // then throws, since its return type is Nothing.
            return CompareProductsSheetQuery.Data(
              compareProductsSheet = _compareProductsSheet ?: missingField(reader, "compareProductsSheet")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CompareProductsSheetQuery.Data
        ) {
            writer.name("compareProductsSheet")
            CompareProductsSheet.obj(true).toJson(writer, customScalarAdapters, value.compareProductsSheet)
        }
    }

    object CompareProductsSheet : Adapter<CompareProductsSheetQuery.CompareProductsSheet> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): CompareProductsSheetQuery.CompareProductsSheet {
            var __typename: kotlin.String? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // The loop has read to the end of the object. Rewinding resets the reader to the
            // object's first field so the fragment adapter can read the fields it selects.
            reader.rewind()
            val productSheetComparatorFragment = ProductSheetComparatorFragmentImpl_ResponseAdapter.ProductSheetComparatorFragment.fromJson(reader, customScalarAdapters)
            return CompareProductsSheetQuery.CompareProductsSheet(
              __typename = __typename ?: missingField(reader, "__typename"),
              productSheetComparatorFragment = productSheetComparatorFragment
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CompareProductsSheetQuery.CompareProductsSheet
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // No separate object is opened here. The fragment's fields are written into the same
            // object as __typename, matching how fromJson read both from one object.
            ProductSheetComparatorFragmentImpl_ResponseAdapter.ProductSheetComparatorFragment.toJson(writer, customScalarAdapters, value.productSheetComparatorFragment)
        }
    }
}
