/*
 * Reads and writes the JSON response of the visitor authentication mutation as three nested Kotlin
 * objects, with one adapter per level. Data.fromJson passes the top-level field to
 * VisitorAuthenticateFromCustomerUserId, which passes its token object to VisitorSessionToken,
 * which reads the accessToken string; toJson walks the same chain from the outside in. Each
 * fromJson loops over selectName until it returns an index with no branch, then builds the object
 * from what it has read. The adapters hold no state beyond constant name lists.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors

object AuthenticateSimpleVisitorMutation_ResponseAdapter {

  object Data : Adapter<com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.Data> {
    /**
     * A name's position in this list is the index selectName returns, so the 0 branch in fromJson
     * depends on this name staying first.
     */
    private val RESPONSE_NAMES: List<String> = listOf("visitorAuthenticateFromCustomerUserId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.Data {
      var _visitorAuthenticateFromCustomerUserId: com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns an explicit JSON null into null, and a missing key also leaves the
          // variable null, so both cases produce Data with no authentication result rather than an
          // error.
          0 -> _visitorAuthenticateFromCustomerUserId = VisitorAuthenticateFromCustomerUserId.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.Data(
        visitorAuthenticateFromCustomerUserId = _visitorAuthenticateFromCustomerUserId,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.Data) {
      writer.name("visitorAuthenticateFromCustomerUserId")
      // Only the name and value are written here; the braces of the enclosing object belong to the
      // caller, while obj() opens and closes the nested one.
      VisitorAuthenticateFromCustomerUserId.obj().nullable().toJson(writer, customScalarAdapters, value.visitorAuthenticateFromCustomerUserId)
    }
  }
  object VisitorAuthenticateFromCustomerUserId : Adapter<com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId> {
    private val RESPONSE_NAMES: List<String> = listOf("visitorSessionToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId {
      var _visitorSessionToken: com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorSessionToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the outer level, this object is read without nullable(), so a JSON null is not
          // mapped to null here.
          0 -> _visitorSessionToken = VisitorSessionToken.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId(
        visitorSessionToken = _visitorSessionToken ?: throw MissingFieldErrors.missingFieldError(reader, "visitorSessionToken"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId) {
      writer.name("visitorSessionToken")
      VisitorSessionToken.obj().toJson(writer, customScalarAdapters, value.visitorSessionToken)
    }
  }
  object VisitorSessionToken : Adapter<com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorSessionToken> {
    private val RESPONSE_NAMES: List<String> = listOf("accessToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorSessionToken {
      var _accessToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accessToken = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorSessionToken(
        accessToken = _accessToken ?: throw MissingFieldErrors.missingFieldError(reader, "accessToken"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation.VisitorSessionToken) {
      writer.name("accessToken")
      com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
    }
  }
}
