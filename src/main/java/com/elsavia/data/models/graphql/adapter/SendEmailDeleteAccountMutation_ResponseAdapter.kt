/*
 * Converts the single Boolean result of sendEmailDeleteAccount to and from
 * SendEmailDeleteAccountMutation.Data. It reads one key and writes one key, with no nested objects
 * or fragments.
 */
package com.elsavia.data.models.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.SendEmailDeleteAccountMutation

object SendEmailDeleteAccountMutation_ResponseAdapter {
  object Data : Adapter<SendEmailDeleteAccountMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "sendEmailDeleteAccount"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendEmailDeleteAccountMutation.Data {
      var _sendEmailDeleteAccount: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key appears more than once, the last value read wins. Any selectName result
          // other than 0 ends the loop.
          0 -> _sendEmailDeleteAccount = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // false is a valid result and passes the null check. Only a key that never appeared leaves
      // the local null, and then missingField throws.
      return SendEmailDeleteAccountMutation.Data(
        sendEmailDeleteAccount = _sendEmailDeleteAccount ?: missingField(reader, "sendEmailDeleteAccount")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendEmailDeleteAccountMutation.Data) {
      writer.name("sendEmailDeleteAccount")
      // Always writes the key with the stored true or false value.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.sendEmailDeleteAccount)
    }
  }
}
