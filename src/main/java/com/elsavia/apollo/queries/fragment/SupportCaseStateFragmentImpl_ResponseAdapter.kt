/*
 * Converts the JSON of a support-case-state object into a SupportCaseStateFragment and back,
 * choosing among four per-state shapes by __typename. The top-level adapter first scans for
 * __typename. Then, for each state type that matches, it rewinds the reader and hands the whole
 * object to that state's nested adapter, whose result fills one of four nullable properties.
 * Writing mirrors this: __typename is written first, then each non-null state object appends its
 * own fields to the same JSON object. No adapter here opens or closes a JSON object, so callers
 * must position the reader or writer inside it first.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SupportCaseStateFragmentImpl_ResponseAdapter {
  /**
   * Polymorphic entry point; within this file the four nested adapters below are called only from
   * here.
   */
  object SupportCaseStateFragment :
      Adapter<com.elsavia.apollo.queries.fragment.SupportCaseStateFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportCaseStateFragment {
      // Only __typename is mandatory; the four branch holders stay null unless their type check
      // passes.
      var __typename: String? = null
      var onSupportCaseStateDraft:
          com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateDraft? = null
      var onSupportCaseStateOpen:
          com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateOpen? = null
      var onSupportCaseStateClosed:
          com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateClosed? = null
      var onSupportCaseStateCancelled:
          com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateCancelled? = null
      // Each pass asks selectName for the index of the current field within RESPONSE_NAMES; index
      // 0 stores __typename and any other result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Every branch choice below depends on the typename, so its absence aborts here with an
      // IllegalStateException, before any rewind or nested read and without going through
      // missingField.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each type condition re-reads the object from the start when the typename matches
      if (possibleTypes("SupportCaseStateDraft").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The scan above has already moved the reader forward, so rewinding lets the nested
        // adapter see every field of the object, including any that came before __typename.
        reader.rewind()
        onSupportCaseStateDraft = OnSupportCaseStateDraft.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("SupportCaseStateOpen").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSupportCaseStateOpen = OnSupportCaseStateOpen.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("SupportCaseStateClosed").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSupportCaseStateClosed = OnSupportCaseStateClosed.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("SupportCaseStateCancelled").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSupportCaseStateCancelled = OnSupportCaseStateCancelled.fromJson(reader,
            customScalarAdapters)
      }

      // The result carries the typename plus whichever branch matched, if any.
      return com.elsavia.apollo.queries.fragment.SupportCaseStateFragment(
        __typename = __typename,
        onSupportCaseStateDraft = onSupportCaseStateDraft,
        onSupportCaseStateOpen = onSupportCaseStateOpen,
        onSupportCaseStateClosed = onSupportCaseStateClosed,
        onSupportCaseStateCancelled = onSupportCaseStateCancelled
      )
    }

    /**
     * Writes __typename first, then appends the set branch's fields directly into the same object
     * with no nested key, matching the flat shape that fromJson reads.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportCaseStateFragment,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null branch writes nothing, so a value whose typename matched no branch serializes as
      // just its __typename.
      if (value.onSupportCaseStateDraft != null) {
        OnSupportCaseStateDraft.toJson(writer, customScalarAdapters,
            value.onSupportCaseStateDraft)
      }

      if (value.onSupportCaseStateOpen != null) {
        OnSupportCaseStateOpen.toJson(writer, customScalarAdapters, value.onSupportCaseStateOpen)
      }

      if (value.onSupportCaseStateClosed != null) {
        OnSupportCaseStateClosed.toJson(writer, customScalarAdapters,
            value.onSupportCaseStateClosed)
      }

      if (value.onSupportCaseStateCancelled != null) {
        OnSupportCaseStateCancelled.toJson(writer, customScalarAdapters,
            value.onSupportCaseStateCancelled)
      }
    }

    /**
     * A position in this list is the index selectName returns, so the when branches in fromJson
     * depend on its order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  /**
   * Reads and writes the two flags of a draft state; both are required.
   */
  object OnSupportCaseStateDraft :
      Adapter<com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateDraft> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateDraft {
      var isInterventionIntakeResumable: Boolean? = null
      var isCancellable: Boolean? = null
      // Index 0 maps to isInterventionIntakeResumable and index 1 to isCancellable, following
      // RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isInterventionIntakeResumable = BooleanAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> isCancellable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so after these checks both values are non-null when passed
      // to the constructor.
      if (isInterventionIntakeResumable == null) {
        missingField(reader, "isInterventionIntakeResumable")
      }

      if (isCancellable == null) {
        missingField(reader, "isCancellable")
      }

      return com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateDraft(
        isInterventionIntakeResumable = isInterventionIntakeResumable,
        isCancellable = isCancellable
      )
    }

    /**
     * Writes both flags in RESPONSE_NAMES order; nothing here checks the parent's __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateDraft,
    ) {
      writer.name("isInterventionIntakeResumable")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.isInterventionIntakeResumable)
      writer.name("isCancellable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCancellable)
    }

    /**
     * Reordering these names would swap which Boolean each when branch stores.
     */
    val RESPONSE_NAMES: List<String> = listOf("isInterventionIntakeResumable",
        "isCancellable")
  }

  /**
   * The open state carries only isCancellable, which is required.
   */
  object OnSupportCaseStateOpen :
      Adapter<com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateOpen> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateOpen {
      var isCancellable: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isCancellable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent isCancellable takes the same missingField path as in the draft adapter.
      if (isCancellable == null) {
        missingField(reader, "isCancellable")
      }

      return com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateOpen(
        isCancellable = isCancellable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateOpen,
    ) {
      writer.name("isCancellable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isCancellable)
    }

    val RESPONSE_NAMES: List<String> = listOf("isCancellable")
  }

  /**
   * The closed state needs both a timestamp, read through the BLGOffsetDateTimeAdapter custom
   * scalar adapter, and isArchived.
   */
  object OnSupportCaseStateClosed :
      Adapter<com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateClosed> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateClosed {
      var date: BLGOffsetDateTime? = null
      var isArchived: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> date = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
          1 -> isArchived = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the status fragment's date, this date is not nullable, so its absence fails through
      // missingField.
      if (date == null) {
        missingField(reader, "date")
      }

      if (isArchived == null) {
        missingField(reader, "isArchived")
      }

      return com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateClosed(
        date = date,
        isArchived = isArchived
      )
    }

    /**
     * Serializes date with the same scalar adapter used to read it, so reading and writing share
     * one conversion pair.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateClosed,
    ) {
      writer.name("date")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("isArchived")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isArchived)
    }

    val RESPONSE_NAMES: List<String> = listOf("date", "isArchived")
  }

  /**
   * The cancelled state carries only its required timestamp.
   */
  object OnSupportCaseStateCancelled :
      Adapter<com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateCancelled> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateCancelled {
      var date: BLGOffsetDateTime? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> date = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (date == null) {
        missingField(reader, "date")
      }

      return com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateCancelled(
        date = date
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.SupportCaseStateFragment.OnSupportCaseStateCancelled,
    ) {
      writer.name("date")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.date)
    }

    /**
     * With a single entry, selectName can return 0 only for date.
     */
    val RESPONSE_NAMES: List<String> = listOf("date")
  }
}
