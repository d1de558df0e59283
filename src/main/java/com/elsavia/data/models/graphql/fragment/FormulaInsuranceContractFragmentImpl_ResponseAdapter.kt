/*
 * Converts the insurance contract formula response between JSON and the
 * FormulaInsuranceContractFragment model. fromJson reads the three listed keys from the current
 * object into local variables, then builds the model. toJson writes the same three keys in a fixed
 * order. The formula type goes through FormulaType_ResponseAdapter in both directions.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.elsavia.data.models.graphql.type.FormulaType
import com.elsavia.data.models.graphql.type.adapter.FormulaType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object FormulaInsuranceContractFragmentImpl_ResponseAdapter {
  object FormulaInsuranceContractFragment : Adapter<com.elsavia.data.models.graphql.fragment.FormulaInsuranceContractFragment> {
    val RESPONSE_NAMES: List<String> = listOf("name", "coveredCategories", "formulaType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.FormulaInsuranceContractFragment {
      var name: String? = null
      var coveredCategories: List<String?>? = null
      var formulaType: FormulaType? = null
      while (true) {
        // Index 0 is name, 1 is coveredCategories and 2 is formulaType, matching RESPONSE_NAMES;
        // any other result ends reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each entry may be null, so ["a", null] gives listOf("a", null) and a
          // JSON null gives null.
          1 -> coveredCategories = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> formulaType = FormulaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name and formulaType are required and raise a missingField error when absent, while
      // coveredCategories stays null.
      return com.elsavia.data.models.graphql.fragment.FormulaInsuranceContractFragment(
        name = name ?: missingField(reader, "name"),
        coveredCategories = coveredCategories,
        formulaType = formulaType ?: missingField(reader, "formulaType")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.FormulaInsuranceContractFragment,
    ) {
      // Fields are written into an object the caller has already begun.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("coveredCategories")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.coveredCategories)
      writer.name("formulaType")
      FormulaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formulaType)
    }
  }
}
