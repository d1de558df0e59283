/*
 * Describes for Apollo the selection set of the consent mutation. sdkVisitorConsentSet takes one
 * argument bound to the consent variable and returns an object whose only selected field is the
 * non-null boolean consent.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.Mutation
import com.quavitro.conversation.sdk.type.SDKVisitorConsent

/**
 * The outer sdkVisitorConsentSet field is nullable, and only its consent child is marked notNull,
 * so a null outer result carries no consent value at all.
 */
object SendGDRPConsentMutationSelections {
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sdkVisitorConsentSet",
            type = SDKVisitorConsent.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        Mutation.sdkVisitorConsentSetConsent
                    ).value(value = CompiledVariable(name = "consent")).build()
                )
            )
            .selections(
                selections = listOf(
                    CompiledField.Builder(
                        name = "consent",
                        type = GraphQLBoolean.type.notNull()
                    ).build()
                )
            ).build()
    )
}
