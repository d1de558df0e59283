/*
 * Reads and writes the product box item fragment: two required strings, label and value, matched
 * by key name in any order. If either key is still absent after the loop, missingField fails the
 * parse. toJson always writes label and then value.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_EXPRESSION",
  "unused",
  "USELESS_CAST",
)

package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ProductBoxItemFragmentImpl_ResponseAdapter {
  object ProductBoxItemFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductBoxItemFragment> {
    val RESPONSE_NAMES: List<String> = listOf("label", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBoxItemFragment {
      var label: String? = null
      var value: String? = null
      while (true) {
        // The loop ends when selectName returns anything other than 0 or 1. A duplicated key keeps
        // the last value read.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.ProductBoxItemFragment(
        label = label ?: missingField(reader, "label"),
        `value` = value ?: missingField(reader, "value")
      )
    }

    /**
     * When the product box Item adapter calls this, these two fields land in the same object,
     * right after __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBoxItemFragment,
    ) {
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
