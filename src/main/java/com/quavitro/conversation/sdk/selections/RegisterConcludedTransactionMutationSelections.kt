/*
 * Describes for Apollo the selection set of the mutation that registers a concluded transaction.
 * Its one sdkTransactionConcludedRegister field is fed by a single input argument, and only the
 * non-null externalTransactionId is read back.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.Mutation
import com.quavitro.conversation.sdk.type.SDKRegisterTransactionConcluded

/**
 * The argument's value is CompiledVariable named input, so it resolves by name against the
 * operation's variables, and that name has to match the variable the operation declares.
 */
object RegisterConcludedTransactionMutationSelections {
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "sdkTransactionConcludedRegister",
            type = SDKRegisterTransactionConcluded.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        Mutation.sdkTransactionConcludedRegisterInput
                    ).value(value = CompiledVariable(name = "input")).build()
                )
            )
            .selections(
                selections = listOf(
                    CompiledField.Builder(
                        name = "externalTransactionId",
                        type = GraphQLString.type.notNull()
                    ).build()
                )
            ).build()
    )
}
