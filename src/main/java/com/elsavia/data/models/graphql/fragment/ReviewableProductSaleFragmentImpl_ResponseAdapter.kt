package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Adapter that reads and writes the ReviewableProductSaleFragment fields of a GraphQL response.
 */
object ReviewableProductSaleFragmentImpl_ResponseAdapter {

   object ReviewableProductSaleFragment : Adapter<com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragment> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragment {
         var saleId: String? = null
         var productId: String? = null
         var saleItemLineNumber: Int? = null
         while(true) {
            // Branch numbers are positions in RESPONSE_NAMES. Reordering that list without
            // renumbering these branches would store values in the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> saleId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
               1 -> productId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
               2 -> saleItemLineNumber = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // Each check stops the parse on an absent field. This lets the non-null constructor
         // parameters below receive the values without a cast.
         if (saleId == null) {
            Assertions.missingField(reader, "saleId")
         }
         if (productId == null) {
            Assertions.missingField(reader, "productId")
         }
         if (saleItemLineNumber == null) {
            Assertions.missingField(reader, "saleItemLineNumber")
         }
         return com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragment(
            saleId,
            productId,
            saleItemLineNumber
         )
      }


      /**
       * Fields are written in the same order as RESPONSE_NAMES. No enclosing object is opened
       * here.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ReviewableProductSaleFragment) {
         writer.name("saleId")
         Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.saleId)
         writer.name("productId")
         Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.productId)
         writer.name("saleItemLineNumber")
         Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.saleItemLineNumber)
      }

      val RESPONSE_NAMES: List<String> = listOf("saleId", "productId", "saleItemLineNumber")
   }
}
