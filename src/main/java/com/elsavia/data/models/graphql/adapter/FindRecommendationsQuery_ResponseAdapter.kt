/*
 * Converts the findRecommendations result between JSON and FindRecommendationsQuery models. Data
 * requires the field to be present and reads it as a list of recommendation objects.
 * FindRecommendation takes __typename from each one, rewinds, and lets the
 * MerchProductRecommendationFragment adapter fill merchProductRecommendationFragment from the same
 * members. Writing emits the list, with each element written as __typename plus the fragment's
 * members.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.FindRecommendationsQuery
import com.elsavia.data.models.graphql.fragment.MerchProductRecommendationFragmentImpl_ResponseAdapter

// @formatter:off
@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "UNUSED_PARAMETER",
    "LocalVariableName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveRedundantQualifierName",
    "UnusedImport",
    "Unused"
)
internal object FindRecommendationsQuery_ResponseAdapter {
  object Data: Adapter<FindRecommendationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "findRecommendations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindRecommendationsQuery.Data {
      var _findRecommendations: List<FindRecommendationsQuery.FindRecommendation>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the nullable chains used for optional fields, list() here wraps obj(true)
          // directly, so the elements are typed as non-null recommendations. Buffering each
          // element is what makes the rewind in FindRecommendation.fromJson possible.
          0 -> _findRecommendations = FindRecommendation.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required: if the object ends without findRecommendations, missingField fails
      // the parse instead of returning an empty list.
      return FindRecommendationsQuery.Data(
        findRecommendations = _findRecommendations ?: missingField(reader, "findRecommendations")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindRecommendationsQuery.Data) {
      writer.name("findRecommendations")
      FindRecommendation.obj(true).list().toJson(writer, customScalarAdapters, value.findRecommendations)
    }
  }

  object FindRecommendation: Adapter<FindRecommendationsQuery.FindRecommendation> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FindRecommendationsQuery.FindRecommendation {
      var ___typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Members other than __typename are not stored in locals here; the fragment adapter
          // reads them after the rewind.
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind, the reader would sit past the members already scanned, and the
      // fragment adapter would miss them.
      reader.rewind()
      val merchProductRecommendationFragment = MerchProductRecommendationFragmentImpl_ResponseAdapter.MerchProductRecommendationFragment.fromJson(reader, customScalarAdapters)
      return FindRecommendationsQuery.FindRecommendation(
        __typename = ___typename ?: missingField(reader, "__typename"),
        merchProductRecommendationFragment = merchProductRecommendationFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FindRecommendationsQuery.FindRecommendation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment output goes into the same object as __typename, so each list element stays a
      // single flat JSON object.
      MerchProductRecommendationFragmentImpl_ResponseAdapter.MerchProductRecommendationFragment.toJson(writer, customScalarAdapters, value.merchProductRecommendationFragment)
    }
  }
}
