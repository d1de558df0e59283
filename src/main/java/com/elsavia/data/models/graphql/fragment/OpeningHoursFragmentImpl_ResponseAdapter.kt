/*
 * Converts the weekly opening-hours GraphQL fragment between JSON and its Kotlin model using the
 * Apollo adapter API. The outer adapter reads any of seven day keys and hands each one to the
 * matching day adapter, wrapped so that a JSON null gives null. It writes all seven keys back in a
 * fixed order. Each day adapter reads the same buffered object twice: first to take `__typename`,
 * then, after a rewind, to let the shared opening-day-hour fragment adapter read it. Writing
 * mirrors this by putting `__typename` and the fragment's fields into one object. The seven day
 * adapters differ only in the model type they build.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

// @formatter:off
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object OpeningHoursFragmentImpl_ResponseAdapter {
  /**
   * Works on the fields of an object that is already open: neither method calls beginObject or
   * endObject, so the caller's wrapping must supply the braces.
   */
  object OpeningHoursFragment : Adapter<com.elsavia.data.models.graphql.fragment.OpeningHoursFragment> {
    /**
     * The position in this list is the index that selectName returns, so the branches in fromJson
     * must keep this order: monday is 0 and sunday is 6.
     */
    val RESPONSE_NAMES: List<String> = listOf("monday", "tuesday", "wednesday", "thursday",
        "friday", "saturday", "sunday")

    /**
     * Builds the model from whichever day keys appear. For example, {"monday": {...}, "sunday":
     * null} sets monday from its adapter, while sunday and the five missing days stay null. A key
     * that appears twice overwrites the earlier value.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.OpeningHoursFragment {
      // Every day starts as null, so a key missing from the response gives the same result as an
      // explicit JSON null.
      var monday: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Monday? = null
      var tuesday: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Tuesday? = null
      var wednesday: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Wednesday? = null
      var thursday: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Thursday? = null
      var friday: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Friday? = null
      var saturday: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Saturday? = null
      var sunday: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Sunday? = null

      // Loops until selectName gives a result outside 0..6, which breaks out of the loop; the day
      // keys may come in any order.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the day object so that Monday.fromJson can rewind inside it, and
          // nullable() turns a JSON null into null without calling Monday.
          0 -> monday = Monday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> tuesday = Tuesday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> wednesday = Wednesday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> thursday = Thursday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> friday = Friday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> saturday = Saturday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> sunday = Sunday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No day is required, so this never fails on a missing key; any failure comes from inside a
      // day adapter.
      return com.elsavia.data.models.graphql.fragment.OpeningHoursFragment(
        monday = monday,
        tuesday = tuesday,
        wednesday = wednesday,
        thursday = thursday,
        friday = friday,
        saturday = saturday,
        sunday = sunday
      )
    }

    /**
     * Always writes all seven names. A day that is null is written as JSON null, so a response
     * that left out a day comes back with an explicit null for it.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment,
    ) {
      // Each writer.name call must come directly before its value, so every name/value pair must
      // stay together when the list changes.
      writer.name("monday")
      Monday.obj(true).nullable().toJson(writer, customScalarAdapters, value.monday)
      writer.name("tuesday")
      Tuesday.obj(true).nullable().toJson(writer, customScalarAdapters, value.tuesday)
      writer.name("wednesday")
      Wednesday.obj(true).nullable().toJson(writer, customScalarAdapters, value.wednesday)
      writer.name("thursday")
      Thursday.obj(true).nullable().toJson(writer, customScalarAdapters, value.thursday)
      writer.name("friday")
      Friday.obj(true).nullable().toJson(writer, customScalarAdapters, value.friday)
      writer.name("saturday")
      Saturday.obj(true).nullable().toJson(writer, customScalarAdapters, value.saturday)
      writer.name("sunday")
      Sunday.obj(true).nullable().toJson(writer, customScalarAdapters, value.sunday)
    }
  }

  /**
   * Adapter for one day's object. Its fromJson and toJson expect obj() to open and close the
   * braces, as the outer adapter does.
   */
  object Monday : Adapter<com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Monday> {
    /**
     * Only `__typename` is picked out here; the fragment adapter reads everything else in the
     * object after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads the object in two passes. The first pass only looks for `__typename`. The second
     * starts again at the top of the object and gives the whole object to the opening-day-hour
     * fragment adapter.
     */
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Monday {
      // Stays null if the object has no `__typename`; the check for that happens only when the
      // result is built.
      var `__typename`: String? = null

      // Stops once selectName gives anything other than 0.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves back to the start of the current object. This only works because the outer adapter
      // reads the object through obj(true), which buffers it. Without the rewind, the fragment
      // adapter would begin after the fields already read.
      reader.rewind()
      // Reads the same object again from its start, so this fragment's fields come from the same
      // JSON object as `__typename`.
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      // missingField throws if `__typename` was absent. It runs after the fragment adapter has
      // already read the object, so that adapter's own failures are raised first.
      return com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Monday(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }

    /**
     * Writes into the object that the caller's obj() wrapper opened, with `__typename` first.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Monday,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter adds its fields to this same object instead of nesting a new one,
      // which matches the flat object that fromJson reads.
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Same two-pass read and flat write as Monday, but builds the Tuesday model.
   */
  object Tuesday : Adapter<com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Tuesday> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Tuesday {
      var `__typename`: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffering from Tuesday.obj(true) in the outer adapter; a reader that is not
      // buffered cannot move back here.
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Tuesday(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Tuesday,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Same as Monday, but builds the Wednesday model.
   */
  object Wednesday : Adapter<com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Wednesday> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Wednesday {
      var `__typename`: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the Wednesday object before the fragment adapter reads it again.
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Wednesday(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Wednesday,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Same as Monday, but builds the Thursday model.
   */
  object Thursday : Adapter<com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Thursday> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Thursday {
      var `__typename`: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Like the other days, this depends on obj(true) when the outer adapter reads the thursday
      // key.
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Thursday(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Thursday,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Same as Monday, but builds the Friday model.
   */
  object Friday : Adapter<com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Friday> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Friday {
      var `__typename`: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the Friday object before the fragment adapter reads it again.
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Friday(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Friday,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Same as Monday, but builds the Saturday model.
   */
  object Saturday : Adapter<com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Saturday> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Saturday {
      var `__typename`: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the Saturday object before the fragment adapter reads it again.
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Saturday(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Saturday,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }

  /**
   * Same as Monday, but builds the Sunday model; it is the last index (6) in the outer adapter's
   * list.
   */
  object Sunday : Adapter<com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Sunday> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Sunday {
      var `__typename`: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the Sunday object before the fragment adapter reads it again.
      reader.rewind()
      val openingDayHourFragment = OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Sunday(
        __typename = `__typename` ?: missingField(reader, "__typename"),
        openingDayHourFragment = openingDayHourFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.data.models.graphql.fragment.OpeningHoursFragment.Sunday,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Completes the Sunday object. Its closing brace comes from the obj() wrapper in the outer
      // toJson.
      OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }
  }
}
// @formatter:on
