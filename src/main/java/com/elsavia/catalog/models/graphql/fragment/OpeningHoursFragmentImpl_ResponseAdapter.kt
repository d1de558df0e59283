/*
 * Converts an opening-hours GraphQL fragment between JSON and its Kotlin model, one weekday at a
 * time. The top adapter reads or writes seven optional day keys and passes each day object to its
 * day adapter through a buffered, nullable wrapper. Each day adapter first scans its object for
 * __typename, then rewinds and lets the shared opening-day-hour fragment adapter read the same
 * keys again. For that reason the buffering in the top adapter has to happen before any day
 * adapter runs. Writing follows the same path in reverse and puts the fragment's fields flat
 * inside each day object, beside __typename.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Reads and writes [OpeningHoursFragment] as JSON
 */
object OpeningHoursFragmentImpl_ResponseAdapter {
  /**
   * Adapter for the whole week; neither of its methods opens or closes an object, so the caller
   * has to place the reader or writer inside the enclosing object first.
   */
  object OpeningHoursFragment : Adapter<com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment> {
    /**
     * Loops over the object's keys and fills one local per day. A day whose key never appears
     * stays null, and a repeated key overwrites the earlier value because each branch simply
     * reassigns.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment {
      var _monday: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Monday? = null
      var _tuesday: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Tuesday? = null
      var _wednesday: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Wednesday? = null
      var _thursday: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Thursday? = null
      var _friday: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Friday? = null
      var _saturday: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Saturday? = null
      var _sunday: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Sunday? = null
      // selectName gives the index of a matched key within RESPONSE_NAMES, and any other result
      // ends the loop, so the branch numbers 0 to 6 below must stay in step with the list order.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the day object so the day adapter can rewind it, and nullable() maps
          // a JSON null to a Kotlin null without calling the day adapter; for example {"monday":
          // null} leaves _monday null, while {"monday": {"__typename": "X"}} goes to
          // Monday.fromJson.
          0 -> _monday = Monday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _tuesday = Tuesday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _wednesday = Wednesday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _thursday = Thursday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _friday = Friday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          5 -> _saturday = Saturday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          6 -> _sunday = Sunday.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every day is passed as a nullable value, so the model is still built when the response
      // held none of the seven keys.
      return com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment(
        monday = _monday,
        tuesday = _tuesday,
        wednesday = _wednesday,
        thursday = _thursday,
        friday = _friday,
        saturday = _saturday,
        sunday = _sunday
      )
    }

    /**
     * Writes all seven keys in fixed Monday-to-Sunday order. A null day is still written, with a
     * JSON null from the nullable wrapper, so the output always has seven keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment) {
      writer.name("monday")
      // The bare Monday adapter accepts only a non-null day, so this nullable wrapper is what
      // allows value.monday to be null here; it also mirrors the chain used in fromJson.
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

    /**
     * List order sets the indices that selectName returns in fromJson: "monday" is 0 and "sunday"
     * is 6.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "monday",
      "tuesday",
      "wednesday",
      "thursday",
      "friday",
      "saturday",
      "sunday"
    )
  }

  /**
   * Adapter for a single day object; the six adapters after it follow the same steps and differ
   * only in the model type they build.
   */
  object Monday : Adapter<com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Monday> {
    /**
     * Reads the same buffered object in two passes: the first picks out __typename, and the
     * second, after the rewind, lets the opening-day-hour fragment adapter read the object into
     * its own model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Monday {
      var __typename: String? = null
      // Only __typename is matched here; the remaining keys of the day object are left to the
      // fragment adapter's pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A day object without __typename fails here with an IllegalStateException before the
      // fragment adapter runs, and this aborts reading the whole week.
      check(__typename != null) { "__typename was not found" }

      // Read the fragment fields again from the start of the buffered object
      reader.rewind()
      // This second pass starts again from the object's first key, which relies on the buffering
      // that obj(true) set up in the top adapter.
      val openingDayHourFragment = com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      // The day model keeps the type name and the nested fragment model side by side; at this
      // point the type name has passed the check, so it is not null.
      return com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Monday(
        __typename = __typename,
        openingDayHourFragment = openingDayHourFragment
      )
    }

    /**
     * Writes __typename first and then lets the fragment adapter add its keys to the same object,
     * since no name call comes before it. The fragment's fields therefore sit flat beside
     * __typename, matching how fromJson reads them back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Monday) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }

    /**
     * Only __typename is listed, so it is the only key the first read pass matches, at index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Same two-pass read and flat write as Monday, building the Tuesday model; a change to one day
   * adapter has to be repeated in all seven to keep them in step.
   */
  object Tuesday : Adapter<com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Tuesday> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Tuesday {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A tuesday object without __typename throws here, so one malformed day ends the read of the
      // whole week.
      check(__typename != null) { "__typename was not found" }

