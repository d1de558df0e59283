/*
 * Holds the GraphQL Query root object type and a CompiledArgumentDefinition for each argument its
 * fields take, built through CompiledArgumentFactory from the schema's argument names.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.CompiledArgumentFactory
import com.quavitro.conversation.proguarded.ObjectTypeFactory

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
class Query {
    companion object {
        /**
         * This and projectProjectId both use the argument name projectId, but they belong to
         * different fields, so each keeps its own val.
         */
        val chatboxTemplatesProjectId: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("projectId")
        /**
         * The conversation lookup's argument is named id, not conversationId.
         */
        val conversationId: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("id")
        val conversationsVisitorMessagesInput: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("conversationsVisitorMessagesInput")
        val projectProjectId: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("projectId")
        val sdkUploadUrlsContentType: CompiledArgumentDefinition = CompiledArgumentFactory.argumentDefinition("contentType")
        val type: ObjectType = ObjectTypeFactory.objectType("Query")
    }
}
