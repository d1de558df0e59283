/*
 * Converts a contact configuration, made of three arrays named providers, legals and topics, to
 * and from the ContactConfigurationFragment model using Apollo's JsonReader and JsonWriter. The
 * outer adapter reads each array with obj(true).list() wrapped around the Provider, Legal or Topic
 * adapter. Those three adapters have the same shape: each takes __typename from an element,
 * rewinds, and hands the same element to the ContactConfigurationObjectFragment adapter for its
 * other fields. Writing follows the reverse path and emits each element as one flat object. The
 * adapters keep no state beyond their fixed name lists.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ContactConfigurationFragmentImpl_ResponseAdapter {
  object ContactConfigurationFragment : Adapter<com.elsavia.apollo.queries.fragment.ContactConfigurationFragment> {
    /**
     * Order matters here: selectName returns a position in this list, and fromJson's branches use
     * 0, 1 and 2 for providers, legals and topics.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "providers",
        "legals",
        "topics"
    )

    /**
     * Fields may arrive in any order, and a repeated name overwrites the earlier value. An empty
     * array gives an empty list and passes the null checks, so only an absent field stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ContactConfigurationFragment {
      var _providers: List<com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Provider>? =
          null
      var _legals: List<com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Legal>? =
          null
      var _topics: List<com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Topic>? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so that Provider.fromJson can rewind it and read
          // it a second time; list() turns the JSON array into a List.
          0 -> _providers =
              com.elsavia.apollo.queries.fragment.ContactConfigurationFragmentImpl_ResponseAdapter.Provider.obj(
              true).list().fromJson(reader, customScalarAdapters)
          1 -> _legals =
              com.elsavia.apollo.queries.fragment.ContactConfigurationFragmentImpl_ResponseAdapter.Legal.obj(
              true).list().fromJson(reader, customScalarAdapters)
          2 -> _topics =
              com.elsavia.apollo.queries.fragment.ContactConfigurationFragmentImpl_ResponseAdapter.Topic.obj(
              true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in field order and missingField does not return, so a response lacking both
      // legals and topics is reported as missing legals.
      if (_providers == null) {
        missingField(reader, "providers")
      }
      if (_legals == null) {
        missingField(reader, "legals")
      }
      if (_topics == null) {
        missingField(reader, "topics")
      }
      return com.elsavia.apollo.queries.fragment.ContactConfigurationFragment(_providers,
          _legals, _topics)
    }

    /**
     * This adapter opens and closes no object itself, so it must be called inside an object the
     * caller has begun, as obj does for the element adapters below.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ContactConfigurationFragment
    ) {
      writer.name("providers")
      com.elsavia.apollo.queries.fragment.ContactConfigurationFragmentImpl_ResponseAdapter.Provider.obj(
          true).list().toJson(writer, customScalarAdapters, value.providers)
      writer.name("legals")
      com.elsavia.apollo.queries.fragment.ContactConfigurationFragmentImpl_ResponseAdapter.Legal.obj(
          true).list().toJson(writer, customScalarAdapters, value.legals)
      writer.name("topics")
      com.elsavia.apollo.queries.fragment.ContactConfigurationFragmentImpl_ResponseAdapter.Topic.obj(
          true).list().toJson(writer, customScalarAdapters, value.topics)
    }
  }

  /**
   * Reads one providers element in two passes over the same JSON object. The first pass only
   * captures __typename; the second lets the ContactConfigurationObjectFragment adapter read kind,
   * isEnabled and actions.
   */
  object Provider : Adapter<com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Provider> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Provider {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // This read runs before the __typename check, so if kind and __typename are both absent, the
      // error names kind.
      val contactConfigurationObjectFragment =
          com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragmentImpl_ResponseAdapter.ContactConfigurationObjectFragment.fromJson(reader,
              customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Provider(__typename,
          contactConfigurationObjectFragment)
    }

    /**
     * Writes __typename, then lets the nested adapter add its fields to the same open object,
     * giving for example {"__typename": …, "kind": …, "isEnabled": …, "actions": […]}.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Provider
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragmentImpl_ResponseAdapter.ContactConfigurationObjectFragment.toJson(writer,
          customScalarAdapters, value.contactConfigurationObjectFragment)
    }
  }

  /**
   * Same two-pass read and flat write as Provider, applied to the elements of the legals array.
   */
  object Legal : Adapter<com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Legal> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Legal {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val contactConfigurationObjectFragment =
          com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragmentImpl_ResponseAdapter.ContactConfigurationObjectFragment.fromJson(reader,
              customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Legal(__typename,
          contactConfigurationObjectFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Legal
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragmentImpl_ResponseAdapter.ContactConfigurationObjectFragment.toJson(writer,
          customScalarAdapters, value.contactConfigurationObjectFragment)
    }
  }

  /**
   * Same two-pass read and flat write as Provider, applied to the elements of the topics array.
   */
  object Topic : Adapter<com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Topic> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Topic {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      val contactConfigurationObjectFragment =
          com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragmentImpl_ResponseAdapter.ContactConfigurationObjectFragment.fromJson(reader,
              customScalarAdapters)
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Topic(__typename,
          contactConfigurationObjectFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.elsavia.apollo.queries.fragment.ContactConfigurationFragment.Topic
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      com.elsavia.apollo.queries.fragment.ContactConfigurationObjectFragmentImpl_ResponseAdapter.ContactConfigurationObjectFragment.toJson(writer,
          customScalarAdapters, value.contactConfigurationObjectFragment)
    }
  }
}
