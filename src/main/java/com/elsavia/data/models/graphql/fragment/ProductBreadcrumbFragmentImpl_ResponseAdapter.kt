/*
 * Converts breadcrumb fragment JSON to and from ProductBreadcrumbFragment. Unlike the product box
 * adapters, every field goes through a nullable adapter and nothing calls missingField. A key that
 * is absent or set to null therefore leaves its property null instead of failing the parse.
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
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductBreadcrumbFragmentImpl_ResponseAdapter {
  object ProductBreadcrumbFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProductBreadcrumbFragment> {
    val RESPONSE_NAMES: List<String> = listOf("level", "siteUrlPathSlug", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ProductBreadcrumbFragment {
      var level: Int? = null
      var siteUrlPathSlug: String? = null
      var label: String? = null
      // Keys may arrive in any order. Each matched index fills its variable, a repeated key
      // overwrites it, and the loop ends when selectName gives no index from RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> level = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> siteUrlPathSlug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.elsavia.data.models.graphql.fragment.ProductBreadcrumbFragment(
        level = level,
        siteUrlPathSlug = siteUrlPathSlug,
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.ProductBreadcrumbFragment,
    ) {
      // All three keys are written every time, in a fixed order. Null properties go through the
      // nullable adapters rather than being skipped, so a fragment with only label set still
      // produces level and siteUrlPathSlug keys.
      writer.name("level")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)
      writer.name("siteUrlPathSlug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteUrlPathSlug)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
