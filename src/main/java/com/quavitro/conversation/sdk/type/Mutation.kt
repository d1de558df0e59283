/*
 * Holds the GraphQL Mutation root object type and one CompiledArgumentDefinition per argument of
 * its fields, each made by CompiledArgumentFactory from a plain argument name. The string is the
 * name sent in the operation, so it has to match the schema's spelling exactly. The val name only
 * records which field the argument belongs to. All values live in the companion and are created
 * once when it first loads.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.CompiledArgumentFactory
import com.quavitro.conversation.proguarded.ObjectTypeFactory

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class Mutation {
    companion object {
        /**
         * The argument name input is made again below for the transaction, targeting-rule and
         * visitor-authentication fields, each as its own val.
         */
        val conversationCreateArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        /**
         * The disable, enable and register push-token fields each declare their own pushToken and
         * devicePlatform definitions instead of sharing one.
         */
        val sdkMobilePushTokenDisablePushToken: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("pushToken")
        val sdkMobilePushTokenDisablePlatform: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("devicePlatform")
        val sdkMobilePushTokenEnablePushToken: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("pushToken")
        val sdkMobilePushTokenEnablePlatform: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("devicePlatform")
        val sdkMobilePushTokenRegisterPushToken: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("pushToken")
        val sdkMobilePushTokenRegisterPlatform: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("devicePlatform")
        /**
         * Among the push-token fields, only register takes a third argument, mode.
         */
        val sdkMobilePushTokenRegisterMode: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("mode")
        val sdkTransactionConcludedRegisterInput: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        val sdkVisitorConsentSetConsent: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("consent")
        val targetingRuleTriggerInput: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        val visitorAuthenticateAnonymouslyArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        val visitorAuthenticateFromCredentialsArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        val visitorAuthenticateFromCustomerUserIdArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("input")
        /**
         * The custom-data field takes five separate arguments, not one input object, so all five
         * vals belong together.
         */
        val visitorConversationCustomDataSetSourceVisitorId: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("sourceVisitorId")
        val visitorConversationCustomDataSetProjectId: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("projectId")
        val visitorConversationCustomDataSetSource: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("source")
        val visitorConversationCustomDataSetConversationId: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("conversationId")
        val visitorConversationCustomDataSetCustomData: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("customData")
        /**
         * The root type itself, made by ObjectTypeFactory like the object types in the other
         * files.
         */
        val type: ObjectType = ObjectTypeFactory.objectType("Mutation")
    }
}
