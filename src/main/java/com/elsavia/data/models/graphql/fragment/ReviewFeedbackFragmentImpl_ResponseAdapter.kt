/*
 * Converts a JSON object holding two integer vote counts into a ReviewFeedbackFragment and back.
 * fromJson accepts the fields in any order and fails if either count is absent. toJson writes both
 * counts as name/value pairs.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.missingField

object ReviewFeedbackFragmentImpl_ResponseAdapter {

   object ReviewFeedbackFragment : Adapter<com.elsavia.data.models.graphql.fragment.ReviewFeedbackFragment> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ReviewFeedbackFragment {
         var nbNegativeVotes: Int? = null
         var nbPositiveVotes: Int? = null
         while(true) {
            // Each match is a position in RESPONSE_NAMES, so 0 means nbNegativeVotes and 1 means
            // nbPositiveVotes; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
               0 -> nbNegativeVotes = IntAdapter.fromJson(reader, customScalarAdapters)
               1 -> nbPositiveVotes = IntAdapter.fromJson(reader, customScalarAdapters)
               else -> break
            }
         }
         // missingField never returns, so once both checks pass the counts are non-null, which the
         // constructor below requires.
         if (nbNegativeVotes == null) {
            missingField(reader, "nbNegativeVotes")
         }
         if (nbPositiveVotes == null) {
            missingField(reader, "nbPositiveVotes")
         }
         return com.elsavia.data.models.graphql.fragment.ReviewFeedbackFragment(
            nbNegativeVotes,
            nbPositiveVotes
         )
      }


      /**
       * No beginObject or endObject is written here, so the caller must open and close the
       * enclosing object.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ReviewFeedbackFragment) {
         writer.name("nbNegativeVotes")
         IntAdapter.toJson(writer, customScalarAdapters, value.nbNegativeVotes)
         writer.name("nbPositiveVotes")
         IntAdapter.toJson(writer, customScalarAdapters, value.nbPositiveVotes)
      }

      /**
       * The order of this list must match the indices handled in fromJson.
       */
      val RESPONSE_NAMES: List<String> = listOf("nbNegativeVotes", "nbPositiveVotes")
   }
}