      // Read the fragment fields again from the start of the buffered object
      reader.rewind()
      val openingDayHourFragment = com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Tuesday(
        __typename = __typename,
        openingDayHourFragment = openingDayHourFragment
      )
    }

    /**
     * Writes the type name first, then the fragment's keys flat in the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Tuesday) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Reached from index 2 in the top adapter's read loop and from the "wednesday" key in its write
   * method.
   */
  object Wednesday : Adapter<com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Wednesday> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Wednesday {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }

      // Read the fragment fields again from the start of the buffered object
      reader.rewind()
      // Second pass over the wednesday object, reading from its first key again after the rewind.
      val openingDayHourFragment = com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Wednesday(
        __typename = __typename,
        openingDayHourFragment = openingDayHourFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Wednesday) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Reached from index 3 in the top adapter's read loop and from the "thursday" key when writing.
   */
  object Thursday : Adapter<com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Thursday> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Thursday {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Missing __typename in a thursday object stops the read here with an IllegalStateException.
      check(__typename != null) { "__typename was not found" }

      // Read the fragment fields again from the start of the buffered object
      reader.rewind()
      val openingDayHourFragment = com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Thursday(
        __typename = __typename,
        openingDayHourFragment = openingDayHourFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Thursday) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Reached from index 4 in the top adapter's read loop and from the "friday" key when writing.
   */
  object Friday : Adapter<com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Friday> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Friday {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }

      // Read the fragment fields again from the start of the buffered object
      reader.rewind()
      // The fragment adapter reads the rewound friday object from its start, including keys the
      // first pass did not match.
      val openingDayHourFragment = com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Friday(
        __typename = __typename,
        openingDayHourFragment = openingDayHourFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Friday) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Reached from index 5 in the top adapter's read loop and from the "saturday" key when writing.
   */
  object Saturday : Adapter<com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Saturday> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Saturday {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }

      // Read the fragment fields again from the start of the buffered object
      reader.rewind()
      // Works only on the object buffered by obj(true) in the top adapter, which lets the rewind
      // above return to the first key.
      val openingDayHourFragment = com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Saturday(
        __typename = __typename,
        openingDayHourFragment = openingDayHourFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Saturday) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }

  /**
   * Reached from index 6, the last entry of the top adapter's key list, and from the "sunday" key
   * when writing.
   */
  object Sunday : Adapter<com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Sunday> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Sunday {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) { "__typename was not found" }

      // Read the fragment fields again from the start of the buffered object
      reader.rewind()
      // Second pass over the sunday object, after the type name check has passed.
      val openingDayHourFragment = com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.fromJson(reader, customScalarAdapters)

      return com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Sunday(
        __typename = __typename,
        openingDayHourFragment = openingDayHourFragment
      )
    }

    /**
     * The fragment's keys follow __typename in the same sunday object, with no key of their own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.elsavia.catalog.models.graphql.fragment.OpeningHoursFragment.Sunday) {
      writer.name("__typename")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.catalog.models.graphql.fragment.OpeningDayHourFragmentImpl_ResponseAdapter.OpeningDayHourFragment.toJson(writer, customScalarAdapters, value.openingDayHourFragment)
    }

    /**
     * Adding a key here also needs a matching branch in the when above; without it, index 1 would
     * fall to the else branch and end the loop early.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
