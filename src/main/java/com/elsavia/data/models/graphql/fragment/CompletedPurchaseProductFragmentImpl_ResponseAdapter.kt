/*
 * Converts a completed purchase product between JSON and its data class, which holds its own
 * __typename and label plus a nested generic purchase product fragment. Reading makes two passes
 * over one object: the first picks out its own fields, then a rewind lets the generic adapter read
 * the same object again from its first field. Writing puts both sets of fields into one flat
 * object.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

@Suppress("RemoveRedundantQualifierName", "unused")
object CompletedPurchaseProductFragmentImpl_ResponseAdapter {
  object CompletedPurchaseProductFragment : Adapter<com.elsavia.data.models.graphql.fragment.CompletedPurchaseProductFragment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.CompletedPurchaseProductFragment {
      var __typename: String? = null
      var label: String? = null
      while(true) {
        // Index 0 stores __typename and 1 stores label; any other result ends the loop, and a
        // repeated name keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fields of the spread fragment
      reader.rewind()
      // This call depends on the rewind above, because the first loop has already consumed every
      // field of the object.
      val genericPurchaseProductFragment = GenericPurchaseProductFragmentImpl_ResponseAdapter.GenericPurchaseProductFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename throws through missingField, while a missing label stays null.
      return com.elsavia.data.models.graphql.fragment.CompletedPurchaseProductFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        label = label,
        genericPurchaseProductFragment = genericPurchaseProductFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.data.models.graphql.fragment.CompletedPurchaseProductFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      // No new object is opened here, so the generic fields land beside __typename and label.
      GenericPurchaseProductFragmentImpl_ResponseAdapter.GenericPurchaseProductFragment.toJson(writer, customScalarAdapters, value.genericPurchaseProductFragment)
    }
  }
}
