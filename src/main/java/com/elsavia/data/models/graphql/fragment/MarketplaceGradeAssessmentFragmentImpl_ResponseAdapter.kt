/*
 * Maps the grade assessment fragment to and from a GraphQL JSON object. fromJson collects code and
 * label in one pass and fails unless both arrived, and toJson emits code and then label. The
 * calling adapter must begin and end the object around either call.
 */
package com.elsavia.data.models.graphql.fragment

@Suppress(
  "unused",
  "RemoveRedundantQualifierName",
)
object MarketplaceGradeAssessmentFragmentImpl_ResponseAdapter {
  object MarketplaceGradeAssessmentFragment : com.apollographql.apollo.api.Adapter<com.elsavia.data.models.graphql.fragment.MarketplaceGradeAssessmentFragment> {
    /**
     * selectName reports a key's position in this list, which the when below maps to 0 for code
     * and 1 for label.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "label"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MarketplaceGradeAssessmentFragment {
      var _code: String? = null
      var _label: String? = null
      while(true) {
        // The reader skips keys that are not listed, and the loop ends on -1 once the object has
        // no more keys.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each check throws through missingField if its key was never seen, so any fragment that is
      // returned has both strings.
      val code = _code ?: com.apollographql.apollo.api.missingField(reader, "code")
      val label = _label ?: com.apollographql.apollo.api.missingField(reader, "label")
      return com.elsavia.data.models.graphql.fragment.MarketplaceGradeAssessmentFragment(
        code = code,
        label = label
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MarketplaceGradeAssessmentFragment) {
      writer.name("code")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("label")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
