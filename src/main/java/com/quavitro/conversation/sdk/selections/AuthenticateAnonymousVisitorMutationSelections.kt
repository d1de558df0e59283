/*
 * Describes the selection for visitorAuthenticateAnonymously. The call takes one input object
 * argument built from the projectId and vuid operation variables, and it reads back only the
 * session access token string. The payload field itself is nullable, but when it is present, its
 * visitorSessionToken and the accessToken inside are both non-null.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.Mutation
import com.quavitro.conversation.sdk.type.VisitorAuthenticateAnonymouslyPayload
import com.quavitro.conversation.sdk.type.VisitorSessionToken

object AuthenticateAnonymousVisitorMutationSelections {
    /**
     * CompiledVariable entries name operation variables rather than literal values. Here each
     * input key matches its variable name one to one. The secured and simple variants differ: they
     * map their currentVuid key to the vuid variable.
     */
    val authenticateAnonymousVisitorFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "visitorAuthenticateAnonymously",
            type = VisitorAuthenticateAnonymouslyPayload.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Mutation.visitorAuthenticateAnonymouslyArgument).value(
                    mapOf(
                        "projectId" to CompiledVariable("projectId"),
                        "vuid" to CompiledVariable("vuid")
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
