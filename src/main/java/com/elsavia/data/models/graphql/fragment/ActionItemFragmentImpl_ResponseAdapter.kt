/*
 * Reads and writes the JSON of the ActionItem fragment. The ActionItemFragment adapter parses the
 * "action", "icon" and "label" fields. It hands the nested action object to the Action adapter and
 * the enum fields to their generated enum adapters. Every field is optional: a key absent from the
 * response leaves its value null. Writing emits every key, with JSON null for missing values.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.ActionItemIcon
import com.elsavia.data.models.graphql.type.ActionType
import com.elsavia.data.models.graphql.type.adapter.ActionItemIcon_ResponseAdapter
import com.elsavia.data.models.graphql.type.adapter.ActionType_ResponseAdapter

object ActionItemFragmentImpl_ResponseAdapter {
  object Action : Adapter<com.elsavia.data.models.graphql.fragment.ActionItemFragment.Action> {
    public val RESPONSE_NAMES: List<String> = listOf("actionType", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ActionItemFragment.Action {
      var _actionType: ActionType? = null
      var _value: String? = null
      // Fields may arrive in any order; selectName maps each known key to its index in
      // RESPONSE_NAMES, and the loop ends when no known key remains.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets an explicit JSON null pass through as null instead of reaching the
          // enum adapter.
          0 -> _actionType =
              ActionType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // No missingField check is made, so an object with neither key still yields an Action with
      // both values null.
      return com.elsavia.data.models.graphql.fragment.ActionItemFragment.Action(
      actionType = _actionType, 
      `value` = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ActionItemFragment.Action
    ) {
      writer.name("actionType")
      ActionType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.actionType)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.`value`)
    }
  }

  object ActionItemFragment : Adapter<com.elsavia.data.models.graphql.fragment.ActionItemFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("action", "icon", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.data.models.graphql.fragment.ActionItemFragment {
      var _action: com.elsavia.data.models.graphql.fragment.ActionItemFragment.Action? = null
      var _icon: ActionItemIcon? = null
      var _label: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested JSON object through the Action adapter without buffering, since
          // nothing here rewinds; nullable() accepts a JSON null for the whole action.
          0 -> _action = Action.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _icon =
              ActionItemIcon_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.data.models.graphql.fragment.ActionItemFragment(
      action = _action, 
      icon = _icon, 
      label = _label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.ActionItemFragment
    ) {
      // Keys are written in the same order as RESPONSE_NAMES, and each one is written even when
      // its value is null.
      writer.name("action")
      Action.obj().nullable().toJson(writer, customScalarAdapters, value.action)
      writer.name("icon")
      ActionItemIcon_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.icon)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
