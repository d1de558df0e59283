/*
 * Writes CheckRenewClubPlusConsentsFromWalletQuery's single variable, idJaltaLia, as a string
 * field of the request's variables. Nothing is read back.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.elsavia.catalog.models.graphql.CheckRenewClubPlusConsentsFromWalletQuery

object CheckRenewClubPlusConsentsFromWalletQuery_VariablesAdapter : Adapter<CheckRenewClubPlusConsentsFromWalletQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckRenewClubPlusConsentsFromWalletQuery {
    // Variables only go out in requests, so decoding them is refused with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CheckRenewClubPlusConsentsFromWalletQuery,
  ) {
    // Keep the key spelled as the query declares it, since GraphQL matches variables by name.
    writer.name("idJaltaLia")
    StringAdapter.toJson(writer, customScalarAdapters, value.idJaltaLia)
  }
}
