package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

// THIS FILE IS GENERATED; DO NOT EDIT
//
// Please import the generated models instead
@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_PARAMETER",
  "unused",
  "USELESS_CAST",
  "DEPRECATION"
)
public object ClientReviewFragmentImpl_ResponseAdapter {
  public object ClientReviewFragment : Adapter<com.elsavia.apollo.queries.fragment.ClientReviewFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ClientReviewFragment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val genericReviewFragment =
          GenericReviewFragmentImpl_ResponseAdapter.GenericReviewFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.ClientReviewFragment(
        __typename = __typename ?: missingField(reader, "__typename"),
        genericReviewFragment = genericReviewFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.ClientReviewFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      GenericReviewFragmentImpl_ResponseAdapter.GenericReviewFragment.toJson(writer,
          customScalarAdapters, value.genericReviewFragment)
    }
  }
}
