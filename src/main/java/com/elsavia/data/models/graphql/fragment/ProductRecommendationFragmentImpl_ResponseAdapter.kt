/*
 * Maps the JSON of a recommendation fragment, made of an enum type and a widget id, to and from
 * ProductRecommendationFragment; both fields are required.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.type.ProductRecommendationType
import com.elsavia.data.models.graphql.type.adapter.ProductRecommendationType_ResponseAdapter

@Suppress(
  "RemoveRedundantQualifierName",
  "DuplicatedCode",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  "USELESS_CAST",
  "GRAPHQL_KOTLIN_GENERATED",
)
public object ProductRecommendationFragmentImpl_ResponseAdapter {
  public object ProductRecommendationFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.ProductRecommendationFragment> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "type",
        "widgetId",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.ProductRecommendationFragment {
      var type: ProductRecommendationType? = null
      var widgetId: String? = null
      // selectName gives 0 for type and 1 for widgetId, in any order, and any other result ends
      // the loop; a repeated key keeps its last value.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> type = ProductRecommendationType_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> widgetId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If either key never appeared, missingField throws and no fragment is built, even when the
      // other key was read.
      return com.elsavia.data.models.graphql.fragment.ProductRecommendationFragment(
        type = type ?: missingField(reader, "type"),
        widgetId = widgetId ?: missingField(reader, "widgetId")
      )
    }

    /**
     * Writes both names in list order into an object the caller has already opened, since no
     * beginObject or endObject is called here; the enum goes back out through its own adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ProductRecommendationFragment,
    ) {
      writer.name("type")
      ProductRecommendationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("widgetId")
      StringAdapter.toJson(writer, customScalarAdapters, value.widgetId)
    }
  }
}
