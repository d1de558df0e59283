/*
 * Describes the selection for sdkMobilePushTokenDisable. Two separate arguments, platform and
 * pushToken, are each bound to the operation variable of the same name. The response reads only
 * the non-null appId string from the nullable MobilePushToken result.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.MobilePushToken
import com.quavitro.conversation.sdk.type.Mutation

object DisablePushTokenMutationSelections {
    /**
     * The authentication selections pass one input object. Here each value is its own top-level
     * argument, tied to its own definition on Mutation.
     */
    val disablePushTokenFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sdkMobilePushTokenDisable",
            type = MobilePushToken.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(Mutation.sdkMobilePushTokenDisablePlatform)
                    .value(CompiledVariable("platform")).build(),
                CompiledArgument.Builder(Mutation.sdkMobilePushTokenDisablePushToken)
                    .value(CompiledVariable("pushToken")).build()
            )
        ).selections(
            listOf(
                CompiledField.Builder(
                    name = "appId",
                    type = GraphQLString.type.notNull()
                ).build()
            )
        ).build()
    )
}
