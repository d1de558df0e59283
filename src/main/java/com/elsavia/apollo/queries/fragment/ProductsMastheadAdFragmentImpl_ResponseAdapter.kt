/*
 * Converts the masthead ad fragment between JSON and its Kotlin data class, in both directions.
 * The outer adapter reads six top-level fields in any order. It hands the content and
 * kaminoTracking objects to the two nested adapters through obj(true), which buffers each object
 * so those adapters can rewind it. Each nested adapter first picks up __typename, rewinds, and
 * lets a separate fragment adapter read the same object again: Content does this only when the
 * type matches, while KaminoTracking always does. Writing mirrors reading and emits every field
 * name in a fixed order.
 */
@file:Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "PropertyName",
    "RemoveRedundantQualifierName",
    "UNUSED_VARIABLE",
    "UNNECESSARY_SAFE_CALL",
    "UNUSED_PARAMETER"
)

package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

public object ProductsMastheadAdFragmentImpl_ResponseAdapter {
  public object ProductsMastheadAdFragment : Adapter<com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment> {
    /**
     * The position of a name in this list is the index selectName returns, so the when branches in
     * fromJson must keep the same order; for example "content" is 2 and "isDsaApplicable" is 5.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "advertiserName",
      "brandName",
      "content",
      "kaminoTracking",
      "paidBy",
      "isDsaApplicable"
    )

    /**
     * Fields may arrive in any order and each is stored as it is seen, so a repeated name
     * overwrites the earlier value and a field that never appears stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment {
      var _advertiserName: String? = null
      var _brandName: String? = null
      var _content: com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment.Content? = null
      var _kaminoTracking: com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment.KaminoTracking? = null
      var _paidBy: String? = null
      var _isDsaApplicable: Boolean? = null
      // Any result from selectName other than 0 to 5 ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _advertiserName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _brandName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole content object so Content.fromJson can rewind it; unlike
          // kaminoTracking below, it has no nullable() wrapper.
          2 -> _content = Content.obj(true).fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null here into a null kaminoTracking without calling
          // KaminoTracking.fromJson.
          3 -> _kaminoTracking = KaminoTracking.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _paidBy = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isDsaApplicable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only content and isDsaApplicable are required here. missingField throws, so both are
      // non-null once these checks pass, and the other four fields may stay null.
      if (_content == null) {
        missingField(reader, "content")
      }
      if (_isDsaApplicable == null) {
        missingField(reader, "isDsaApplicable")
      }
      return com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment(
        advertiserName = _advertiserName,
        brandName = _brandName,
        content = _content,
        kaminoTracking = _kaminoTracking,
        paidBy = _paidBy,
        isDsaApplicable = _isDsaApplicable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment,
    ) {
      // Every name is written even when its value is null, in the same order as RESPONSE_NAMES.
      writer.name("advertiserName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.advertiserName)
      writer.name("brandName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.brandName)
      writer.name("content")
      Content.obj(true).toJson(writer, customScalarAdapters, value.content)
      writer.name("kaminoTracking")
      KaminoTracking.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.kaminoTracking)
      writer.name("paidBy")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.paidBy)
      writer.name("isDsaApplicable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isDsaApplicable)
    }
  }

  /**
   * Reads the content object's __typename and, only for the ProductsMastheadAdContent type, the
   * fragment data as well; for example {"__typename":"Other"} yields Content with __typename
   * "Other" and a null fragment.
   */
  public object Content : Adapter<com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment.Content> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment.Content {
      var __typename: String? = null
      var productsMastheadAdContentFragment: ProductsMastheadAdContentFragment? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent __typename fails through check with an IllegalStateException rather than through
      // missingField, unlike the required outer fields.
      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment is read from the start of the object only when the type matches
      if (possibleTypes("ProductsMastheadAdContent").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null)) {
        reader.rewind()
        productsMastheadAdContentFragment = ProductsMastheadAdContentFragmentImpl_ResponseAdapter.ProductsMastheadAdContentFragment.fromJson(reader, customScalarAdapters)
      }

      return com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment.Content(
        __typename = __typename,
        productsMastheadAdContentFragment = productsMastheadAdContentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment.Content,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object after __typename, so a null
      // fragment leaves only __typename in the output.
      if (value.productsMastheadAdContentFragment != null) {
        ProductsMastheadAdContentFragmentImpl_ResponseAdapter.ProductsMastheadAdContentFragment.toJson(writer, customScalarAdapters, value.productsMastheadAdContentFragment)
      }
    }
  }

  /**
   * Unlike Content, this parses the tracking fragment whatever __typename is, with no type test.
   */
  public object KaminoTracking : Adapter<com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment.KaminoTracking> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment.KaminoTracking {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment is read before __typename is checked, so a failure inside the fragment
      // surfaces ahead of a missing __typename.
      val productsAdKaminoTrackingFragment: ProductsAdKaminoTrackingFragment = ProductsAdKaminoTrackingFragmentImpl_ResponseAdapter.ProductsAdKaminoTrackingFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment.KaminoTracking(
        __typename = __typename ?: missingField(reader, "__typename"),
        productsAdKaminoTrackingFragment = productsAdKaminoTrackingFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ProductsMastheadAdFragment.KaminoTracking,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment is a non-null property, so its fields always follow __typename in the same
      // object.
      ProductsAdKaminoTrackingFragmentImpl_ResponseAdapter.ProductsAdKaminoTrackingFragment.toJson(writer, customScalarAdapters, value.productsAdKaminoTrackingFragment)
    }
  }
}
