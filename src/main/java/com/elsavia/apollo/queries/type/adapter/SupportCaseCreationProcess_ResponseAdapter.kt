/*
 * Gets a SupportCaseCreationProcess from a JSON string via safeValueOf, and writes one out as its
 * rawValue, so reading and writing meet at rawValue.
 */
package com.elsavia.apollo.queries.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.apollo.queries.type.SupportCaseCreationProcess

object SupportCaseCreationProcess_ResponseAdapter : Adapter<SupportCaseCreationProcess> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportCaseCreationProcess {
    // The !! throws if nextString returns null, so a null in the response is not accepted here.
    val rawValue = reader.nextString()!!
    return SupportCaseCreationProcess.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SupportCaseCreationProcess,
  ) {
    writer.value(value.rawValue)
  }
}
