/*
 * Describes for Apollo the selection set of the push-token registration mutation. The single
 * sdkMobilePushTokenRegister field takes three arguments, each bound to an operation variable of
 * the same name, and its result is read as appId, externalId and pushToken. The whole list is a
 * constant built once, on first access of the object.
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

/**
 * The three arguments are bound by variable name (platform, mode and pushToken), so those names
 * must stay in step with the operation's declared variables. In the result, appId and pushToken
 * are non-null, while externalId has no notNull wrapper and may come back null.
 */
object RegisterPushTokenMutationSelections {
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sdkMobilePushTokenRegister",
            type = MobilePushToken.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        Mutation.sdkMobilePushTokenRegisterPlatform
                    ).value(value = CompiledVariable(name = "platform"))
                        .build(),
                    CompiledArgument.Builder(
                        Mutation.sdkMobilePushTokenRegisterMode
                    ).value(value = CompiledVariable(name = "mode"))
                        .build(),
                    CompiledArgument.Builder(
                        Mutation.sdkMobilePushTokenRegisterPushToken
                    ).value(value = CompiledVariable(name = "pushToken"))
                        .build(),
                )
            )
            .selections(
                selections = listOf(
                    CompiledField.Builder(
                        name = "appId",
                        type = GraphQLString.type.notNull()
                    )
                        .build(),
                    CompiledField.Builder(
                        name = "externalId",
                        type = GraphQLString.type
                    )
                        .build(),
                    CompiledField.Builder(
                        name = "pushToken",
                        type = GraphQLString.type.notNull()
                    )
                        .build()
                )
            )
            .build()
    )
}
