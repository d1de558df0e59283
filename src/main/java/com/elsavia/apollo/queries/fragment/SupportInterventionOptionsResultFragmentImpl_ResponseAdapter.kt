/*
 * Converts the support-intervention result fragment between JSON and its Kotlin data classes. The
 * top-level adapter reads __typename first. It then rewinds the reader and re-reads the same
 * object once for each branch whose type condition matches that typename, so each branch adapter
 * sees the whole object. The success branch decodes its options list through the Option adapter,
 * which also rewinds so it can hand the whole element to the option fragment's adapter. Writing
 * mirrors reading: __typename comes first, then the fields of each non-null branch, all into an
 * object the caller has already opened, since no method here begins or ends an object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.elsavia.apollo.queries.type.SupportInterventionUnavailableReason
import com.elsavia.apollo.queries.type.adapter.SupportInterventionUnavailableReason_ResponseAdapter

object SupportInterventionOptionsResultFragmentImpl_ResponseAdapter {
  object SupportInterventionOptionsResultFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment> {
    /**
     * Only __typename is selected at this level; the branch fields are left for the branch
     * adapters, which re-read the object after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment {
      var __typename: String? = null
      // Loops until selectName gives a result other than 0; if __typename appears more than once,
      // the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException when the object has no __typename, because the branch
      // selection below depends on it; the nested adapters report absent fields through
      // missingField instead.
      check(__typename !== null) {
        "__typename was not found"
      }
      var onSupportInterventionOptionsSuccess:
          com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsSuccess? = null
      var onSupportInterventionOptionsUnavailable:
          com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsUnavailable? = null
      // With __typename "SupportInterventionOptionsSuccess" this condition holds and the
      // unavailable one does not, so only onSupportInterventionOptionsSuccess is filled. A
      // typename matching neither condition leaves both branches null.
      if (possibleTypes("SupportInterventionOptionsSuccess").evaluate(
              customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The loop above has already consumed part of the object, so the reader must be
        // rewindable, as a buffered reader is, for the branch adapter to start from the object's
        // first field.
        reader.rewind()
        onSupportInterventionOptionsSuccess = OnSupportInterventionOptionsSuccess.fromJson(reader,
            customScalarAdapters)
      }
      // This is checked on its own rather than as an else, so every matching condition triggers
      // its own rewind and full re-read of the object.
      if (possibleTypes("SupportInterventionOptionsUnavailable").evaluate(
              customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSupportInterventionOptionsUnavailable = OnSupportInterventionOptionsUnavailable.fromJson(reader,
            customScalarAdapters)
      }
      // __typename is smart-cast to non-null here because of the check above.
      return com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment(
        __typename = __typename,
        onSupportInterventionOptionsSuccess = onSupportInterventionOptionsSuccess,
        onSupportInterventionOptionsUnavailable = onSupportInterventionOptionsUnavailable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null branch writes nothing, so the output holds __typename plus only the fields of the
      // branch that is present, which is the shape fromJson rebuilds.
      if (value.onSupportInterventionOptionsSuccess != null) {
        OnSupportInterventionOptionsSuccess.toJson(writer, customScalarAdapters,
            value.onSupportInterventionOptionsSuccess)
      }
      if (value.onSupportInterventionOptionsUnavailable != null) {
        OnSupportInterventionOptionsUnavailable.toJson(writer, customScalarAdapters,
            value.onSupportInterventionOptionsUnavailable)
      }
    }
  }

  /**
   * Adapter for one element of options: the element's own __typename plus the option fragment
   * decoded from the same JSON object.
   */
  object Option :
      Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.Option> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.Option {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds so the option fragment adapter reads the element from its start, which includes
      // reading __typename again.
      reader.rewind()
      val supportInterventionOptionFragment = SupportInterventionOptionFragmentImpl_ResponseAdapter.SupportInterventionOptionFragment.fromJson(reader,
          customScalarAdapters)
      // missingField throws when __typename was absent, but only after the fragment adapter has
      // already run over the element.
      return com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.Option(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportInterventionOptionFragment = supportInterventionOptionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.Option
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, so
      // each element stays a single flat JSON object.
      SupportInterventionOptionFragmentImpl_ResponseAdapter.SupportInterventionOptionFragment.toJson(writer,
          customScalarAdapters, value.supportInterventionOptionFragment)
    }
  }

  object OnSupportInterventionOptionsSuccess :
      Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsSuccess> {
    val RESPONSE_NAMES: List<String> = listOf(
        "options"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsSuccess {
      var options: List<com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.Option>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads each element buffered, which is what lets Option.fromJson rewind;
          // list() maps the JSON array to a List in element order. An empty array gives an empty
          // list, not a missing field.
          0 -> options = Option.obj(true).list()
                .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without an options key throws through missingField instead of producing a null
      // list.
      return com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsSuccess(
        options = options ?: missingField(reader, "options")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsSuccess
    ) {
      writer.name("options")
      // Uses the same obj(true).list() chain as reading, so written elements can be read back by
      // fromJson.
      Option.obj(true).list().toJson(writer, customScalarAdapters, value.options)
    }
  }

  object OnSupportInterventionOptionsUnavailable :
      Adapter<com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsUnavailable> {
    val RESPONSE_NAMES: List<String> = listOf(
        "reason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsUnavailable {
      var reason: SupportInterventionUnavailableReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The reason enum is decoded by its own adapter, which decides how values outside the
          // known set are handled.
          0 -> reason = SupportInterventionUnavailableReason_ResponseAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // An absent reason throws through missingField, so a constructed unavailable branch always
      // carries a reason.
      return com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsUnavailable(
        reason = reason ?: missingField(reader, "reason")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.SupportInterventionOptionsResultFragment.OnSupportInterventionOptionsUnavailable
    ) {
      writer.name("reason")
      SupportInterventionUnavailableReason_ResponseAdapter.toJson(writer, customScalarAdapters,
          value.reason)
    }
  }
}
