/*
 * Converts between JSON and ProductsAdImageMediaFragment, using BLGUriAdapter for both fields.
 * fromJson scans keys by their position in RESPONSE_NAMES, accepts null only for redirectUrl, and
 * fails if url never appears. toJson writes both keys back in the same order and emits redirectUrl
 * even when it is null.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGUri
import elsavia.network.adapters.BLGUriAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable

// @formatter:off
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CanBeVal",
    "PropertyWrapper", "UnnecessaryVariable", "UnusedVariable", "JoinDeclarationAndAssignment"
)
internal object ProductsAdImageMediaFragmentImpl_ResponseAdapter {
  object ProductsAdImageMediaFragment: Adapter<com.elsavia.apollo.queries.fragment.ProductsAdImageMediaFragment> {
    /**
     * Positions here set the when branch indexes: redirectUrl is 0 and url is 1, and any other key
     * is skipped by the reader.
     */
    val RESPONSE_NAMES: List<String> = listOf("redirectUrl", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductsAdImageMediaFragment {
      var redirectUrl: BLGUri? = null
      var url: BLGUri? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null redirectUrl instead of passing it to
          // BLGUriAdapter.
          0 -> redirectUrl = BLGUriAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> url = BLGUriAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when url was absent, so url!! below is reached only when url holds a
      // value.
      if (url == null) {
        missingField(reader, "url")
      }
      return com.elsavia.apollo.queries.fragment.ProductsAdImageMediaFragment(
        redirectUrl = redirectUrl,
        url = url!!
      )
    }

    /**
     * Writes no object braces itself; the caller opens and closes the enclosing object around
     * these two keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProductsAdImageMediaFragment
    ) {
      writer.name("redirectUrl")
      BLGUriAdapter.nullable().toJson(writer, customScalarAdapters, value.redirectUrl)
      writer.name("url")
      BLGUriAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
