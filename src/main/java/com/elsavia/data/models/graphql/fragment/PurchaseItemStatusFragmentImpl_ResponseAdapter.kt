/*
 * Converts a purchase item status between JSON and PurchaseItemStatusFragment, reading code,
 * label, display and onError in one pass and writing them back in the same order. The Status
 * adapter of the purchase item calls fromJson after rewinding to the start of the status object,
 * so the scan begins at its first key. Only code and label must be present; the two flags may be
 * missing or null.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "PublicApiImplicitType",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER",
    "CanBeVal",
    "PropertyName",
    "EnumEntryName",
    "ClassName",
    "FunctionName",
    "unused"
)
public object PurchaseItemStatusFragmentImpl_ResponseAdapter {
  public object PurchaseItemStatusFragment : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseItemStatusFragment> {
    /**
     * Positions 0 to 3 match the when branches in fromJson, so any field added here needs a branch
     * with the matching index.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "label", "display", "onError")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PurchaseItemStatusFragment {
      var code: Int? = null
      var label: String? = null
      var display: Boolean? = null
      var onError: Boolean? = null
      // The loop ends as soon as selectName returns anything other than 0 to 3, such as -1 once no
      // listed key remains.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          // display and onError use NullableBooleanAdapter, so a JSON null and an absent key both
          // give null, and neither is checked afterwards.
          2 -> display = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> onError = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only code and label are required; for example, {"code": 3} fails on label, while {"code":
      // 3, "label": "x"} succeeds with display and onError both null.
      if (code == null) missingField(reader, "code")
      if (label == null) missingField(reader, "label")
      return com.elsavia.data.models.graphql.fragment.PurchaseItemStatusFragment(
        code = code,
        label = label,
        display = display,
        onError = onError
      )
    }

    /**
     * Writes all four keys, putting out null for a missing display or onError, so the output
     * always carries every key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.PurchaseItemStatusFragment) {
      writer.name("code")
      IntAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("display")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.display)
      writer.name("onError")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onError)
    }
  }
}
