/*
 * Converts the loyalty subscription fragment between JSON and its Kotlin model, with one adapter
 * for the outer record and one each for its birthdayCheck and jackpot sub-objects. The outer
 * adapter reads fields by their index in RESPONSE_NAMES and hands each nested object to its
 * adapter through obj(true). That call buffers the object so it can be read twice: once for
 * __typename, then again after rewind() for the inner fragment. Writing mirrors reading and
 * delegates nested objects the same way.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.type.ProgramLoyalty
import com.elsavia.catalog.models.graphql.type.StatusProgram
import com.elsavia.catalog.models.graphql.type.adapter.ProgramLoyalty_ResponseAdapter
import com.elsavia.catalog.models.graphql.type.adapter.StatusProgram_ResponseAdapter
import org.threeten.bp.LocalDate

object ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter {
  object ProgramLoyaltySubscriptionFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment> {
    /**
     * The position in this list is the number selectName returns and the branch fromJson takes.
     * Reordering or inserting names without renumbering the when branches assigns values to the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "program",
      "startDate",
      "endDate",
      "status",
      "birthdayCheck",
      "jackpot",
      "terminable",
    )

    /**
     * Fields may arrive in any order. Each one is held in a nullable local until the loop ends,
     * and any field missing from the JSON stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment {
      var id: String? = null
      var program: ProgramLoyalty? = null
      var startDate: LocalDate? = null
      var endDate: LocalDate? = null
      var status: StatusProgram? = null
      var birthdayCheck: com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck? = null
      var jackpot: com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.Jackpot? = null
      var terminable: Boolean? = null

      while (true) {
        // The loop ends once selectName returns something other than an index of RESPONSE_NAMES.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> program = ProgramLoyalty_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The LocalDate scalar is looked up in customScalarAdapters by its schema type, so
          // decoding depends on an adapter having been registered there. nullable() lets a JSON
          // null become a null date.
          2 -> startDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> endDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          4 -> status = StatusProgram_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object in memory, which is what lets the BirthdayCheck
          // adapter rewind and read it a second time.
          5 -> birthdayCheck = BirthdayCheck.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> jackpot = Jackpot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> terminable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and program are the only required fields. If either was absent, !! throws
      // NullPointerException rather than building a partial model.
      return com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment(
        id = id!!,
        program = program!!,
        startDate = startDate,
        endDate = endDate,
        status = status,
        birthdayCheck = birthdayCheck,
        jackpot = jackpot,
        terminable = terminable
      )
    }

    /**
     * Writes only name/value pairs, so the enclosing JSON object must already be open. All eight
     * fields are always written, and the nullable adapters emit JSON null for absent values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("program")
      ProgramLoyalty_ResponseAdapter.toJson(writer, customScalarAdapters, value.program)
      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.catalog.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("status")
      StatusProgram_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("birthdayCheck")
      BirthdayCheck.obj(true).nullable().toJson(writer, customScalarAdapters, value.birthdayCheck)
      writer.name("jackpot")
      Jackpot.obj(true).nullable().toJson(writer, customScalarAdapters, value.jackpot)
      writer.name("terminable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.terminable)
    }
  }

  object BirthdayCheck : Adapter<com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * The first pass looks only for __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val string___typename = __typename
      // Throws IllegalStateException when the object carries no __typename, so every birthdayCheck
      // in a response must include it.
      check(string___typename != null) {
        "__typename was not found"
      }
      // Returns the reader to the start of the buffered object, so the ProgramLoyaltyCheckFragment
      // adapter sees every field, including those the first pass went past.
      reader.rewind()
      val programLoyaltyCheckFragment = ProgramLoyaltyCheckFragmentImpl_ResponseAdapter.ProgramLoyaltyCheckFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck(
        __typename = string___typename,
        programLoyaltyCheckFragment = programLoyaltyCheckFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same JSON object right after __typename. This
      // gives one flat object, matching how fromJson reads both from a single object.
      ProgramLoyaltyCheckFragmentImpl_ResponseAdapter.ProgramLoyaltyCheckFragment.toJson(writer, customScalarAdapters, value.programLoyaltyCheckFragment)
    }
  }

  /**
   * Uses the same two-pass scheme as BirthdayCheck, with JackpotFragment reading the rewound
   * object. A missing __typename fails the check in the same way.
   */
  object Jackpot : Adapter<com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.Jackpot> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.Jackpot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val string___typename = __typename
      check(string___typename != null) {
        "__typename was not found"
      }
      reader.rewind()
      val jackpotFragment = JackpotFragmentImpl_ResponseAdapter.JackpotFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.Jackpot(
        __typename = string___typename,
        jackpotFragment = jackpotFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.Jackpot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // As in BirthdayCheck.toJson, the jackpot fragment's fields go into the same object as
      // __typename.
      JackpotFragmentImpl_ResponseAdapter.JackpotFragment.toJson(writer, customScalarAdapters, value.jackpotFragment)
    }
  }
}
