/*
 * Converts a support case JSON object to and from SupportCaseFragment and its nested appointment,
 * product, state and steps. The top adapter stores each field by its index in RESPONSE_NAMES,
 * passes nested objects to member adapters through obj(true), and then calls missingField for any
 * required field still unset. Each member adapter first reads only __typename, then rewinds the
 * buffered reader so that a fragment adapter defined elsewhere can parse the same object again.
 * Writing mirrors this: every toJson emits name and value pairs only, without opening or closing
 * an object.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.adapters.BLGOffsetDateTimeAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

@Suppress(
  "NAME_SHADOWING",
  "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "LocalVariableEntityName",
  "RemoveExplicitTypeArguments",
)
object SupportCaseFragmentImpl_ResponseAdapter {
  object SupportCaseFragment : Adapter<com.elsavia.apollo.queries.fragment.SupportCaseFragment> {
    /**
     * The position of each name is the number the when in fromJson matches on, so reordering this
     * list without renumbering the branches would store values in the wrong fields; "id" is index
     * 3 and lands in _id.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "appointment", 
        "creationDate", 
        "externalId", 
        "id", 
        "problemSummary", 
        "product", 
        "state", 
        "steps",
    )

    /**
     * Fields may arrive in any order and are held in nullable locals until the object ends;
     * selectName skips unlisted names and returns -1 once none remain, which reaches else and ends
     * the loop. A repeated field is overwritten by its later value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportCaseFragment {
      var _appointment: com.elsavia.apollo.queries.fragment.SupportCaseFragment.Appointment? = null
      var _creationDate: BLGOffsetDateTime? = null
      var _externalId: String? = null
      var _id: String? = null
      var _problemSummary: String? = null
      var _product: com.elsavia.apollo.queries.fragment.SupportCaseFragment.Product? = null
      var _state: com.elsavia.apollo.queries.fragment.SupportCaseFragment.State? = null
      var _steps: List<com.elsavia.apollo.queries.fragment.SupportCaseFragment.Step>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets Appointment.fromJson rewind
          // it; nullable() turns a JSON null into a null appointment.
          0 -> _appointment = Appointment.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _creationDate = BLGOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
          2 -> _externalId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // problemSummary is the only string here that accepts JSON null, matching its nullable
          // constructor argument.
          4 -> _problemSummary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _product = Product.obj(true).fromJson(reader, customScalarAdapters)
          6 -> _state = State.obj(true).fromJson(reader, customScalarAdapters)
          // steps is a JSON array; list() applies the buffered Step adapter to each element in
          // order.
          7 -> _steps = Step.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only appointment and problemSummary may be absent; any other field still null makes
      // missingField throw with that field's name, so a response without "id" fails here rather
      // than yielding a partial object.
      return com.elsavia.apollo.queries.fragment.SupportCaseFragment(
        appointment = _appointment,
        creationDate = _creationDate ?: missingField(reader, "creationDate"),
        externalId = _externalId ?: missingField(reader, "externalId"),
        id = _id ?: missingField(reader, "id"),
        problemSummary = _problemSummary,
        product = _product ?: missingField(reader, "product"),
        state = _state ?: missingField(reader, "state"),
        steps = _steps ?: missingField(reader, "steps")
      )
    }

    /**
     * Writes every field, nulls included, in RESPONSE_NAMES order; no beginObject or endObject is
     * written, so the enclosing object must already be open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SupportCaseFragment) {
      writer.name("appointment")
      Appointment.obj(true).nullable().toJson(writer, customScalarAdapters, value.appointment)
      writer.name("creationDate")
      BLGOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value.creationDate)
      writer.name("externalId")
      StringAdapter.toJson(writer, customScalarAdapters, value.externalId)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("problemSummary")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.problemSummary)
      writer.name("product")
      Product.obj(true).toJson(writer, customScalarAdapters, value.product)
      writer.name("state")
      State.obj(true).toJson(writer, customScalarAdapters, value.state)
      writer.name("steps")
      Step.obj(true).list().toJson(writer, customScalarAdapters, value.steps)
    }
  }

  /**
   * Parses a polymorphic appointment: zero, one or both fragment fields end up set, depending on
   * which type conditions __typename matches.
   */
  object Appointment : Adapter<com.elsavia.apollo.queries.fragment.SupportCaseFragment.Appointment> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportCaseFragment.Appointment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type checks below need the concrete type name, so a missing __typename fails here with
      // IllegalStateException instead of going through missingField.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // Each matching fragment re-reads the object from its start
      var _onSupportCaseCallbackAppointment: SupportCaseCallbackAppointmentFragment? = null
      // evaluate is true when __typename is a listed type; for example
      // "SupportCaseCallbackAppointment" makes this check true and the next one false, so only the
      // callback fragment is filled.
      if (possibleTypes("SupportCaseCallbackAppointment").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null)
      ) {
        // The loop above left the reader at the end of the object; rewinding works only because
        // the caller wrapped this adapter in obj(true).
        reader.rewind()
        _onSupportCaseCallbackAppointment = SupportCaseCallbackAppointmentFragmentImpl_ResponseAdapter.SupportCaseCallbackAppointmentFragment.fromJson(reader, customScalarAdapters)
      }
      var _onSupportCaseHomeInterventionAppointment: SupportCaseHomeInterventionAppointmentFragment? = null
      if (possibleTypes("SupportCaseHomeInterventionAppointment").evaluate(
          customScalarAdapters.falseVariables,
          __typename,
          customScalarAdapters.deferredFragmentIdentifiers,
          null)
      ) {
        reader.rewind()
        _onSupportCaseHomeInterventionAppointment = SupportCaseHomeInterventionAppointmentFragmentImpl_ResponseAdapter.SupportCaseHomeInterventionAppointmentFragment.fromJson(reader, customScalarAdapters)
      }
      // A type matching neither condition still builds, keeping __typename with both fragment
      // fields null.
      return com.elsavia.apollo.queries.fragment.SupportCaseFragment.Appointment(
        __typename = __typename,
        supportCaseCallbackAppointmentFragment = _onSupportCaseCallbackAppointment,
        supportCaseHomeInterventionAppointmentFragment = _onSupportCaseHomeInterventionAppointment
      )
    }

    /**
     * Fragment fields are written straight into the same object beside __typename, not under a
     * nested key; a null fragment writes nothing.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SupportCaseFragment.Appointment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.supportCaseCallbackAppointmentFragment != null) {
        SupportCaseCallbackAppointmentFragmentImpl_ResponseAdapter.SupportCaseCallbackAppointmentFragment.toJson(writer, customScalarAdapters, value.supportCaseCallbackAppointmentFragment)
      }
      if (value.supportCaseHomeInterventionAppointmentFragment != null) {
        SupportCaseHomeInterventionAppointmentFragmentImpl_ResponseAdapter.SupportCaseHomeInterventionAppointmentFragment.toJson(writer, customScalarAdapters, value.supportCaseHomeInterventionAppointmentFragment)
      }
    }
  }

  /**
   * Unlike Appointment, there is no type condition here: the product fragment is always parsed
   * from the whole object after the __typename pass.
   */
  object Product : Adapter<com.elsavia.apollo.queries.fragment.SupportCaseFragment.Product> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportCaseFragment.Product {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter runs even when __typename was absent; that absence is only reported
      // afterwards through missingField.
      reader.rewind()
      val _product = SupportProductInfoFragmentImpl_ResponseAdapter.SupportProductInfoFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportCaseFragment.Product(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportProductInfoFragment = _product
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SupportCaseFragment.Product) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SupportProductInfoFragmentImpl_ResponseAdapter.SupportProductInfoFragment.toJson(writer, customScalarAdapters, value.supportProductInfoFragment)
    }
  }

  /**
   * Same two-pass read as Product, handing the whole object to the state fragment adapter.
   */
  object State : Adapter<com.elsavia.apollo.queries.fragment.SupportCaseFragment.State> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportCaseFragment.State {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _state = SupportCaseStateFragmentImpl_ResponseAdapter.SupportCaseStateFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportCaseFragment.State(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportCaseStateFragment = _state
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SupportCaseFragment.State) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SupportCaseStateFragmentImpl_ResponseAdapter.SupportCaseStateFragment.toJson(writer, customScalarAdapters, value.supportCaseStateFragment)
    }
  }

  /**
   * Same two-pass read for one element of the steps array; list() calls this once per element, and
   * each rewind stays within that element's own buffer.
   */
  object Step : Adapter<com.elsavia.apollo.queries.fragment.SupportCaseFragment.Step> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.SupportCaseFragment.Step {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _step = SupportCaseStepFragmentImpl_ResponseAdapter.SupportCaseStepFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.SupportCaseFragment.Step(
        __typename = __typename ?: missingField(reader, "__typename"),
        supportCaseStepFragment = _step
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.elsavia.apollo.queries.fragment.SupportCaseFragment.Step) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SupportCaseStepFragmentImpl_ResponseAdapter.SupportCaseStepFragment.toJson(writer, customScalarAdapters, value.supportCaseStepFragment)
    }
  }
}
