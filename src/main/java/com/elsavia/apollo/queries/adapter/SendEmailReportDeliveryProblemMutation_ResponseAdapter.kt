/*
 * Reads and writes the delivery-problem email mutation's response, whose Data holds a single
 * Boolean. Parsing picks "sendEmailReportDeliveryProblem" out of the current JSON object and
 * insists on it, and serializing emits just that name and value.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.SendEmailReportDeliveryProblemMutation

object SendEmailReportDeliveryProblemMutation_ResponseAdapter {

  object Data : Adapter<SendEmailReportDeliveryProblemMutation.Data> {
    val RESPONSE_NAMES = listOf("sendEmailReportDeliveryProblem")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendEmailReportDeliveryProblemMutation.Data {
      var _sendEmailReportDeliveryProblem: Boolean? = null
      while (true) {
        // Index 0 is the only field this adapter knows, so the first non-zero result from
        // selectName stops the scan.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sendEmailReportDeliveryProblem = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response with no "sendEmailReportDeliveryProblem" key leaves the variable null, and
      // missingField turns that into a parse failure.
      return SendEmailReportDeliveryProblemMutation.Data(
        sendEmailReportDeliveryProblem = _sendEmailReportDeliveryProblem ?: missingField(reader, "sendEmailReportDeliveryProblem")
      )
    }

    /**
     * No beginObject or endObject call is made here, so this relies on the caller to wrap the
     * output in an object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendEmailReportDeliveryProblemMutation.Data) {
      writer.name("sendEmailReportDeliveryProblem")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.sendEmailReportDeliveryProblem)
    }
  }
}
