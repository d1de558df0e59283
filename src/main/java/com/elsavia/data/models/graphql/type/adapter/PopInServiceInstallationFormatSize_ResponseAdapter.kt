/*
 * Converts PopInServiceInstallationFormatSize between the enum and a JSON string. Reading resolves
 * the text with safeValueOf, and writing emits rawValue.
 */
package com.elsavia.data.models.graphql.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.elsavia.data.models.graphql.type.PopInServiceInstallationFormatSize

public object PopInServiceInstallationFormatSize_ResponseAdapter : Adapter<PopInServiceInstallationFormatSize> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PopInServiceInstallationFormatSize {
    // A null from nextString fails at the !! rather than being looked up.
    val rawValue = reader.nextString()!!
    return PopInServiceInstallationFormatSize.safeValueOf(rawValue)
  }

  /**
   * Output is one string token, so this adapter can be used wherever a string value is expected.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PopInServiceInstallationFormatSize,
  ) {
    writer.value(value.rawValue)
  }
}
