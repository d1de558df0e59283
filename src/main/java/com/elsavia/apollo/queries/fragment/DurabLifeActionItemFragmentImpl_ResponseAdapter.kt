/*
 * Converts a GraphQL action item fragment between JSON and Kotlin data objects with Apollo
 * adapters. The outer adapter matches field names against RESPONSE_NAMES by position and hands
 * icon and action to nested adapters. The Action adapter reads __typename, then rewinds the reader
 * so the shared action fragment adapter can parse the same object again. Writing emits the same
 * fields in the same fixed order.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.ActionItemIcon
import com.elsavia.apollo.queries.type.adapter.ActionItemIcon_ResponseAdapter

object DurabLifeActionItemFragmentImpl_ResponseAdapter {
  object DurabLifeActionItemFragment : Adapter<com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "icon",
        "label",
        "action",
        "subText"
    )

    /**
     * Fields absent from the JSON stay null, because every field of this fragment is nullable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment {
      var icon: ActionItemIcon? = null
      var label: String? = null
      var action: com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment.Action? = null
      var subText: String? = null
      loop@ while (true) {
        // selectName yields the position of the next name in RESPONSE_NAMES, so "action" gives 2,
        // and any result outside 0 to 3 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> icon = ActionItemIcon_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which the Action adapter needs because it rewinds
          // and reads that object a second time.
          2 -> action = Action.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> subText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment(
          icon = icon,
          label = label,
          action = action,
          subText = subText
      )
    }

    /**
     * Every name is written even when its value is null, since the nullable wrappers write a JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment) {
      writer.name("icon")
      ActionItemIcon_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.icon)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("action")
      Action.obj(true).nullable().toJson(writer, customScalarAdapters, value.action)
      writer.name("subText")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subText)
    }
  }

  object Action : Adapter<com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment.Action> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Only __typename is read here, and the other fields are left for the fragment adapter after
     * the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment.Action {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Returns to the start of the buffered object so the fragment adapter also sees fields that
      // the loop above passed over.
      reader.rewind()
      val actionFragment = ActionFragmentImpl_ResponseAdapter.ActionFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename makes missingField throw instead of building an Action.
      return com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment.Action(
          __typename = __typename ?: missingField(reader, "__typename"),
          actionFragment = actionFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.DurabLifeActionItemFragment.Action) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, with no nested
      // name of their own.
      ActionFragmentImpl_ResponseAdapter.ActionFragment.toJson(writer, customScalarAdapters, value.actionFragment)
    }
  }
}
