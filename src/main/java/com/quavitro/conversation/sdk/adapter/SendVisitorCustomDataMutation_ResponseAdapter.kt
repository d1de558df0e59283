/*
 * Converts the JSON result of the visitor custom-data mutation into typed result objects and
 * writes those objects back to JSON. Data reads one nullable nested object, and
 * VisitorConversationCustomDataSet reads two UUID scalars and a list of CustomDatum entries. Each
 * CustomDatum is read in two passes: the first pass reads only __typename, then the reader is
 * rewound and the same object is read again by whichever typed adapter matches that name. A
 * required field that is absent makes fromJson throw, and toJson writes fields in the same order
 * that fromJson reads them.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors
import java.util.UUID

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveExplicitTypeArguments", "RedundantExplicitType", "FunctionName")
object SendVisitorCustomDataMutation_ResponseAdapter {
  object Data : com.apollographql.apollo.api.Adapter<com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.Data> {
    /**
     * selectName returns the index in this list of the next field it recognises, or -1 once the
     * object has no more fields. Any result other than 0 therefore ends the read loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "visitorConversationCustomDataSet"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.Data {
      // Stays null if the field is absent or is JSON null. Data accepts null here, so unlike the
      // nested adapters no missing-field error is raised.
      var _visitorConversationCustomDataSet: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.VisitorConversationCustomDataSet? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around
          // VisitorConversationCustomDataSet.fromJson, and nullable() turns a JSON null into a
          // Kotlin null instead of failing.
          0 -> _visitorConversationCustomDataSet =
              VisitorConversationCustomDataSet.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.Data(
        visitorConversationCustomDataSet = _visitorConversationCustomDataSet
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.Data) {
      // Only the field name and value are written here; opening and closing the enclosing JSON
      // object is left to the caller of this adapter.
      writer.name("visitorConversationCustomDataSet")
      // A null visitorConversationCustomDataSet is written as JSON null through the nullable()
      // wrapper.
      VisitorConversationCustomDataSet.obj().nullable().toJson(writer, customScalarAdapters, value.visitorConversationCustomDataSet)
    }
  }

  object VisitorConversationCustomDataSet : com.apollographql.apollo.api.Adapter<com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.VisitorConversationCustomDataSet> {
    /**
     * Each field's index in this list must match its branch in the when inside fromJson.
     * Reordering the entries without reordering the branches would store values in the wrong
     * variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "conversationId",
      "customData"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.VisitorConversationCustomDataSet {
      // Null means the field has not been seen yet. The checks after the loop turn any field that
      // is still null into an error.
      var _id: UUID? = null
      var _conversationId: UUID? = null
      var _customData: List<com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.CustomDatum>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // UUID is a custom scalar, so its adapter is looked up in customScalarAdapters by the
          // schema type rather than fixed here. conversationId on the next line uses the same
          // lookup.
          0 -> _id = customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          1 -> _conversationId = customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).fromJson(reader, customScalarAdapters)
          // obj(true) reads each array element as a buffered object, which is what lets
          // CustomDatum.fromJson rewind and read the same element a second time.
          2 -> _customData =
              CustomDatum.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required fields are checked in the order id, conversationId, customData, and the first
      // missing one throws. For example, a response with id and customData but no conversationId
      // fails naming "conversationId".
      return com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.VisitorConversationCustomDataSet(
        id = _id ?: throw MissingFieldErrors.missingFieldError(reader, "id"),
        conversationId = _conversationId ?: throw MissingFieldErrors.missingFieldError(reader, "conversationId"),
        customData = _customData ?: throw MissingFieldErrors.missingFieldError(reader, "customData")
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.VisitorConversationCustomDataSet) {
      writer.name("id")
      customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("conversationId")
      customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type).toJson(writer, customScalarAdapters, value.conversationId)
      writer.name("customData")
      // Writes customData as a JSON array, sending each element through CustomDatum.toJson inside
      // its own object.
      CustomDatum.obj(true).list().toJson(writer, customScalarAdapters, value.customData)
    }
  }

  object CustomDatum : com.apollographql.apollo.api.Adapter<com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.CustomDatum> {
    /**
     * The first pass asks only for __typename. The reader skips the key and value fields, and the
     * typed adapters pick them up after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.CustomDatum {
      // At most one of these four ends up non-null, chosen by the __typename read below. An entry
      // whose type matches none of the four keeps all of them null.
      var _onVisitorConversationCustomDataEntryInt: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryInt? = null
      var _onVisitorConversationCustomDataEntryString: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryString? = null
      var _onVisitorConversationCustomDataEntryFloat: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryFloat? = null
      var _onVisitorConversationCustomDataEntryBoolean: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryBoolean? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is the only thing that decides which typed fields apply, so an entry without it
      // fails with IllegalStateException rather than through MissingFieldErrors.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // evaluate is true when __typename names this type. For example,
      // "__typename":"VisitorConversationCustomDataEntryInt" runs only this branch, and the
      // String, Float and Boolean fields stay null. The four checks are independent ifs, not
      // else-ifs.
      if (com.apollographql.apollo.api.possibleTypes("VisitorConversationCustomDataEntryInt").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Moves the reader back to the start of the buffered object so the typed adapter can read
        // key and intValue, which the first pass skipped. This only works because the list adapter
        // reads each element with obj(true).
        reader.rewind()
        _onVisitorConversationCustomDataEntryInt = OnVisitorConversationCustomDataEntryInt.fromJson(reader, customScalarAdapters)
      }

      if (com.apollographql.apollo.api.possibleTypes("VisitorConversationCustomDataEntryString").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onVisitorConversationCustomDataEntryString = OnVisitorConversationCustomDataEntryString.fromJson(reader, customScalarAdapters)
      }

      if (com.apollographql.apollo.api.possibleTypes("VisitorConversationCustomDataEntryFloat").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onVisitorConversationCustomDataEntryFloat = OnVisitorConversationCustomDataEntryFloat.fromJson(reader, customScalarAdapters)
      }

      if (com.apollographql.apollo.api.possibleTypes("VisitorConversationCustomDataEntryBoolean").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onVisitorConversationCustomDataEntryBoolean = OnVisitorConversationCustomDataEntryBoolean.fromJson(reader, customScalarAdapters)
      }
      // The result always carries __typename alongside the typed fields, so callers can tell an
      // unrecognised entry type from a recognised one.
      return com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.CustomDatum(
        __typename = __typename,
        onVisitorConversationCustomDataEntryInt = _onVisitorConversationCustomDataEntryInt,
        onVisitorConversationCustomDataEntryString = _onVisitorConversationCustomDataEntryString,
        onVisitorConversationCustomDataEntryFloat = _onVisitorConversationCustomDataEntryFloat,
        onVisitorConversationCustomDataEntryBoolean = _onVisitorConversationCustomDataEntryBoolean
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.CustomDatum) {
      // __typename goes first, and the matching typed adapter then appends its fields to the same
      // JSON object rather than to a nested one. This mirrors how fromJson reads them from a
      // single object.
      writer.name("__typename")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only non-null typed fields are written, so an entry of an unrecognised type is written as
      // just its __typename.
      if (value.onVisitorConversationCustomDataEntryInt != null) {
        OnVisitorConversationCustomDataEntryInt.toJson(writer, customScalarAdapters, value.onVisitorConversationCustomDataEntryInt)
      }
      if (value.onVisitorConversationCustomDataEntryString != null) {
        OnVisitorConversationCustomDataEntryString.toJson(writer, customScalarAdapters, value.onVisitorConversationCustomDataEntryString)
      }
      if (value.onVisitorConversationCustomDataEntryFloat != null) {
        OnVisitorConversationCustomDataEntryFloat.toJson(writer, customScalarAdapters, value.onVisitorConversationCustomDataEntryFloat)
      }
      if (value.onVisitorConversationCustomDataEntryBoolean != null) {
        OnVisitorConversationCustomDataEntryBoolean.toJson(writer, customScalarAdapters, value.onVisitorConversationCustomDataEntryBoolean)
      }
    }
  }

  object OnVisitorConversationCustomDataEntryInt : com.apollographql.apollo.api.Adapter<com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryInt> {
    /**
     * Index 0 is the key and index 1 is the integer value, matching the branches in fromJson
     * below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "intValue"
    )

    /**
     * Runs on the rewound reader, so it sees the whole entry object. __typename is not in
     * RESPONSE_NAMES and is skipped here.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryInt {
      var _key: String? = null
      var _intValue: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _intValue = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both key and intValue are required. An Int entry that lacks intValue throws instead of
      // producing a partial entry.
      return com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryInt(
        key = _key ?: throw MissingFieldErrors.missingFieldError(reader, "key"),
        intValue = _intValue ?: throw MissingFieldErrors.missingFieldError(reader, "intValue")
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryInt) {
      // Writes into the object that CustomDatum.toJson has already opened and filled with
      // __typename, so no object boundaries appear here.
      writer.name("key")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("intValue")
      com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.intValue)
    }
  }

  object OnVisitorConversationCustomDataEntryString : com.apollographql.apollo.api.Adapter<com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryString> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "stringValue"
    )

    /**
     * Same two-field read as the Int entry, except that the value is read as a string.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryString {
      var _key: String? = null
      var _stringValue: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _stringValue = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both key and stringValue must be present. An empty string is a present value and passes
      // this check.
      return com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryString(
        key = _key ?: throw MissingFieldErrors.missingFieldError(reader, "key"),
        stringValue = _stringValue ?: throw MissingFieldErrors.missingFieldError(reader, "stringValue")
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryString) {
      writer.name("key")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("stringValue")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.stringValue)
    }
  }

  object OnVisitorConversationCustomDataEntryFloat : com.apollographql.apollo.api.Adapter<com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryFloat> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "floatValue"
    )

    /**
     * Reads the key and a numeric value, which is stored as a Kotlin Double.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryFloat {
      var _key: String? = null
      var _floatValue: Double? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          // DoubleAdapter reads the JSON number, so a whole number such as 3 is read as 3.0.
          1 -> _floatValue = com.apollographql.apollo.api.DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both key and floatValue are required, exactly as in the other entry adapters.
      return com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryFloat(
        key = _key ?: throw MissingFieldErrors.missingFieldError(reader, "key"),
        floatValue = _floatValue ?: throw MissingFieldErrors.missingFieldError(reader, "floatValue")
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryFloat) {
      writer.name("key")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("floatValue")
      // Writes the Double back through DoubleAdapter, so a value read as 3.0 is written as a
      // floating-point number.
      com.apollographql.apollo.api.DoubleAdapter.toJson(writer, customScalarAdapters, value.floatValue)
    }
  }

  object OnVisitorConversationCustomDataEntryBoolean : com.apollographql.apollo.api.Adapter<com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryBoolean> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "booleanValue"
    )

    /**
     * Reads the key and a JSON boolean for the Boolean entry type.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters):
        com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryBoolean {
      var _key: String? = null
      var _booleanValue: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _key = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _booleanValue = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because the check is an elvis against null, a booleanValue of false is accepted; only a
      // missing value throws.
      return com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryBoolean(
        key = _key ?: throw MissingFieldErrors.missingFieldError(reader, "key"),
        booleanValue = _booleanValue ?: throw MissingFieldErrors.missingFieldError(reader, "booleanValue")
      )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: com.quavitro.conversation.sdk.SendVisitorCustomDataMutation.OnVisitorConversationCustomDataEntryBoolean) {
      writer.name("key")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("booleanValue")
      com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.booleanValue)
    }
  }
}
