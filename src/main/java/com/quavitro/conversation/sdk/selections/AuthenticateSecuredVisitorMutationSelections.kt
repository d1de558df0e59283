/*
 * Describes the selection for visitorAuthenticateFromCredentials, which authenticates a visitor
 * from credentials and reads back a session access token. Its single input object argument maps
 * projectId to the projectId variable, credentials to the jwe variable and currentVuid to the vuid
 * variable. The response shape matches the anonymous and simple variants: a nullable payload
 * holding a non-null visitorSessionToken with a non-null accessToken string.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.Mutation
import com.quavitro.conversation.sdk.type.VisitorAuthenticateFromCredentialsPayload
import com.quavitro.conversation.sdk.type.VisitorSessionToken

object AuthenticateSecuredVisitorMutationSelections {
    /**
     * Input keys and variable names differ here, so renaming either side must keep the pairing
     * intact. The server sees credentials and currentVuid, while the operation's variables are
     * named jwe and vuid.
     */
    val authenticateSecuredVisitorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "visitorAuthenticateFromCredentials",
            type = VisitorAuthenticateFromCredentialsPayload.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Mutation.visitorAuthenticateFromCredentialsArgument).value(
                    mapOf(
                        "projectId" to CompiledVariable("projectId"),
                        "credentials" to CompiledVariable("jwe"),
                        "currentVuid" to CompiledVariable("vuid")
                    )
                ).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "visitorSessionToken",
                    type = VisitorSessionToken.type.notNull()
                ).selections(
                    listOf(
                        CompiledField.Builder(
                            name = "accessToken",
                            type = GraphQLString.type.notNull()
                        ).build()
                    )
                ).build()
            )
        ).build()
    )
}
