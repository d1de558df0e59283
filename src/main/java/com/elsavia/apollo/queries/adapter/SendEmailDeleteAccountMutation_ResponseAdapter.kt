/*
 * Converts the delete-account email mutation's JSON response to and from its Data object, which
 * holds one Boolean field. fromJson scans the current object for "sendEmailDeleteAccount" and
 * requires it, and toJson writes that single field back.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.SendEmailDeleteAccountMutation

object SendEmailDeleteAccountMutation_ResponseAdapter {

  object Data : Adapter<SendEmailDeleteAccountMutation.Data> {
    val RESPONSE_NAMES = listOf("sendEmailDeleteAccount")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendEmailDeleteAccountMutation.Data {
      var _sendEmailDeleteAccount: Boolean? = null
      while (true) {
        // selectName gives 0 for "sendEmailDeleteAccount" and any other result ends the loop, so a
        // key that repeats just overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _sendEmailDeleteAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, the value is still null and missingField fails the parse rather
      // than building Data.
      return SendEmailDeleteAccountMutation.Data(
        sendEmailDeleteAccount = _sendEmailDeleteAccount ?: missingField(reader, "sendEmailDeleteAccount")
      )
    }

    /**
     * Only the name and value are written, so the caller must already have opened the enclosing
     * JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendEmailDeleteAccountMutation.Data) {
      writer.name("sendEmailDeleteAccount")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.sendEmailDeleteAccount)
    }
  }
}
