/*
 * Builds the GraphQL mutation that triggers a targeting rule for a visitor context, made of a
 * screen identifier and a language, and sent over a given channel. Apollo reads document() for the
 * request text. It calls serializeVariables to write the four constructor values under the names
 * that text declares. It then uses adapter() and rootField() to turn the reply into Data. The
 * reply carries only the id of the triggered rule, nested as Data, then TargetingRuleTrigger, then
 * TargetingRule, and the first two levels may be null.
 */
package com.quavitro.conversation.sdk

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.quavitro.conversation.sdk.adapter.TriggerTargetingRuleMutation_ResponseAdapter
import com.quavitro.conversation.sdk.selections.TriggerTargetingRuleMutationSelections
import com.quavitro.conversation.sdk.type.Channel
import com.quavitro.conversation.sdk.type.Language
import java.io.IOException
import java.util.UUID

data class TriggerTargetingRuleMutation(
    val targetingRuleId: UUID,
    val screenIdentifier: UUID,
    val language: Language,
    val channel: Channel
) : Mutation<TriggerTargetingRuleMutation.Data> {
    override fun adapter(): Adapter<Data> {
        return TriggerTargetingRuleMutation_ResponseAdapter.Data.obj()
    }

    override fun document(): String {
        // screenIdentifier and language sit inside visitorContext, while channel sits beside
        // visitorContext in the input. Renaming a variable here also means changing the matching
        // writer.name call in serializeVariables.
        return "mutation triggerTargetingRule(\$targetingRuleId: UUID!, \$screenIdentifier: UUID!, \$language: Language!, \$channel: Channel!) { targetingRuleTrigger(input: { targetingRuleId: \$targetingRuleId visitorContext: { screenIdentifier: \$screenIdentifier language: \$language }  channel: \$channel } ) { targetingRule { id } } }"
    }

    override fun name(): String = "triggerTargetingRule"

    override fun id(): String {
        return "97ddda3dc49a66cd8e672df461535cdbb500ec266ec7bc1b74443b481d9e299c"
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = com.quavitro.conversation.sdk.type.Mutation.type)
            .selections(TriggerTargetingRuleMutationSelections.selections)
            .build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Every variable is non-null in the document, so all four are always written and
        // withDefaults is not consulted. Both UUIDs go through the adapter that
        // customScalarAdapters holds for the UUID scalar type.
        writer.name("targetingRuleId")
        customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type)
            .toJson(writer, customScalarAdapters, targetingRuleId)
        writer.name("screenIdentifier")
        customScalarAdapters.responseAdapterFor<UUID>(com.quavitro.conversation.sdk.type.UUID.type)
            .toJson(writer, customScalarAdapters, screenIdentifier)
        writer.name("language")
        // Enums are sent as their rawValue strings, not as the Kotlin constant names.
        writer.value(language.rawValue)
        writer.name("channel")
        writer.value(channel.rawValue)
    }

    data class Data(
        val targetingRuleTrigger: TargetingRuleTrigger?
    ) : Mutation.Data

    data class TargetingRuleTrigger(
        val targetingRule: TargetingRule?
    )

    data class TargetingRule(
        val id: UUID
    )

    companion object
}
