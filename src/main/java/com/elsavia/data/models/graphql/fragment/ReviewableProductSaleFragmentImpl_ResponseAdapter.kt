/*
 * Maps a JSON object with two string identifiers and an integer line number to a
 * ReviewableProductSaleFragment, and writes one back out. fromJson collects each field into a
 * nullable local as its name is matched. It then rejects the object if any field is missing and
 * builds the fragment. toJson emits the same three names in the same order as RESPONSE_NAMES.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.missingField

object ReviewableProductSaleFragmentImpl_ResponseAdapter {

   object ReviewableProductSaleFragment : Adapter<com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragment> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragment {
         var saleId: String? = null
         var productId: String? = null
         var saleItemLineNumber: Int? = null
         while(true) {
            // 0 is saleId, 1 is productId and 2 is saleItemLineNumber, following RESPONSE_NAMES;
            // any other result stops reading.
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> saleId = StringAdapter.fromJson(reader, customScalarAdapters)
               1 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
               2 -> saleItemLineNumber = IntAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // Each check throws through missingField, so a response lacking, for example, productId
         // fails here rather than yielding a partial fragment.
         if (saleId == null) {
            missingField(reader, "saleId")
         }
         if (productId == null) {
            missingField(reader, "productId")
         }
         if (saleItemLineNumber == null) {
            missingField(reader, "saleItemLineNumber")
         }
         return com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragment(
            saleId,
            productId,
            saleItemLineNumber
         )
      }


      /**
       * Only names and values are written; the surrounding object must already be open on the
       * writer.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragment) {
         writer.name("saleId")
         StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
         writer.name("productId")
         StringAdapter.toJson(writer, customScalarAdapters, value.productId)
         writer.name("saleItemLineNumber")
         IntAdapter.toJson(writer, customScalarAdapters, value.saleItemLineNumber)
      }

      /**
       * Reordering this list changes which branch of the when in fromJson each field reaches.
       */
      val RESPONSE_NAMES: List<String> = listOf("saleId", "productId", "saleItemLineNumber")
   }
}
