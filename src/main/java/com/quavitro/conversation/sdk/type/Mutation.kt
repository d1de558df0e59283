package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.CompiledArgumentFactory
import com.quavitro.conversation.proguarded.ObjectTypeFactory

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class Mutation {
    /**
     * Argument definitions for mutation fields, plus the Mutation root type itself.
     */
    companion object {
        val inputArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        val pushTokenArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("pushToken")
        val devicePlatformArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("devicePlatform")
        /**
         * Names repeat here (pushToken, devicePlatform, input). The numeric suffix only keeps the
         * Kotlin property names apart; the argument name string is identical.
         */
        val pushTokenArgument2: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("pushToken")
        val devicePlatformArgument2: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("devicePlatform")
        val pushTokenArgument3: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("pushToken")
        val devicePlatformArgument3: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("devicePlatform")
        val modeArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("mode")
        /**
         * inputArgument through inputArgument6 all carry the same "input" name.
         */
        val inputArgument2: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        val consentArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("consent")
        val inputArgument3: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        val inputArgument4: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        val inputArgument5: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        val inputArgument6: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        val sourceVisitorIdArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("sourceVisitorId")
        val projectIdArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("projectId")
        val sourceArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("source")
        val conversationIdArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("conversationId")
        val customDataArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("customData")
        /**
         * Root type name; it must match the schema's mutation type name exactly.
         */
        val type: ObjectType = ObjectTypeFactory.objectType("Mutation")
    }
}
