/*
 * Converts the JSON response of FindInStoreRecommendationsQuery into its Kotlin model and back.
 * Data reads the findRecommendations array and decodes each element with FindRecommendation.
 * FindRecommendation picks out __typename, rewinds, and lets
 * MerchInStoreProductRecommendationFragmentImpl_ResponseAdapter read the same object for the
 * fragment's fields. The obj(true) wrapper buffers each element so that this second pass is
 * possible. An absent findRecommendations or __typename makes missingField throw. toJson follows
 * the same path in reverse and writes __typename and the fragment fields into one object.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName", "RedundantVisibilityModifier",
    "RedundantVisibilityModifier", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST")

package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.FindInStoreRecommendationsQuery
import com.elsavia.data.models.graphql.fragment.MerchInStoreProductRecommendationFragmentImpl_ResponseAdapter

object FindInStoreRecommendationsQuery_ResponseAdapter {
  object Data : Adapter<FindInStoreRecommendationsQuery.Data> {
    /**
     * The index of each name here is what selectName reports and what the when branches match.
     * With only one entry, 0 is the only accepted index.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "findRecommendations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindInStoreRecommendationsQuery.Data {
      var _findRecommendations: List<FindInStoreRecommendationsQuery.FindRecommendation>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list adapter walks the JSON array. obj(true) buffers each element as a whole
          // object before FindRecommendation reads it, so the rewind inside FindRecommendation has
          // something to go back to.
          0 -> _findRecommendations = FindRecommendation.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike a nullable field, this list is required. Without the key, missingField throws
      // instead of building a Data with no recommendations.
      if (_findRecommendations == null) {
        missingField(reader, "findRecommendations")
      }
      return FindInStoreRecommendationsQuery.Data(
        findRecommendations = _findRecommendations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FindInStoreRecommendationsQuery.Data) {
      writer.name("findRecommendations")
      // The adapter chain must match fromJson so that the output can be parsed again in the same
      // shape.
      FindRecommendation.obj(
          true).list().toJson(writer, customScalarAdapters, value.findRecommendations)
    }
  }

  object FindRecommendation : Adapter<FindInStoreRecommendationsQuery.FindRecommendation> {
    /**
     * Only __typename is read directly. Every other field of the object is left to the fragment
     * adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FindInStoreRecommendationsQuery.FindRecommendation {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.rewind()
      // The fragment adapter reads the whole rewound object. It is not limited to the fields left
      // after __typename.
      val merchInStoreProductRecommendationFragment =
          MerchInStoreProductRecommendationFragmentImpl_ResponseAdapter.MerchInStoreProductRecommendationFragment.fromJson(reader,
          customScalarAdapters)
      // This check comes after the fragment parse, so fragment errors surface before a missing
      // __typename does.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return FindInStoreRecommendationsQuery.FindRecommendation(
        __typename = __typename,
        merchInStoreProductRecommendationFragment = merchInStoreProductRecommendationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: FindInStoreRecommendationsQuery.FindRecommendation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields follow __typename inside the same object, matching the single object
      // that fromJson reads.
      MerchInStoreProductRecommendationFragmentImpl_ResponseAdapter.MerchInStoreProductRecommendationFragment.toJson(writer,
          customScalarAdapters, value.merchInStoreProductRecommendationFragment)
    }
  }
}
