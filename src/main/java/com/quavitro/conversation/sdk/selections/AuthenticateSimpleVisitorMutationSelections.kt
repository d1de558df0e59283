/*
 * Describes the selection for visitorAuthenticateFromCustomerUserId, which authenticates a visitor
 * from a customer user id and reads back a session access token. One input object argument maps
 * projectId and userId to variables of the same names and maps currentVuid to the vuid variable.
 * As in the anonymous and secured variants, the payload is nullable, while its visitorSessionToken
 * and accessToken are non-null.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.Mutation
import com.quavitro.conversation.sdk.type.VisitorAuthenticateFromCustomerUserIdPayload
import com.quavitro.conversation.sdk.type.VisitorSessionToken

object AuthenticateSimpleVisitorMutationSelections {
    /**
     * The three authentication selections differ only in the field name, the argument definition
     * taken from Mutation and the input keys. The token subtree is identical in all three, so the
     * access token is read the same way whichever path is used.
     */
    val authenticateSimpleVisitorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "visitorAuthenticateFromCustomerUserId",
            type = VisitorAuthenticateFromCustomerUserIdPayload.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Mutation.visitorAuthenticateFromCustomerUserIdArgument).value(
                    mapOf(
                        "projectId" to CompiledVariable("projectId"),
                        "userId" to CompiledVariable("userId"),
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
