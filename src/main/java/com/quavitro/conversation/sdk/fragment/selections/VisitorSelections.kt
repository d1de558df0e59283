/*
 * Selects only a visitor's non-null __typename, so this list identifies the concrete type and
 * reads no other data.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object VisitorSelections {
    val visitorFields = listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build())
}
