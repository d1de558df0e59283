/*
 * Converts the JSON data of the user-consents mutation to and from its Data value, which holds one
 * Boolean, updateUserConsents. Reading loops over the object's fields with selectName and keeps
 * only index 0; writing emits that field alone.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.UpdateUserConsentsMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object UpdateUserConsentsMutation_ResponseAdapter {
  /**
   * Maps the JSON response of UpdateUserConsentsMutation to the Kotlin data class instance
   */
  public object Data : Adapter<UpdateUserConsentsMutation.Data> {
    /**
     * selectName returns a position in this list, so the branch index below depends on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "updateUserConsents"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateUserConsentsMutation.Data {
      var updateUserConsents: Boolean? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateUserConsents = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws when the loop ended without seeing updateUserConsents, so a response
      // lacking it fails here rather than yielding a Data with a null flag.
      return UpdateUserConsentsMutation.Data(
        updateUserConsents = updateUserConsents ?: missingField(reader, "updateUserConsents")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateUserConsentsMutation.Data,
    ) {
      writer.name("updateUserConsents")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.updateUserConsents)
    }
  }
}
