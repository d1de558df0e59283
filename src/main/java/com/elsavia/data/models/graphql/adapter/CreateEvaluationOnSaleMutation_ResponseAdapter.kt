/*
 * Converts the one-field response of the create-evaluation-on-sale mutation between JSON and
 * CreateEvaluationOnSaleMutation.Data. It reads the string under createEvaluationOnSale and writes
 * it back under the same name. Neither direction opens or closes a JSON object, so the caller
 * handles the enclosing object.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.CreateEvaluationOnSaleMutation

public object CreateEvaluationOnSaleMutation_ResponseAdapter {
  public object Data : Adapter<CreateEvaluationOnSaleMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "createEvaluationOnSale"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateEvaluationOnSaleMutation.Data {
      var _createEvaluationOnSale: String? = null
      while (true) {
        // selectName matches the current name against RESPONSE_NAMES. Index 0 reads the string and
        // any other result ends the loop, so a repeated key keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createEvaluationOnSale = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateEvaluationOnSaleMutation.Data(
        createEvaluationOnSale = _createEvaluationOnSale ?: missingField(reader, "createEvaluationOnSale")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateEvaluationOnSaleMutation.Data,
    ) {
      writer.name("createEvaluationOnSale")
      StringAdapter.toJson(writer, customScalarAdapters, value.createEvaluationOnSale)
    }
  }
}
