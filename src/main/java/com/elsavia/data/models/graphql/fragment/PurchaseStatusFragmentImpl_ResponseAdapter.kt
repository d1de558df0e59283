/*
 * Reads and writes a PurchaseStatusFragment as a flat JSON object with three required keys.
 * fromJson collects code, label and statusType in any order, hands the enum to
 * StatusType_ResponseAdapter, then fails through missingField on any absent key. toJson writes the
 * three keys back in list order.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST", "USELESS_IS_CHECK")

package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.elsavia.data.models.graphql.type.StatusType
import com.elsavia.data.models.graphql.type.adapter.StatusType_ResponseAdapter

@Suppress("DEPRECATION")
object PurchaseStatusFragmentImpl_ResponseAdapter {
  object PurchaseStatusFragment : Adapter<com.elsavia.data.models.graphql.fragment.PurchaseStatusFragment> {
    /**
     * Each name's index is the when branch in fromJson that consumes it, so this order and those
     * branches must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "code",
        "label",
        "statusType"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.PurchaseStatusFragment {
      var _code: Int? = null
      var _label: String? = null
      var _statusType: StatusType? = null
      // Runs until selectName returns an index outside 0..2, which the else branch turns into the
      // end of the object.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _statusType = StatusType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is required: {"code": 3, "label": "x"} without statusType reaches missingField
      // for statusType and throws rather than building a status.
      @Suppress("UNCHECKED_CAST")
      return com.elsavia.data.models.graphql.fragment.PurchaseStatusFragment(
        code = _code ?: missingField(reader, "code"),
        label = _label ?: missingField(reader, "label"),
        statusType = _statusType ?: missingField(reader, "statusType")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PurchaseStatusFragment
    ) {
      // Writes code, label and statusType in RESPONSE_NAMES order; no braces are written here, so
      // the caller supplies the enclosing object.
      writer.name("code")
      IntAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("statusType")
      StatusType_ResponseAdapter.toJson(writer, customScalarAdapters, value.statusType)
    }
  }
}
