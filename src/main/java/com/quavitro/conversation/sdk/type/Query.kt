package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.CompiledArgumentFactory
import com.quavitro.conversation.proguarded.ObjectTypeFactory

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class Query {
    companion object {
        val projectIdArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("projectId")
        val idArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("id")
        val conversationsVisitorMessagesInputArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("conversationsVisitorMessagesInput")
        /**
         * projectIdArgument2 repeats the name "projectId"; the suffix only distinguishes the
         * Kotlin property, not the argument sent.
         */
        val projectIdArgument2: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("projectId")
        val contentTypeArgument: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("contentType")
        /**
         * Root query type; its name must match the schema.
         */
        val type: ObjectType = ObjectTypeFactory.objectType("Query")
    }
}
