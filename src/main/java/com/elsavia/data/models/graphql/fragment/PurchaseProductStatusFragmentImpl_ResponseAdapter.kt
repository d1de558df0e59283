/*
 * Converts a PurchaseProductStatusFragment to and from Apollo JSON. fromJson reads each key by its
 * index in RESPONSE_NAMES into a local variable and then builds the object. toJson writes the
 * three fields back in a fixed order, and statusType goes through StatusType_ResponseAdapter in
 * both directions.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.type.StatusType
import com.elsavia.data.models.graphql.type.adapter.StatusType_ResponseAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "RedundantCompanionReference", "SpellCheckingInspection", "LocalVariableName", "RemoveEmptyParenthesis",
    "USELESS_CAST", "REDUNDANT_PROJECTION")
object PurchaseProductStatusFragmentImpl_ResponseAdapter {
  object PurchaseProductStatusFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PurchaseProductStatusFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseProductStatusFragment {
      // Every field starts as null, so a key absent from the response leaves it null, and a
      // repeated key simply overwrites the earlier value.
      var code: Int? = null
      var label: String? = null
      var statusType: StatusType? = null
      loop@while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES, for example "label"
        // gives 1, and any result outside 0 to 2 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> code = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> statusType = StatusType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // code may stay null, but missingField throws when label or statusType never arrived, so no
      // partial fragment is built.
      return com.elsavia.data.models.graphql.fragment.PurchaseProductStatusFragment(
        code = code,
        label = label ?: missingField(reader, "label"),
        statusType = statusType ?: missingField(reader, "statusType")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseProductStatusFragment
    ) {
      // Only name/value pairs are written here, so the caller must already have opened the
      // enclosing JSON object.
      writer.name("code")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("statusType")
      StatusType_ResponseAdapter.toJson(writer, customScalarAdapters, value.statusType)
    }

    /**
     * The when branches depend on this order, so reordering the list changes which adapter reads
     * each key.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "label", "statusType")
  }
}
