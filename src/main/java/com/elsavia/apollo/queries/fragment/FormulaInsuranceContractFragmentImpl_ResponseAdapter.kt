/*
 * Converts the fragment between JSON and its data class through a streaming reader and writer.
 * fromJson looks up each key's position in RESPONSE_NAMES, hands the value to that field's
 * adapter, and leaves the loop on any other index. toJson writes the same three fields, in the
 * same order, through the same adapters.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.elsavia.apollo.queries.type.FormulaType
import com.elsavia.apollo.queries.type.adapter.FormulaType_ResponseAdapter

object FormulaInsuranceContractFragmentImpl_ResponseAdapter {
  object FormulaInsuranceContractFragment :
      Adapter<com.elsavia.apollo.queries.fragment.FormulaInsuranceContractFragment> {
    /**
     * The order of these names sets the indices 0, 1 and 2 that selectName returns and the when
     * branches test.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "coveredCategories", "formulaType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.FormulaInsuranceContractFragment {
      // Locals start as null, so after the loop a null means the field never appeared; a key seen
      // twice keeps its last value.
      var name: String? = null
      var coveredCategories: List<String?>? = null
      var formulaType: FormulaType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // An absent or JSON-null list and null elements are all accepted, so this field gets no
          // check after the loop.
          1 -> coveredCategories =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          2 -> formulaType = FormulaType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The non-null constructor arguments below rely on missingField never returning, which lets
      // the compiler treat name and formulaType as non-null.
      if (name == null) {
        missingField(reader, "name")
      }
      if (formulaType == null) {
        missingField(reader, "formulaType")
      }
      return com.elsavia.apollo.queries.fragment.FormulaInsuranceContractFragment(
        name = name,
        coveredCategories = coveredCategories,
        formulaType = formulaType
      )
    }

    /**
     * Neither this method nor fromJson begins or ends an object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.FormulaInsuranceContractFragment,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("coveredCategories")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.coveredCategories)
      writer.name("formulaType")
      FormulaType_ResponseAdapter.toJson(writer, customScalarAdapters, value.formulaType)
    }
  }
}
