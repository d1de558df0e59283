/*
 * Converts a promise response between JSON and its Kotlin model: the top-level adapter reads
 * offerId, the home and store delivery lists and the single email delivery, and hands each
 * delivery object to one of three nested adapters. Each nested adapter first reads only
 * __typename, then rewinds to the start of the same object and lets the matching delivery fragment
 * adapter read the whole object again. The rewind works because the top-level adapter wraps every
 * nested adapter in obj(true), which buffers each delivery object before it is parsed.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PromiseResponseFragmentImpl_ResponseAdapter {
  /**
   * The email delivery model keeps both the __typename string and the fragment parsed from the
   * same JSON object.
   */
  object EmailDelivery :
      Adapter<com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.EmailDelivery> {
    /**
     * Only __typename is matched here; the object's other fields are left for the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.EmailDelivery {
      var __typename: String? = null
      // selectName matches names in any order; any result other than 0, such as -1 at the end of
      // the object, ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this object so the fragment adapter sees every
      // field, including those passed over above; this needs the buffering that obj(true)
      // supplies.
      reader.rewind()
      val emailDeliveryFragment =
          EmailDeliveryFragmentImpl_ResponseAdapter.EmailDeliveryFragment.fromJson(reader,
          customScalarAdapters)
      // A delivery object without __typename raises an error through missingField instead of
      // producing a model with no type name.
      return com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.EmailDelivery(
        __typename = __typename ?: missingField(reader, "__typename"),
        emailDeliveryFragment = emailDeliveryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.EmailDelivery
    ) {
      // __typename goes first and the fragment adapter then writes the remaining fields; the
      // surrounding object braces come from the obj wrapper used by the caller.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      EmailDeliveryFragmentImpl_ResponseAdapter.EmailDeliveryFragment.toJson(writer,
          customScalarAdapters, value.emailDeliveryFragment)
    }
  }

  /**
   * Same type-name, rewind and fragment scheme as EmailDelivery, delegating to the home delivery
   * fragment adapter.
   */
  object HomeDelivery :
      Adapter<com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.HomeDelivery> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.HomeDelivery {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val homeDeliveryFragment =
          HomeDeliveryFragmentImpl_ResponseAdapter.HomeDeliveryFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.HomeDelivery(
        __typename = __typename ?: missingField(reader, "__typename"),
        homeDeliveryFragment = homeDeliveryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.HomeDelivery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      HomeDeliveryFragmentImpl_ResponseAdapter.HomeDeliveryFragment.toJson(writer,
          customScalarAdapters, value.homeDeliveryFragment)
    }
  }

  object StoreDelivery :
      Adapter<com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.StoreDelivery> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.StoreDelivery {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val storeDeliveryFragment =
          StoreDeliveryFragmentImpl_ResponseAdapter.StoreDeliveryFragment.fromJson(reader,
          customScalarAdapters)
      return com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.StoreDelivery(
        __typename = __typename ?: missingField(reader, "__typename"),
        storeDeliveryFragment = storeDeliveryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.StoreDelivery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StoreDeliveryFragmentImpl_ResponseAdapter.StoreDeliveryFragment.toJson(writer,
          customScalarAdapters, value.storeDeliveryFragment)
    }
  }

  /**
   * Only storeDeliveries is required; offerId, homeDeliveries and emailDelivery may be absent or
   * null.
   */
  object PromiseResponseFragment :
      Adapter<com.elsavia.data.models.graphql.fragment.PromiseResponseFragment> {
    val RESPONSE_NAMES: List<String> = listOf("offerId", "homeDeliveries", "storeDeliveries",
        "emailDelivery")

    override
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.elsavia.data.models.graphql.fragment.PromiseResponseFragment {
      // Each local starts as null, so a field absent from the JSON stays null, and a field seen
      // twice keeps its last value.
      var offerId: String? = null
      var homeDeliveries:
          List<com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.HomeDelivery>? =
          null
      var storeDeliveries:
          List<com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.StoreDelivery>? =
          null
      var emailDelivery:
          com.elsavia.data.models.graphql.fragment.PromiseResponseFragment.EmailDelivery? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> offerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so HomeDelivery can rewind, list() reads the JSON
          // array, and nullable() accepts a JSON null for the whole list.
          1 -> homeDeliveries =
              HomeDelivery.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          // Without a nullable() wrapper, storeDeliveries is read as a non-null array of buffered
          // objects.
          2 -> storeDeliveries =
              StoreDelivery.obj(true).list().fromJson(reader, customScalarAdapters)
          3 -> emailDelivery =
              EmailDelivery.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Example: {"offerId": null, "storeDeliveries": []} gives offerId null, homeDeliveries null,
      // an empty storeDeliveries list and emailDelivery null; leaving out storeDeliveries makes
      // missingField raise an error.
      return com.elsavia.data.models.graphql.fragment.PromiseResponseFragment(
        offerId = offerId,
        homeDeliveries = homeDeliveries,
        storeDeliveries = storeDeliveries ?: missingField(reader, "storeDeliveries"),
        emailDelivery = emailDelivery
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.elsavia.data.models.graphql.fragment.PromiseResponseFragment
    ) {
      // Every field is written, null ones included, through the same adapter chains used for
      // reading, so the output has the shape fromJson expects.
      writer.name("offerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.offerId)
      writer.name("homeDeliveries")
      HomeDelivery.obj(true).list().nullable().toJson(writer, customScalarAdapters,
          value.homeDeliveries)
      writer.name("storeDeliveries")
      StoreDelivery.obj(true).list().toJson(writer, customScalarAdapters,
          value.storeDeliveries)
      writer.name("emailDelivery")
      EmailDelivery.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.emailDelivery)
    }
  }
}
