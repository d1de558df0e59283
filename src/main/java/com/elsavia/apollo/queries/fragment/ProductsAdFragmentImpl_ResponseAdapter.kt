/*
 * Reads and writes the JSON for the ProductsAdFragment selection set and its two nested objects,
 * content and kaminoTracking. The outer adapter walks the response keys by index and hands content
 * and kaminoTracking to the Content and KaminoTracking adapters below through buffered obj(true)
 * wrappers. Each nested adapter reads __typename, rewinds to the start of its object, and passes
 * the same fields to a separate fragment adapter, which the buffering makes possible. Writing
 * mirrors reading, field by field, in the same order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

// @formatter:off
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CanBeVal",
    "PropertyWrapper", "UnnecessaryVariable", "UnusedVariable", "JoinDeclarationAndAssignment"
)
internal object ProductsAdFragmentImpl_ResponseAdapter {
  object ProductsAdFragment: Adapter<com.elsavia.apollo.queries.fragment.ProductsAdFragment> {
    /**
     * Order matters because selectName returns a key's position in this list, so the when branches
     * 0 to 5 below must stay in step with it; for example, kaminoTracking sits at position 3 and
     * lands in the branch that sets kaminoTracking.
     */
    val RESPONSE_NAMES: List<String> = listOf("advertiserName", "brandName", "content",
        "kaminoTracking", "paidBy", "isDsaApplicable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductsAdFragment {
      // Every field starts as null, so after the loop a required field that is still null means
      // its key never appeared.
      var advertiserName: String? = null
      var brandName: String? = null
      var content: com.elsavia.apollo.queries.fragment.ProductsAdFragment.Content? = null
      var kaminoTracking: com.elsavia.apollo.queries.fragment.ProductsAdFragment.KaminoTracking? = null
      var paidBy: String? = null
      var isDsaApplicable: Boolean? = null
      // Reads keys until selectName returns no listed index, which happens at the end of the
      // object; keys not in RESPONSE_NAMES are skipped by the reader and never reach these
      // branches. A key seen twice overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> advertiserName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> brandName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole nested object so the Content adapter can rewind over it;
          // with no nullable() wrapper, a JSON null here fails instead of producing null.
          2 -> content = Content.obj(true).fromJson(reader, customScalarAdapters)
          // A JSON null for kaminoTracking makes nullable() return null without calling the
          // KaminoTracking adapter.
          3 -> kaminoTracking = KaminoTracking.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> paidBy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter has no nullable wrapper, so a JSON null for isDsaApplicable fails
          // during reading instead of leaving the field unset.
          5 -> isDsaApplicable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // content and isDsaApplicable are the only required fields; missingField throws, so the !!
      // conversions in the constructor call are reached only when both were read.
      if (content == null) {
        missingField(reader, "content")
      }
      if (isDsaApplicable == null) {
        missingField(reader, "isDsaApplicable")
      }
      return com.elsavia.apollo.queries.fragment.ProductsAdFragment(
        advertiserName = advertiserName,
        brandName = brandName,
        content = content!!,
        kaminoTracking = kaminoTracking,
        paidBy = paidBy,
        isDsaApplicable = isDsaApplicable!!
      )
    }

    /**
     * Writes every field, nulls included, in RESPONSE_NAMES order. It opens no JSON object itself,
     * so the caller must already have begun one.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProductsAdFragment
    ) {
      writer.name("advertiserName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advertiserName)
      writer.name("brandName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brandName)
      writer.name("content")
      Content.obj(true).toJson(writer, customScalarAdapters, value.content)
      writer.name("kaminoTracking")
      KaminoTracking.obj(true).nullable().toJson(writer, customScalarAdapters, value.kaminoTracking)
      writer.name("paidBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paidBy)
      writer.name("isDsaApplicable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDsaApplicable)
    }
  }

  /**
   * Reads a content object twice: first for its __typename, then, after rewinding, through the
   * ProductsAdContentFragment adapter, which needs the whole object. It relies on being given a
   * rewindable reader, as the obj(true) call in ProductsAdFragment provides.
   */
  object Content: Adapter<com.elsavia.apollo.queries.fragment.ProductsAdFragment.Content> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductsAdFragment.Content {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the object's first key so the fragment adapter sees every field,
      // including those the loop skipped; for an object with keys __typename, x and y, the loop
      // skips x and y and stops, and rewind makes all three readable again.
      reader.rewind()
      val productsAdContentFragment = ProductsAdContentFragmentImpl_ResponseAdapter.ProductsAdContentFragment.fromJson(reader, customScalarAdapters)
      // This check runs after the fragment read, so a fragment failure is raised before a missing
      // __typename.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.ProductsAdFragment.Content(
        __typename = __typename!!,
        productsAdContentFragment = productsAdContentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProductsAdFragment.Content
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same JSON object right after __typename, so the data
      // that fromJson read in two passes goes back out as one object.
      ProductsAdContentFragmentImpl_ResponseAdapter.ProductsAdContentFragment.toJson(writer,
          customScalarAdapters, value.productsAdContentFragment)
    }
  }

  /**
   * Uses the same two-pass read as Content, for kaminoTracking, and delegates to the
   * ProductsAdKaminoTrackingFragment adapter; in this file it only sees non-null values because
   * its caller wraps it in nullable().
   */
  object KaminoTracking: Adapter<com.elsavia.apollo.queries.fragment.ProductsAdFragment.KaminoTracking> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ProductsAdFragment.KaminoTracking {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As in Content, rewind lets the fragment adapter read again the fields the loop consumed or
      // skipped.
      reader.rewind()
      val productsAdKaminoTrackingFragment = ProductsAdKaminoTrackingFragmentImpl_ResponseAdapter.ProductsAdKaminoTrackingFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.ProductsAdFragment.KaminoTracking(
        __typename = __typename!!,
        productsAdKaminoTrackingFragment = productsAdKaminoTrackingFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProductsAdFragment.KaminoTracking
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProductsAdKaminoTrackingFragmentImpl_ResponseAdapter.ProductsAdKaminoTrackingFragment.toJson(writer,
          customScalarAdapters, value.productsAdKaminoTrackingFragment)
    }
  }
}
