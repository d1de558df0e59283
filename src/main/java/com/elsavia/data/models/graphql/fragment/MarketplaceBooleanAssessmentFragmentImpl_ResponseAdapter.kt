/*
 * Converts the marketplace boolean assessment fragment, which is two required strings, between a
 * GraphQL JSON object and its data class. fromJson fills a nullable slot for each known key in one
 * pass and then demands both, while toJson writes the same keys in a fixed order. Neither method
 * opens or closes the object, so the caller must.
 */
package com.elsavia.data.models.graphql.fragment

@Suppress(
  "unused",
  "RemoveRedundantQualifierName",
)
object MarketplaceBooleanAssessmentFragmentImpl_ResponseAdapter {
  object MarketplaceBooleanAssessmentFragment : com.apollographql.apollo.api.Adapter<com.elsavia.data.models.graphql.fragment.MarketplaceBooleanAssessmentFragment> {
    /**
     * Positions in this list are what selectName returns, so reordering it means changing the when
     * branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "code",
      "label"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.MarketplaceBooleanAssessmentFragment {
      var _code: String? = null
      var _label: String? = null
      while(true) {
        // Unknown keys are skipped, a repeated key keeps its last value, and -1 at the end of the
        // object exits the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key leaves its slot null, so missingField throws rather than building a partial
      // fragment.
      val code = _code ?: com.apollographql.apollo.api.missingField(reader, "code")
      val label = _label ?: com.apollographql.apollo.api.missingField(reader, "label")
      return com.elsavia.data.models.graphql.fragment.MarketplaceBooleanAssessmentFragment(
        code = code,
        label = label
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.MarketplaceBooleanAssessmentFragment) {
      writer.name("code")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("label")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
