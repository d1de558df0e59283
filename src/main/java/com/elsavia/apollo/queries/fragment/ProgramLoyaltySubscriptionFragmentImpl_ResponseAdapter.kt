/*
 * Converts the JSON of a loyalty program subscription to and from
 * ProgramLoyaltySubscriptionFragment. The outer adapter reads ten named fields. It hands scalars
 * to library or custom scalar adapters, and it hands three nested objects to the BirthdayCheck,
 * Jackpot and TotalEarnedCurrent adapters below. Each nested adapter reads __typename, rewinds the
 * reader and passes the same object to another fragment adapter, so those objects are wrapped with
 * obj(true) to be buffered first. Writing mirrors reading: names are emitted in RESPONSE_NAMES
 * order, and each nested fragment's fields go into the same JSON object as its __typename.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGLocalDateAdapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.type.adapter.ProgramLoyalty_ResponseAdapter
import com.elsavia.apollo.queries.type.adapter.StatusProgram_ResponseAdapter

public object ProgramLoyaltySubscriptionFragmentImpl_ResponseAdapter {
  public object ProgramLoyaltySubscriptionFragment : Adapter<com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment> {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson match on, so reordering or inserting names means renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "program", "startDate", "endDate", "status", "terminable", "birthdayCheck", "jackpot", "totalEarnedCurrent", "unsubscribed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment {
      var id: String? = null
      var program: com.elsavia.apollo.queries.type.ProgramLoyalty? = null
      var startDate: elsavia.network.adapters.BLGLocalDate? = null
      var endDate: elsavia.network.adapters.BLGLocalDate? = null
      var status: com.elsavia.apollo.queries.type.StatusProgram? = null
      var terminable: Boolean? = null
      var birthdayCheck: com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck? = null
      var jackpot: com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.Jackpot? = null
      var totalEarnedCurrent: com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.TotalEarnedCurrent? = null
      var unsubscribed: Boolean? = null
      // Fields may arrive in any order. For example, {"program": …, "id": "7"} fills program
      // through branch 1 and then id through branch 0. Any result from selectName outside 0 to 9
      // ends the loop, and fields that were never read stay null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> program = ProgramLoyalty_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> startDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> endDate = BLGLocalDateAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> status = StatusProgram_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> terminable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that BirthdayCheck.fromJson can rewind over it.
          // nullable() lets a JSON null yield a null birthdayCheck without calling the nested
          // adapter.
          6 -> birthdayCheck = BirthdayCheck.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> jackpot = Jackpot.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> totalEarnedCurrent = TotalEarnedCurrent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          9 -> unsubscribed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and program are required; missingField raises an error when either is absent or
      // null. The non-null arguments in the constructor call below rely on missingField never
      // returning, while the other eight fields may stay null.
      if (id == null) missingField(reader, "id")
      if (program == null) missingField(reader, "program")
      return com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment(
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
     * No object braces are written here, so they must come from the wrapping caller. Every one of
     * the ten names is always written, with JSON null for a null nullable value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("program")
      ProgramLoyalty_ResponseAdapter.toJson(writer, customScalarAdapters, value.program)
      writer.name("startDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.startDate)
      writer.name("endDate")
      BLGLocalDateAdapter.nullable().toJson(writer, customScalarAdapters, value.endDate)
      writer.name("status")
      StatusProgram_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
      writer.name("terminable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.terminable)
      writer.name("birthdayCheck")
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
   * Reads a birthdayCheck object whose only own field is __typename; all other content is parsed
   * by ProgramLoyaltyCheckFragment from the same object.
   */
  public object BirthdayCheck : Adapter<com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind moves the reader back to the start of this object, so the fragment adapter sees
      // every field, including __typename again. This relies on the buffering set up by obj(true)
      // at the call site.
      reader.rewind()
      val programLoyaltyCheckFragment = ProgramLoyaltyCheckFragmentImpl_ResponseAdapter.ProgramLoyaltyCheckFragment.fromJson(reader, customScalarAdapters)
      // The check comes after the fragment parse, so a missing __typename is reported only once
      // the fragment adapter has read the object.
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck(
        __typename = __typename,
        programLoyaltyCheckFragment = programLoyaltyCheckFragment
      )
    }

    /**
     * The fragment's fields are written right after __typename into the same object, giving the
     * flat shape that fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.BirthdayCheck) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgramLoyaltyCheckFragmentImpl_ResponseAdapter.ProgramLoyaltyCheckFragment.toJson(writer, customScalarAdapters, value.programLoyaltyCheckFragment)
    }
  }

  /**
   * Follows the same read, rewind and delegate steps as BirthdayCheck, with JackpotFragment
   * parsing the jackpot object.
   */
  public object Jackpot : Adapter<com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.Jackpot> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.Jackpot {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without rewinding, JackpotFragment would start after the fields already consumed by the
      // loop above.
      reader.rewind()
      val jackpotFragment = JackpotFragmentImpl_ResponseAdapter.JackpotFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.Jackpot(
        __typename = __typename,
        jackpotFragment = jackpotFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.Jackpot) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JackpotFragmentImpl_ResponseAdapter.JackpotFragment.toJson(writer, customScalarAdapters, value.jackpotFragment)
    }
  }

  /**
   * Applies the same steps to totalEarnedCurrent, delegating to
   * ProgramLoyaltyTotalEarnedCurrentFragment, whose amount field is non-null.
   */
  public object TotalEarnedCurrent : Adapter<com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.TotalEarnedCurrent> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.TotalEarnedCurrent {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val programLoyaltyTotalEarnedCurrentFragment = ProgramLoyaltyTotalEarnedCurrentFragmentImpl_ResponseAdapter.ProgramLoyaltyTotalEarnedCurrentFragment.fromJson(reader, customScalarAdapters)
      if (__typename == null) missingField(reader, "__typename")
      return com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.TotalEarnedCurrent(
        __typename = __typename,
        programLoyaltyTotalEarnedCurrentFragment = programLoyaltyTotalEarnedCurrentFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.apollo.queries.fragment.ProgramLoyaltySubscriptionFragment.TotalEarnedCurrent) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ProgramLoyaltyTotalEarnedCurrentFragmentImpl_ResponseAdapter.ProgramLoyaltyTotalEarnedCurrentFragment.toJson(writer, customScalarAdapters, value.programLoyaltyTotalEarnedCurrentFragment)
    }
  }
}
