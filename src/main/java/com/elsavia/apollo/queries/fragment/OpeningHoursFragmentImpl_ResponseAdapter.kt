/*
 * Converts opening-hours JSON to and from the OpeningHoursFragment model, which holds one nullable
 * entry per weekday. The outer OpeningHoursFragment adapter reads keys by their index in
 * RESPONSE_NAMES. It hands each weekday's object to the matching day adapter, wrapped with
 * obj(true) and nullable(). Each day adapter first scans its object for __typename, then calls
 * rewind() and reads the same object again through OpeningDayHourFragmentImpl_ResponseAdapter.
 * Writing mirrors this: the day's __typename goes out first, then the fragment's fields go into
 * the same JSON object.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object OpeningHoursFragmentImpl_ResponseAdapter {
  /**
   * A day missing from the JSON and a day given as JSON null both come out as null in the model.
   */
  internal object OpeningHoursFragment : Adapter<com.elsavia.apollo.queries.fragment.OpeningHoursFragment> {
    /**
     * Keys are in alphabetical order, not week order, and each key's index here is the branch
     * number used in fromJson. Reordering this list without renumbering the when branches would
     * put days into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "friday",
        "monday",
        "saturday",
        "sunday",
        "thursday",
        "tuesday",
        "wednesday"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.OpeningHoursFragment {
      // Each slot starts null and stays null unless its key is read, so an object with no weekday
      // keys yields a fragment with all seven fields null.
      var _friday: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Friday? = null
      var _monday: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Monday? = null
      var _saturday: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Saturday? = null
      var _sunday: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Sunday? = null
      var _thursday: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Thursday? = null
      var _tuesday: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Tuesday? = null
      var _wednesday: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Wednesday? = null
      while (true) {
        // selectName gives the position of the current key in RESPONSE_NAMES; for example, for
        // {"sunday": {...}} it returns 3 and the Sunday branch runs. Any result outside 0..6 ends
        // the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the day's object so that Friday.fromJson can rewind() over it, and
          // nullable() yields null for a JSON null without calling Friday. If a key repeats, the
          // later value overwrites the earlier one.
          0 -> _friday = Friday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _monday = Monday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _saturday = Saturday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _sunday = Sunday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _thursday = Thursday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> _tuesday = Tuesday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> _wednesday = Wednesday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No weekday is required here, so unlike the day adapters this step never calls
      // missingField.
      return com.elsavia.apollo.queries.fragment.OpeningHoursFragment(
        friday = _friday,
        monday = _monday,
        saturday = _saturday,
        sunday = _sunday,
        thursday = _thursday,
        tuesday = _tuesday,
        wednesday = _wednesday
      )
    }
  
    /**
     * Emits all seven keys in RESPONSE_NAMES order and writes JSON null for an absent day rather
     * than leaving the key out. A null field therefore reads back as null after a write-then-read
     * round trip.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.OpeningHoursFragment
    ) {
      writer.name("friday")
      Friday.obj(true).nullable().toJson(writer, customScalarAdapters, value.friday)
      writer.name("monday")
      Monday.obj(true).nullable().toJson(writer, customScalarAdapters, value.monday)
      writer.name("saturday")
      Saturday.obj(true).nullable().toJson(writer, customScalarAdapters, value.saturday)
      writer.name("sunday")
      Sunday.obj(true).nullable().toJson(writer, customScalarAdapters, value.sunday)
      writer.name("thursday")
      Thursday.obj(true).nullable().toJson(writer, customScalarAdapters, value.thursday)
      writer.name("tuesday")
      Tuesday.obj(true).nullable().toJson(writer, customScalarAdapters, value.tuesday)
      writer.name("wednesday")
      Wednesday.obj(true).nullable().toJson(writer, customScalarAdapters, value.wednesday)
    }
  }

  /**
   * The six day adapters below repeat this logic line for line and differ only in the model type
   * they build.
   */
  internal object Monday : Adapter<com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Monday> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Monday {
      var __typename: String? = null
      while(true) {
        // Only __typename is picked out, and the loop stops as soon as selectName returns anything
        // other than 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() returns the reader to the start of this day's object, which works because the
      // caller wrapped this adapter with obj(true). Without it, the fragment adapter would start
      // after the keys already consumed.
      reader.rewind()
      // The fragment adapter reads the whole object again, including __typename, so the day's own
      // field and the fragment's fields come from one JSON object.
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)
      // missingField throws when the object had no __typename, so a day object without it fails
      // the whole read instead of producing a partial model.
      return com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Monday(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Monday
    ) {
      // The fragment gets no object of its own, so __typename and the fragment's fields land side
      // by side in the day's object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Tuesday follows Monday's pattern: scan for __typename, rewind, then parse the whole object
   * through the opening-day-hour fragment adapter.
   */
  internal object Tuesday : Adapter<com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Tuesday> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Tuesday {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Tuesday(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Tuesday
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Like Monday's, Wednesday's fromJson depends on the buffered reader that the outer adapter's
   * obj(true) provides.
   */
  internal object Wednesday : Adapter<com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Wednesday> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Wednesday {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Wednesday(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Wednesday
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Thursday reads the same object twice, once for __typename and once through the fragment
   * adapter, before building its model.
   */
  internal object Thursday : Adapter<com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Thursday> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Thursday {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Thursday(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Thursday
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Friday's fromJson throws through missingField when __typename is absent, even though the outer
   * friday field itself is nullable.
   */
  internal object Friday : Adapter<com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Friday> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Friday {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Friday(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Friday
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Saturday's toJson writes __typename first, then lets the fragment adapter add its fields to
   * the same object.
   */
  internal object Saturday : Adapter<com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Saturday> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Saturday {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Saturday(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Saturday
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Sunday is read at index 3 of RESPONSE_NAMES, although its adapter comes last in this file.
   */
  internal object Sunday : Adapter<com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Sunday> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
  
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Sunday {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)
      return com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Sunday(
        __typename = __typename ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }
  
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.apollo.queries.fragment.OpeningHoursFragment.Sunday
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }
}
