/*
 * Converts between JSON and ProgramLoyaltySubscriptionFragment values using Apollo adapters. The
 * outer adapter matches each incoming field name to one of ten indexed names. It hands scalar,
 * enum and custom-scalar values to their own adapters. It sends three nested objects to the
 * BirthdayCheck, Jackpot and TotalEarnedCurrent adapters. Each nested adapter reads __typename,
 * rewinds, and passes the same JSON object to another fragment's adapter, keeping both results;
 * toJson writes the same fields back in list order.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.graphql.type.StatusProgram
import com.elsavia.data.models.graphql.type.adapter.ProgramLoyalty_ResponseAdapter
import com.elsavia.data.models.graphql.type.adapter.StatusProgram_ResponseAdapter

import org.threeten.bp.LocalDate

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter {
  object ProgramLoyaltySubscriptionFragment : Adapter<com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment> {
    /**
     * The position of each name here is the index that selectName returns and the when below
     * matches, so "startDate" gives 2. Reordering this list without reordering the branches would
     * store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "program", "startDate", "endDate", "status", "terminable", "birthdayCheck", "jackpot", "totalEarnedCurrent", "unsubscribed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment {
      var id: String? = null
      var program: ProgramLoyalty? = null
      var startDate: LocalDate? = null
      var endDate: LocalDate? = null
      var status: StatusProgram? = null
      var terminable: Boolean? = null
      var birthdayCheck: com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck? = null
      var jackpot: com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.Jackpot? = null
      var totalEarnedCurrent: com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.TotalEarnedCurrent? = null
      var unsubscribed: Boolean? = null
      // The loop ends as soon as selectName returns something other than 0 to 9. Fields that never
      // appeared keep their null start values.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> program = ProgramLoyalty_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The LocalDate adapter is looked up in customScalarAdapters by the schema's LocalDate
          // scalar type rather than fixed here. nullable() makes a JSON null give a null date
          // instead of being passed to that adapter.
          2 -> startDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> endDate = customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().fromJson(reader, customScalarAdapters)
          // The status is an enum decoded by its own type adapter and may be null; boolean fields
          // below use NullableBooleanAdapter for the same reason.
          4 -> status = StatusProgram_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> terminable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which the BirthdayCheck adapter needs because it
          // calls rewind to read that object a second time. nullable() lets the whole
          // birthdayCheck be null.
          6 -> birthdayCheck = BirthdayCheck.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> jackpot = Jackpot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> totalEarnedCurrent = TotalEarnedCurrent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> unsubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and program are required: missingField throws if either never arrived, while every
      // other field may stay null. These checks also let the constructor below accept them as
      // non-null.
      if (id == null) missingField(reader, "id")
      if (program == null) missingField(reader, "program")
      return com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment(
        id = id,
        program = program,
        startDate = startDate,
        endDate = endDate,
        status = status,
        terminable = terminable,
        birthdayCheck = birthdayCheck,
        jackpot = jackpot,
        totalEarnedCurrent = totalEarnedCurrent,
        unsubscribed = unsubscribed
      )
    }

    /**
     * Every field name is written even when its value is null; the nullable adapters then write a
     * JSON null, so the output always carries all ten keys in RESPONSE_NAMES order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("program")
      ProgramLoyalty_ResponseAdapter.toJson(writer, customScalarAdapters, value.program)

      writer.name("startDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.startDate)

      writer.name("endDate")
      customScalarAdapters.responseAdapterFor<LocalDate>(com.elsavia.data.models.graphql.type.LocalDate.type).nullable().toJson(writer, customScalarAdapters, value.endDate)

      writer.name("status")
      StatusProgram_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

      writer.name("terminable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.terminable)

      writer.name("birthdayCheck")
      // obj(true) must match the reading side so BirthdayCheck is written through the same wrapper
      // that read it.
      BirthdayCheck.obj(true).nullable().toJson(writer, customScalarAdapters, value.birthdayCheck)

      writer.name("jackpot")
      Jackpot.obj(true).nullable().toJson(writer, customScalarAdapters, value.jackpot)

      writer.name("totalEarnedCurrent")
      TotalEarnedCurrent.obj(true).nullable().toJson(writer, customScalarAdapters, value.totalEarnedCurrent)

      writer.name("unsubscribed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.unsubscribed)
    }
  }

  /**
   * Reads a birthdayCheck object whose fields are all parsed by the ProgramLoyaltyCheckFragment
   * adapter, keeping __typename alongside it.
   */
  object BirthdayCheck : Adapter<com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // Because of the rewind, this adapter sees every field of the object, including ones the
      // loop above passed over. This works only because the caller wraps this adapter with
      // obj(true).
      val programLoyaltyCheckFragment = ProgramLoyaltyCheckFragmentImpl_ResponseAdapter.ProgramLoyaltyCheckFragment.fromJson(reader, customScalarAdapters)
      // The __typename check runs after the fragment read, so a failure inside the fragment is
      // raised before a missing __typename would be.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck(
        __typename = __typename,
        programLoyaltyCheckFragment = programLoyaltyCheckFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename rather
      // than under a nested key, mirroring how they were read.
      ProgramLoyaltyCheckFragmentImpl_ResponseAdapter.ProgramLoyaltyCheckFragment.toJson(writer, customScalarAdapters, value.programLoyaltyCheckFragment)
    }
  }

  /**
   * Same two-pass pattern as BirthdayCheck: __typename first, then the whole jackpot object again
   * for JackpotFragment.
   */
  object Jackpot : Adapter<com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.Jackpot> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.Jackpot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // This relies on the obj(true) wrapper at the call site, because reading after rewind needs
      // the object to be buffered.
      val jackpotFragment = JackpotFragmentImpl_ResponseAdapter.JackpotFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.Jackpot(
        __typename = __typename,
        jackpotFragment = jackpotFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.Jackpot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // JackpotFragment's fields are added flat into the object that already holds __typename.
      JackpotFragmentImpl_ResponseAdapter.JackpotFragment.toJson(writer, customScalarAdapters, value.jackpotFragment)
    }
  }

  /**
   * Same two-pass pattern for totalEarnedCurrent; the full object is handed to the
   * ProgramLoyaltyTotalEarnedCurrentFragment adapter.
   */
  object TotalEarnedCurrent : Adapter<com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.TotalEarnedCurrent> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.TotalEarnedCurrent {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val programLoyaltyTotalEarnedCurrentFragment = ProgramLoyaltyTotalEarnedCurrentFragmentImpl_ResponseAdapter.ProgramLoyaltyTotalEarnedCurrentFragment.fromJson(reader, customScalarAdapters)
      // As in the other nested adapters, a missing __typename is reported only after the fragment
      // has been read without error.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.TotalEarnedCurrent(
        __typename = __typename,
        programLoyaltyTotalEarnedCurrentFragment = programLoyaltyTotalEarnedCurrentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.data.models.graphql.fragment.ProgramLoyaltySubscriptionFragment.TotalEarnedCurrent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's points and amount fields follow __typename directly in the same JSON
      // object.
      ProgramLoyaltyTotalEarnedCurrentFragmentImpl_ResponseAdapter.ProgramLoyaltyTotalEarnedCurrentFragment.toJson(writer, customScalarAdapters, value.programLoyaltyTotalEarnedCurrentFragment)
    }
  }
}
