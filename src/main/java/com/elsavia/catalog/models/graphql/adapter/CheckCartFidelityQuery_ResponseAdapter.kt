/*
 * Parses and writes the checkCartFidelity query response through Apollo's Adapter interface,
 * turning JSON into CheckCartFidelityQuery.Data, which holds a CheckCartFidelity with two
 * booleans. Data covers the outer data object and hands the nested one to CheckCartFidelity, which
 * is wrapped by obj() so that adapter opens and closes its own braces. Both adapters hold only
 * constant key lists, and values live in local variables for the length of one call.
 */
package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.CheckCartFidelityQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "CanBeVal",
  "PropertyName",
  "RemoveExplicitTypeArguments",
  "FunctionName",
  "JoinDeclarationAndAssignment",
  "LocalVariableName"
)
object CheckCartFidelityQuery_ResponseAdapter {
  object Data : Adapter<CheckCartFidelityQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("checkCartFidelity")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckCartFidelityQuery.Data {
      var checkCartFidelity: CheckCartFidelityQuery.CheckCartFidelity? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> checkCartFidelity = CheckCartFidelity.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CheckCartFidelityQuery.Data(
        checkCartFidelity = checkCartFidelity!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckCartFidelityQuery.Data) {
      writer.name("checkCartFidelity")
      CheckCartFidelity.obj().toJson(writer, customScalarAdapters, value.checkCartFidelity)
    }
  }

  object CheckCartFidelity : Adapter<CheckCartFidelityQuery.CheckCartFidelity> {
    /**
     * selectName maps hasLoyalty to 0 and canEarn to 1 by their position in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf("hasLoyalty", "canEarn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckCartFidelityQuery.CheckCartFidelity {
      // These are nullable Booleans rather than defaulting to false, so an absent key is caught by
      // the !! below instead of silently reading as false.
      var hasLoyalty: Boolean? = null
      var canEarn: Boolean? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasLoyalty = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> canEarn = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For {"canEarn": true} on its own, hasLoyalty stays null and its !! throws a
      // NullPointerException.
      return CheckCartFidelityQuery.CheckCartFidelity(
        hasLoyalty = hasLoyalty!!,
        canEarn = canEarn!!
      )
    }

    /**
     * Always writes both keys, hasLoyalty first, inside an object opened by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckCartFidelityQuery.CheckCartFidelity) {
      writer.name("hasLoyalty")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasLoyalty)
      writer.name("canEarn")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canEarn)
    }
  }
}
