/*
 * Converts the JSON response of GetOutOfStoreDeliveryPromisesQuery to and from its Kotlin model,
 * with one adapter object per nesting level. Data reads the optional getOutOfStorePromises object.
 * That object reads the home and pickupPoints arrays and the optional email object. Each element
 * adapter reads __typename, rewinds the reader and passes the same JSON object to a fragment
 * adapter, so those elements are read through obj(true), which buffers them. Writing mirrors
 * reading in the same field order, and the fragment fields go into the same object right after
 * __typename.
 */
package com.elsavia.apollo.queries.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.elsavia.apollo.queries.GetOutOfStoreDeliveryPromisesQuery

object GetOutOfStoreDeliveryPromisesQuery_ResponseAdapter {
  /**
   * Top-level adapter for the response data; it has no __typename and no fragment, so it never
   * rewinds.
   */
  object Data : Adapter<GetOutOfStoreDeliveryPromisesQuery.Data> {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the numbered branches of the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "getOutOfStorePromises"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOutOfStoreDeliveryPromisesQuery.Data {
      var _getOutOfStorePromises: GetOutOfStoreDeliveryPromisesQuery.GetOutOfStorePromises? = null
      while(true) {
        // The loop stops at the first selectName result that has no branch; a key that never
        // appears leaves its variable null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() without buffering is enough because this object is never rewound;
          // nullable() turns a JSON null into a null property.
          0 -> _getOutOfStorePromises = GetOutOfStorePromises.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // getOutOfStorePromises is optional, so an absent key yields null instead of calling
      // missingField.
      return GetOutOfStoreDeliveryPromisesQuery.Data(
        getOutOfStorePromises = _getOutOfStorePromises
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOutOfStoreDeliveryPromisesQuery.Data) {
      // Only the name and value are written here; the enclosing braces come from the caller, such
      // as an obj() wrapper, which opens and closes the object around this call.
      writer.name("getOutOfStorePromises")
      GetOutOfStorePromises.obj().nullable().toJson(writer, customScalarAdapters, value.getOutOfStorePromises)
    }
  }

  object GetOutOfStorePromises : Adapter<GetOutOfStoreDeliveryPromisesQuery.GetOutOfStorePromises> {
    val RESPONSE_NAMES: List<String> = listOf(
        "home",
        "pickupPoints",
        "email"
    )

    /**
     * Reads the two required arrays and the optional email object, in whatever order the keys
     * arrive.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOutOfStoreDeliveryPromisesQuery.GetOutOfStorePromises {
      var _home: List<GetOutOfStoreDeliveryPromisesQuery.Home>? = null
      var _pickupPoints: List<GetOutOfStoreDeliveryPromisesQuery.PickupPoint>? = null
      var _email: GetOutOfStoreDeliveryPromisesQuery.Email? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element so Home.fromJson can rewind it; without
          // nullable() the array itself may not be null, though an empty array gives an empty
          // list.
          0 -> _home = Home.obj(true).list().fromJson(reader, customScalarAdapters)
          1 -> _pickupPoints = PickupPoint.obj(true).list().fromJson(reader, customScalarAdapters)
          2 -> _email = Email.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // home and pickupPoints are required, so if either key never appeared, missingField throws
      // and names that key; email is left null when absent or null.
      return GetOutOfStoreDeliveryPromisesQuery.GetOutOfStorePromises(
        home = _home ?: missingField(reader, "home"),
        pickupPoints = _pickupPoints ?: missingField(reader, "pickupPoints"),
        email = _email
      )
    }

    /**
     * Writes the keys in a fixed order (home, pickupPoints, email), whatever order they were read
     * in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOutOfStoreDeliveryPromisesQuery.GetOutOfStorePromises) {
      writer.name("home")
      Home.obj(true).list().toJson(writer, customScalarAdapters, value.home)

      writer.name("pickupPoints")
      PickupPoint.obj(true).list().toJson(writer, customScalarAdapters, value.pickupPoints)

      writer.name("email")
      Email.obj(true).nullable().toJson(writer, customScalarAdapters, value.email)
    }
  }

  object Home : Adapter<GetOutOfStoreDeliveryPromisesQuery.Home> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Reads only __typename itself; every other field of the element is parsed by the fragment
     * adapter after the rewind.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOutOfStoreDeliveryPromisesQuery.Home {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding goes back to the start of this element's object so the fragment adapter sees
      // every field, including those the loop skipped; this depends on the buffering requested by
      // obj(true) in GetOutOfStorePromises.
      reader.rewind()
      val _homeDeliveryFragment = com.elsavia.apollo.queries.fragment.HomeDeliveryFragmentImpl_ResponseAdapter.HomeDeliveryFragment.fromJson(reader, customScalarAdapters)

      // __typename is required, so an element without it makes missingField throw even if the
      // fragment parsed.
      return GetOutOfStoreDeliveryPromisesQuery.Home(
        __typename ?: missingField(reader, "__typename"),
        _homeDeliveryFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOutOfStoreDeliveryPromisesQuery.Home) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter writes its fields into the same open object, with no braces of its
      // own, so they follow __typename directly.
      com.elsavia.apollo.queries.fragment.HomeDeliveryFragmentImpl_ResponseAdapter.HomeDeliveryFragment.toJson(writer, customScalarAdapters, value.homeDeliveryFragment)
    }
  }

  object PickupPoint : Adapter<GetOutOfStoreDeliveryPromisesQuery.PickupPoint> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Same read-typename, rewind, delegate sequence as Home, here using the pickup point fragment
     * adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOutOfStoreDeliveryPromisesQuery.PickupPoint {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffering from PickupPoint.obj(true) in the parent adapter for this rewind to
      // work.
      reader.rewind()
      val _pickUpPointDeliveryFragment = com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragmentImpl_ResponseAdapter.PickUpPointDeliveryFragment.fromJson(reader, customScalarAdapters)

      return GetOutOfStoreDeliveryPromisesQuery.PickupPoint(
        __typename ?: missingField(reader, "__typename"),
        _pickUpPointDeliveryFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOutOfStoreDeliveryPromisesQuery.PickupPoint) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      com.elsavia.apollo.queries.fragment.PickUpPointDeliveryFragmentImpl_ResponseAdapter.PickUpPointDeliveryFragment.toJson(writer, customScalarAdapters, value.pickUpPointDeliveryFragment)
    }
  }

  object Email : Adapter<GetOutOfStoreDeliveryPromisesQuery.Email> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Same sequence as Home, using the email fragment adapter; the parent reads this through
     * nullable(), so a JSON null never reaches this method.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOutOfStoreDeliveryPromisesQuery.Email {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffering from Email.obj(true) in the parent adapter for this rewind to work.
      reader.rewind()
      val _emailDeliveryFragment = com.elsavia.apollo.queries.fragment.EmailDeliveryFragmentImpl_ResponseAdapter.EmailDeliveryFragment.fromJson(reader, customScalarAdapters)

      return GetOutOfStoreDeliveryPromisesQuery.Email(
        __typename ?: missingField(reader, "__typename"),
        _emailDeliveryFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOutOfStoreDeliveryPromisesQuery.Email) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      com.elsavia.apollo.queries.fragment.EmailDeliveryFragmentImpl_ResponseAdapter.EmailDeliveryFragment.toJson(writer, customScalarAdapters, value.emailDeliveryFragment)
    }
  }
}
