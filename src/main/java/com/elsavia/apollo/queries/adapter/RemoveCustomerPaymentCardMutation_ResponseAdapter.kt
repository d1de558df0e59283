/*
 * Converts the JSON data object of a RemoveCustomerPaymentCardMutation response to and from its
 * Kotlin Data class. fromJson reads fields until none matches the single expected name, then
 * throws through missingField if the Boolean never arrived. toJson writes the same single key
 * back, with no surrounding braces.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.apollo.queries.RemoveCustomerPaymentCardMutation

object RemoveCustomerPaymentCardMutation_ResponseAdapter {
  object Data : Adapter<RemoveCustomerPaymentCardMutation.Data> {
    /**
     * The position of each name in this list is the number that selectName returns, so it must
     * match the branch numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("removeCustomerPaymentCard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RemoveCustomerPaymentCardMutation.Data {
      var _removeCustomerPaymentCard: Boolean? = null
      loop@ while (true) {
        // A result of 0 means the next key was "removeCustomerPaymentCard". Any other result ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _removeCustomerPaymentCard = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // The value is copied into a val so that the null check below narrows it for the constructor
      // call.
      val removeCustomerPaymentCard_ = _removeCustomerPaymentCard
      if (removeCustomerPaymentCard_ == null) {
        // missingField throws, so a response without the key fails here instead of producing a
        // Data object.
        missingField(reader, "removeCustomerPaymentCard")
      }
      return RemoveCustomerPaymentCardMutation.Data(
        removeCustomerPaymentCard = removeCustomerPaymentCard_)
    }

    /**
     * Only the key and its value are written, so the caller must already have opened the enclosing
     * JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveCustomerPaymentCardMutation.Data
    ) {
      writer.name("removeCustomerPaymentCard")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.removeCustomerPaymentCard)
    }
  }
}
