/*
 * Converts a contact configuration object with fields kind, isEnabled and actions to and from
 * ContactConfigurationObjectFragment. The main adapter fills kind through
 * ContactKind_ResponseAdapter, isEnabled through BooleanAdapter, and actions through
 * obj(true).list() around the Action adapter. Action reads __typename, rewinds the buffered
 * element and passes it to the ContactActionFragment adapter. The ContactConfigurationFragment
 * element adapters call the main adapter after their own rewind, so it reads fields from an object
 * that is already open and never opens or closes one itself.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.ContactKind
import com.elsavia.apollo.queries.type.adapter.ContactKind_ResponseAdapter

object ContactConfigurationObjectFragmentImpl_ResponseAdapter {
  object ContactConfigurationObjectFragment : Adapter<com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragment> {
    /**
     * Positions in this list are the branch numbers in fromJson: 0 is kind, 1 is isEnabled and 2
     * is actions.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "kind",
        "isEnabled",
        "actions"
    )

    /**
     * missingField does not return, so the nullable vars can be passed to the constructor's
     * non-null parameters once the checks below have run.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragment {
      var _kind: ContactKind? = null
      var _isEnabled: Boolean? = null
      var _actions: List<com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragment.Action>? =
          null
      // Any result other than 0, 1 or 2 ends the loop, and a repeated name overwrites the earlier
      // value. An isEnabled of false is a value, not an absence, so only a field missing from the
      // object trips the checks.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _kind =
              ContactKind_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isEnabled =
              BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each action so that Action.fromJson can rewind it; an empty array
          // gives an empty list.
          2 -> _actions =
              com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragmentImpl_ResponseAdapter.Action.obj(
              true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (_kind == null) {
        missingField(reader, "kind")
      }
      if (_isEnabled == null) {
        missingField(reader, "isEnabled")
      }
      if (_actions == null) {
        missingField(reader, "actions")
      }
      return com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragment(_kind,
          _isEnabled, _actions)
    }

    /**
     * Writes kind, isEnabled and actions, in that order, into the object the caller has open; for
     * the ContactConfigurationFragment element adapters, that object already holds __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragment
    ) {
      writer.name("kind")
      ContactKind_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("actions")
      com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragmentImpl_ResponseAdapter.Action.obj(
          true).list().toJson(writer, customScalarAdapters, value.actions)
    }
  }

  object Action : Adapter<com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragment.Action> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Makes two passes over one action element: this loop captures __typename, then the
     * ContactActionFragment adapter reads the rest of the same object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragment.Action {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // This runs before the __typename check, so any failure while reading the action fragment
      // surfaces first.
      val contactActionFragment =
          ContactActionFragmentImpl_ResponseAdapter.ContactActionFragment.fromJson(reader,
              customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragment.Action(__typename,
          contactActionFragment)
    }

    /**
     * Produces one flat object per action: __typename, followed by the fields written by the
     * ContactActionFragment adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragment.Action
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ContactActionFragmentImpl_ResponseAdapter.ContactActionFragment.toJson(writer,
          customScalarAdapters, value.contactActionFragment)
    }
  }
}
