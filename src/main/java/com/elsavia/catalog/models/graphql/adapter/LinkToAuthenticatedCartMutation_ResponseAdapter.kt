/*
 * Converts the JSON response of the cart-linking mutation to and from its Kotlin data classes,
 * with one adapter object per nested level. Data reads the top-level field and hands its nested
 * object to LinkToAuthenticatedCart through obj(), which opens and closes the JSON object around
 * it. toJson follows the same path to write the value back.
 */
@file:Suppress(
  "UNUSED_PARAMETER",
  "UNUSED_VARIABLE",
  "CAST_NEVER_SUCCEEDS",
  "REDUNDANT_PROJECTION",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
  "RedundantVisibilityModifier"
)

package com.elsavia.catalog.models.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.LinkToAuthenticatedCartMutation

object LinkToAuthenticatedCartMutation_ResponseAdapter {
  object Data: Adapter<LinkToAuthenticatedCartMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "linkToAuthenticatedCart"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LinkToAuthenticatedCartMutation.Data {
      // Stays null until its key is matched; if the response lacks the field, the !! below throws
      // instead of building Data.
      var _linkToAuthenticatedCart: LinkToAuthenticatedCartMutation.LinkToAuthenticatedCart? = null
      loop@ while (true) {
        // Keys are matched by name, so their position in the JSON does not matter; any result
        // other than 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _linkToAuthenticatedCart = LinkToAuthenticatedCartMutation_ResponseAdapter.LinkToAuthenticatedCart.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LinkToAuthenticatedCartMutation.Data(
        linkToAuthenticatedCart = _linkToAuthenticatedCart!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LinkToAuthenticatedCartMutation.Data
    ) {
      writer.name("linkToAuthenticatedCart")
      LinkToAuthenticatedCartMutation_ResponseAdapter.LinkToAuthenticatedCart.obj().toJson(writer, customScalarAdapters, value.linkToAuthenticatedCart)
    }
  }

  object LinkToAuthenticatedCart: Adapter<LinkToAuthenticatedCartMutation.LinkToAuthenticatedCart> {
    val RESPONSE_NAMES: List<String> = listOf(
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LinkToAuthenticatedCartMutation.LinkToAuthenticatedCart {
      // A repeated "id" key overwrites the earlier value, and a missing one makes the !! below
      // throw.
      var _id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return LinkToAuthenticatedCartMutation.LinkToAuthenticatedCart(
        id = _id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LinkToAuthenticatedCartMutation.LinkToAuthenticatedCart
    ) {
      // Writes only the name/value pair; the surrounding object braces come from the obj() wrapper
      // used in Data.toJson.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
