/*
 * Describes the selection for visitorVideoToken. It takes no arguments and reads a non-null
 * visitorVideoToken string nested inside a nullable payload field of the same name. The token
 * therefore sits at visitorVideoToken.visitorVideoToken in the response.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.VisitorVideoTokenPayload

object GetVideoConversationCredentialsMutationSelections {
    val videoConversationCredentialsFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "visitorVideoToken",
            type = VisitorVideoTokenPayload.type
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "visitorVideoToken",
                    type = GraphQLString.type.notNull()
                ).build()
            )
        ).build()
    )
}
