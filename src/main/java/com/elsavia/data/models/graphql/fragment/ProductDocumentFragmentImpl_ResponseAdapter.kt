/*
 * Maps a product document fragment to and from JSON through a single adapter. The adapter reads
 * documentType and documentUrl in any key order and writes them back in a fixed order. Decoding
 * delegates the enum to ProductDocumentType_ResponseAdapter and the URL to StringAdapter, then
 * rejects the object if either field never appeared.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.type.ProductDocumentType
import com.elsavia.data.models.graphql.type.adapter.ProductDocumentType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNCHECKED_CAST", "ClassName")
object ProductDocumentFragmentImpl_ResponseAdapter {
  object ProductDocumentFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductDocumentFragment> {
    /**
     * The position of each name in this list is the index selectName returns, matching the 0 and 1
     * branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("documentType", "documentUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProductDocumentFragment {
      var _documentType: ProductDocumentType? = null
      var _documentUrl: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _documentType = ProductDocumentType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _documentUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both fields are required; for example, an object holding only documentUrl reaches
      // missingField for documentType and fails instead of returning a partial fragment.
      return com.elsavia.data.models.graphql.fragment.ProductDocumentFragment(
        documentType = _documentType ?: missingField(reader, "documentType"),
        documentUrl = _documentUrl ?: missingField(reader, "documentUrl")
      )
    }

    /**
     * Writes name/value pairs into an object the caller has already opened; it neither begins nor
     * ends the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProductDocumentFragment) {
      writer.name("documentType")
      ProductDocumentType_ResponseAdapter.toJson(writer, customScalarAdapters, value.documentType)
      writer.name("documentUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.documentUrl)
    }
  }
}
