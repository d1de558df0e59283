/*
 * Converts the support-case cancellation mutation's response to and from Data, which carries one
 * Boolean under cancelSupportCase. The reader loop stores the value found at index 0 of
 * RESPONSE_NAMES and stops on any other result. missingField throws if the key was absent, and
 * toJson writes the key followed by the Boolean.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.CancelSupportCaseMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object CancelSupportCaseMutation_ResponseAdapter {

  /**
   * @see [com.elsavia.apollo.queries.CancelSupportCaseMutation.Data]
   */
  object Data : Adapter<CancelSupportCaseMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("cancelSupportCase")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelSupportCaseMutation.Data {
      var cancelSupportCase: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cancelSupportCase = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Data is built only after the loop ends, so the value must have been read somewhere in the
      // object. A missing key is treated as an error, not as false.
      return CancelSupportCaseMutation.Data(
        cancelSupportCase = cancelSupportCase ?: missingField(reader, "cancelSupportCase")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelSupportCaseMutation.Data) {
      writer.name("cancelSupportCase")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.cancelSupportCase)
    }
  }
}
