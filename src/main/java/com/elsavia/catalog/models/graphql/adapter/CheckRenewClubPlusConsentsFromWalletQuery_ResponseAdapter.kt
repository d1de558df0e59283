/*
 * Maps the single boolean field of the Club Plus consent-renewal check query between JSON and
 * CheckRenewClubPlusConsentsFromWalletQuery.Data. It reads the value with BooleanAdapter and
 * writes it back under the same name.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.CheckRenewClubPlusConsentsFromWalletQuery

object CheckRenewClubPlusConsentsFromWalletQuery_ResponseAdapter {
  object Data : Adapter<CheckRenewClubPlusConsentsFromWalletQuery.Data> {
    val RESPONSE_NAMES = listOf("checkRenewClubPlusConsentsFromWallet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckRenewClubPlusConsentsFromWalletQuery.Data {
      var __checkRenewClubPlusConsentsFromWallet: Boolean? = null
      // The loop ends on any selectName result other than 0, so only
      // checkRenewClubPlusConsentsFromWallet is kept.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __checkRenewClubPlusConsentsFromWallet = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing field leaves the local null, and the !! then throws a NullPointerException
      // rather than defaulting to false.
      return CheckRenewClubPlusConsentsFromWalletQuery.Data(
        checkRenewClubPlusConsentsFromWallet = __checkRenewClubPlusConsentsFromWallet!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckRenewClubPlusConsentsFromWalletQuery.Data) {
      writer.name("checkRenewClubPlusConsentsFromWallet")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.checkRenewClubPlusConsentsFromWallet)
    }
  }
}
