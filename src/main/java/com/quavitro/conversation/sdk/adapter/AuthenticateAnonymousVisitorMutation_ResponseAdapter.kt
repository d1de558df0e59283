/*
 * Converts the anonymous-visitor authentication reply between JSON and the mutation's result
 * classes, three objects deep: Data, then VisitorAuthenticateAnonymously, then VisitorSessionToken
 * holding the accessToken string. Each fromJson loops on selectName with a single known name,
 * stores the value when the index is 0 and leaves the loop on any other result. Data accepts a
 * missing or null outer object, while the session token and access token are required and raise a
 * missing-field error when never read. Each toJson writes the same field names in the same
 * nesting.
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
import com.quavitro.conversation.sdk.AuthenticateAnonymousVisitorMutation

object AuthenticateAnonymousVisitorMutation_ResponseAdapter {
    /**
     * Reads the top-level data object of the mutation reply.
     */
    object Data : Adapter<AuthenticateAnonymousVisitorMutation.Data> {
        private val RESPONSE_NAMES = listOf("visitorAuthenticateAnonymously")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateAnonymousVisitorMutation.Data {
            var _visitorAuthenticateAnonymously: AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously? = null

            while (true) {
                val RESPONSE_NAME = reader.selectName(RESPONSE_NAMES)
                when (RESPONSE_NAME) {
                    // nullable() lets a JSON null produce null instead of reaching the inner
                    // object adapter.
                    0 -> _visitorAuthenticateAnonymously = VisitorAuthenticateAnonymously.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the field never appeared, the value stays null and no error is raised, because
            // this field is nullable.
            return AuthenticateAnonymousVisitorMutation.Data(
                    visitorAuthenticateAnonymously = _visitorAuthenticateAnonymously
            )
        }

        /**
         * Always writes the key; a null value is written as JSON null by the nullable wrapper.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateAnonymousVisitorMutation.Data) {
            writer.name("visitorAuthenticateAnonymously")
            VisitorAuthenticateAnonymously.obj().nullable().toJson(writer, customScalarAdapters, value.visitorAuthenticateAnonymously)
        }
    }

    /**
     * Reads the object that carries the visitor's session token.
     */
    object VisitorAuthenticateAnonymously : Adapter<AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously> {
        private val RESPONSE_NAMES = listOf("visitorSessionToken")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously {
            var _visitorSessionToken: AuthenticateAnonymousVisitorMutation.VisitorSessionToken? = null

            while (true) {
                val RESPONSE_NAME = reader.selectName(RESPONSE_NAMES)
                when (RESPONSE_NAME) {
                    // No nullable() wrapper here, so the token is read as a JSON object.
                    0 -> _visitorSessionToken = VisitorSessionToken.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A reply that ends without visitorSessionToken fails here instead of building a
            // result with a missing token.
            return AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously(
                    visitorSessionToken = _visitorSessionToken ?: throw MissingFieldErrors.missingFieldError(reader, "visitorSessionToken")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously) {
            writer.name("visitorSessionToken")
            VisitorSessionToken.obj().toJson(writer, customScalarAdapters, value.visitorSessionToken)
        }
    }

    /**
     * Reads the innermost object holding the access token string.
     */
    object VisitorSessionToken : Adapter<AuthenticateAnonymousVisitorMutation.VisitorSessionToken> {
        private val RESPONSE_NAMES = listOf("accessToken")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateAnonymousVisitorMutation.VisitorSessionToken {
            var _accessToken: String? = null

            while (true) {
                val RESPONSE_NAME = reader.selectName(RESPONSE_NAMES)
                when (RESPONSE_NAME) {
                    // StringAdapter reads a non-null string value.
                    0 -> _accessToken = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing accessToken throws, so any VisitorSessionToken returned holds a string.
            return AuthenticateAnonymousVisitorMutation.VisitorSessionToken(
                    accessToken = _accessToken ?: throw MissingFieldErrors.missingFieldError(reader, "accessToken")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateAnonymousVisitorMutation.VisitorSessionToken) {
            writer.name("accessToken")
            StringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
        }
    }
}
