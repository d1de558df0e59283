/*
 * Converts the credential-based visitor authentication reply between JSON and the mutation's
 * result classes, along Data, then VisitorAuthenticateFromCredentials, then VisitorSessionToken
 * with its accessToken string. Each fromJson calls selectName with one name, keeps the value on
 * index 0 and stops the loop on any other index. The outer field may be absent or null and becomes
 * null in Data, but the session token and access token must appear or a missing-field error is
 * thrown. The toJson methods write the same names back in the same nesting.
 */
package com.quavitro.conversation.sdk.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.proguarded.MissingFieldErrors
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation

object AuthenticateSecuredVisitorMutation_ResponseAdapter {
    /**
     * Reads the top-level data object of the credential-based mutation reply.
     */
    object Data : Adapter<AuthenticateSecuredVisitorMutation.Data> {
        private val RESPONSE_NAMES = listOf("visitorAuthenticateFromCredentials")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSecuredVisitorMutation.Data {
            var _visitorAuthenticateFromCredentials: AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials? = null

            while (true) {
                val RESPONSE_NAME = reader.selectName(RESPONSE_NAMES)
                when (RESPONSE_NAME) {
                    // nullable() turns a JSON null into a null field rather than passing it to the
                    // object adapter.
                    0 -> _visitorAuthenticateFromCredentials = VisitorAuthenticateFromCredentials.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent field leaves the result null with no error, since the schema side allows
            // null here.
            return AuthenticateSecuredVisitorMutation.Data(
                    visitorAuthenticateFromCredentials = _visitorAuthenticateFromCredentials
            )
        }

        /**
         * The key is always written, with JSON null when the value is null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSecuredVisitorMutation.Data) {
            writer.name("visitorAuthenticateFromCredentials")
            VisitorAuthenticateFromCredentials.obj().nullable().toJson(writer, customScalarAdapters, value.visitorAuthenticateFromCredentials)
        }
    }

    /**
     * Reads the object that wraps the session token returned for the credentials.
     */
    object VisitorAuthenticateFromCredentials : Adapter<AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials> {
        private val RESPONSE_NAMES = listOf("visitorSessionToken")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials {
            var _visitorSessionToken: AuthenticateSecuredVisitorMutation.VisitorSessionToken? = null

            while (true) {
                val RESPONSE_NAME = reader.selectName(RESPONSE_NAMES)
                when (RESPONSE_NAME) {
                    // Read without a nullable wrapper, so the token must arrive as an object.
                    0 -> _visitorSessionToken = VisitorSessionToken.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws when the token field never appeared, so a returned object always carries a
            // token.
            return AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials(
                    visitorSessionToken = _visitorSessionToken ?: throw MissingFieldErrors.missingFieldError(reader, "visitorSessionToken")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials) {
            writer.name("visitorSessionToken")
            VisitorSessionToken.obj().toJson(writer, customScalarAdapters, value.visitorSessionToken)
        }
    }

    /**
     * Reads the innermost object holding the access token string.
     */
    object VisitorSessionToken : Adapter<AuthenticateSecuredVisitorMutation.VisitorSessionToken> {
        private val RESPONSE_NAMES = listOf("accessToken")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSecuredVisitorMutation.VisitorSessionToken {
            var _accessToken: String? = null

            while (true) {
                val RESPONSE_NAME = reader.selectName(RESPONSE_NAMES)
                when (RESPONSE_NAME) {
                    // StringAdapter reads a non-null string.
                    0 -> _accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing accessToken throws the missing-field error instead of building a token
            // without a value.
            return AuthenticateSecuredVisitorMutation.VisitorSessionToken(
                    accessToken = _accessToken ?: throw MissingFieldErrors.missingFieldError(reader, "accessToken")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSecuredVisitorMutation.VisitorSessionToken) {
            writer.name("accessToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
        }
    }
}
