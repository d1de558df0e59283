/*
 * Describes for Apollo the selection set of the mutation that triggers a targeting rule. Its one
 * argument is an input object assembled from four operation variables. The result reads only the
 * triggered rule's non-null id, under a nullable targetingRule field.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.Mutation
import com.quavitro.conversation.sdk.type.TargetingRule
import com.quavitro.conversation.sdk.type.TargetingRuleTriggerPayload
import com.quavitro.conversation.sdk.type.UUID

/**
 * The argument value is a nested map rather than a single variable: targetingRuleId and channel
 * sit at the top level, while screenIdentifier and language sit inside visitorContext. Each
 * CompiledVariable is replaced by the variable of that name when arguments are resolved. So
 * targetingRuleId r, screenIdentifier s, language l and channel c yield {targetingRuleId: r,
 * visitorContext: {screenIdentifier: s, language: l}, channel: c}.
 */
object TriggerTargetingRuleMutationSelections {
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "targetingRuleTrigger",
            type = TargetingRuleTriggerPayload.type
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        Mutation.targetingRuleTriggerInput
                    ).value(
                        value = mapOf(
                            "targetingRuleId" to CompiledVariable(name = "targetingRuleId"),
                            "visitorContext" to mapOf(
                                "screenIdentifier" to CompiledVariable(name = "screenIdentifier"),
                                "language" to CompiledVariable(name = "language")
                            ),
                            "channel" to CompiledVariable(name = "channel")
                        )
                    ).build()
                )
            )
            .selections(
                selections = listOf(
                    CompiledField.Builder(
                        name = "targetingRule",
                        type = TargetingRule.type
                    ).selections(
                        selections = listOf(
                            CompiledField.Builder(
                                name = "id",
                                type = UUID.type.notNull()
                            ).build()
                        )
                    ).build()
                )
            ).build()
    )
}
