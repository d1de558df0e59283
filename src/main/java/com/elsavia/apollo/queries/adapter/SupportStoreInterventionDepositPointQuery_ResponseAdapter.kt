/*
 * Converts the response of SupportStoreInterventionDepositPointQuery between JSON and its models.
 * Data reads one optional deposit-point object, and SupportStoreInterventionDepositPoint reads two
 * nullable strings, postalCode and storeId. No field here is required, so nothing calls
 * missingField: an absent name and an explicit JSON null both leave the value null. Nothing
 * rewinds the reader either, so the nested object is read through an unbuffered obj() wrapper.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.SupportStoreInterventionDepositPointQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableType", "UNCHECKED_CAST")
object SupportStoreInterventionDepositPointQuery_ResponseAdapter {
  object Data : Adapter<SupportStoreInterventionDepositPointQuery.Data> {
    /**
     * Index 0 in this list is the only name handled below; any other selectName result ends the
     * loop.
     */
    val RESPONSE_NAMES: List<String> = listOf("supportStoreInterventionDepositPoint")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportStoreInterventionDepositPointQuery.Data {
      var supportStoreInterventionDepositPoint:
          SupportStoreInterventionDepositPointQuery.SupportStoreInterventionDepositPoint? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null instead of entering the object, and obj()
          // reads the braces around the fields.
          0 -> supportStoreInterventionDepositPoint =
              SupportStoreInterventionDepositPoint.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent key and a null value end the same way: {"supportStoreInterventionDepositPoint":
      // null} yields Data with a null field.
      return SupportStoreInterventionDepositPointQuery.Data(
        supportStoreInterventionDepositPoint = supportStoreInterventionDepositPoint
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportStoreInterventionDepositPointQuery.Data
    ) {
      writer.name("supportStoreInterventionDepositPoint")
      SupportStoreInterventionDepositPoint.obj().nullable().toJson(writer,
          customScalarAdapters, value.supportStoreInterventionDepositPoint)
    }
  }

  object SupportStoreInterventionDepositPoint :
      Adapter<SupportStoreInterventionDepositPointQuery.SupportStoreInterventionDepositPoint> {
    /**
     * Index 0 is postalCode and 1 is storeId, matching the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("postalCode", "storeId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SupportStoreInterventionDepositPointQuery.SupportStoreInterventionDepositPoint {
      var postalCode: String? = null
      var storeId: String? = null
      // Either name may appear in any order or not at all; each one found overwrites its variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> storeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Either field may be null: {"storeId": "12"} yields postalCode = null and storeId = "12".
      return SupportStoreInterventionDepositPointQuery.SupportStoreInterventionDepositPoint(
        postalCode = postalCode,
        storeId = storeId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SupportStoreInterventionDepositPointQuery.SupportStoreInterventionDepositPoint
    ) {
      // Both names are always written, a null value as JSON null, so every output carries the same
      // two keys.
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("storeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.storeId)
    }
  }
}
