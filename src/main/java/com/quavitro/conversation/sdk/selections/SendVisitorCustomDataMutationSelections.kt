/*
 * Describes for Apollo the selection set of the mutation that sets a visitor's custom conversation
 * data. visitorConversationCustomDataSet receives five arguments, each bound to an operation
 * variable of the same name, and returns the record's id, its conversationId and the full
 * customData list. Each list entry is polymorphic: its __typename decides which of four
 * type-conditioned fragments apply, and every fragment reads a key plus one typed value. The
 * structure is a constant list, built once when the object loads.
 */
package com.quavitro.conversation.sdk.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLBoolean
import com.quavitro.conversation.sdk.type.GraphQLFloat
import com.quavitro.conversation.sdk.type.GraphQLInt
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.Mutation
import com.quavitro.conversation.sdk.type.UUID
import com.quavitro.conversation.sdk.type.VisitorConversationCustomData
import com.quavitro.conversation.sdk.type.VisitorConversationCustomDataEntry

/**
 * The arguments conversationId, customData, projectId, source and sourceVisitorId are each taken
 * from the variable of the same name, so the operation must declare all five under exactly these
 * names. In the result, customData's type is notNull().list().notNull(), a non-null list of
 * non-null entries: an empty list fits that type, but a null list or a null entry does not. Both
 * id and conversationId are non-null UUID values, present whenever the outer field itself is
 * non-null.
 */
object SendVisitorCustomDataMutationSelections {
    /**
     * Each entry is read as follows. __typename is selected first, and each CompiledFragment
     * applies only when that name appears in its possibleTypes. For example, an entry whose
     * __typename is VisitorConversationCustomDataEntryFloat matches only the third fragment, so
     * key and floatValue are read, and intValue, stringValue and booleanValue are not. An entry
     * with a __typename outside the four listed yields only __typename. Because every fragment
     * repeats key, supporting another entry variant means adding one more fragment with key and
     * its own value field.
     */
    @JvmStatic
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "visitorConversationCustomDataSet",
            type = VisitorConversationCustomData.type
        ).arguments(
            listOf(
                CompiledArgument.Builder(
                    Mutation.visitorConversationCustomDataSetConversationId
                )
                    .value(value = CompiledVariable(name = "conversationId")).build(),
                CompiledArgument.Builder(
                    Mutation.visitorConversationCustomDataSetCustomData
                )
                    .value(value = CompiledVariable(name = "customData")).build(),
                CompiledArgument.Builder(
                    Mutation.visitorConversationCustomDataSetProjectId
                )
                    .value(value = CompiledVariable(name = "projectId")).build(),
                CompiledArgument.Builder(
                    Mutation.visitorConversationCustomDataSetSource
                )
                    .value(value = CompiledVariable(name = "source")).build(),
                CompiledArgument.Builder(
                    Mutation.visitorConversationCustomDataSetSourceVisitorId
                )
                    .value(value = CompiledVariable(name = "sourceVisitorId")).build()
            )
        )
            .selections(
                selections = listOf(
                    CompiledField.Builder(
                        name = "id",
                        type = UUID.type.notNull()
                    ).build(),
                    CompiledField.Builder(
                        name = "conversationId",
                        type = UUID.type.notNull()
                    ).build(),
                    CompiledField.Builder(
                        name = "customData",
                        type = VisitorConversationCustomDataEntry.type.notNull().list().notNull()
                    ).selections(
                        selections = listOf(
                            CompiledField.Builder(
                                name = "__typename",
                                type = GraphQLString.type.notNull()
                            ).build(),
                            CompiledFragment.Builder(
                                typeCondition = "VisitorConversationCustomDataEntryInt",
                                possibleTypes = listOf("VisitorConversationCustomDataEntryInt")
                            ).selections(
                                selections = listOf(
                                    CompiledField.Builder(
                                        name = "key",
                                        type = GraphQLString.type.notNull()
                                    ).build(),
                                    CompiledField.Builder(
                                        name = "intValue",
                                        type = GraphQLInt.type.notNull()
                                    ).build()
                                )
                            ).build(),
                            CompiledFragment.Builder(
                                typeCondition = "VisitorConversationCustomDataEntryString",
                                possibleTypes = listOf(
                                    "VisitorConversationCustomDataEntryString"
                                )
                            ).selections(
                                selections = listOf(
                                    CompiledField.Builder(
                                        name = "key",
                                        type = GraphQLString.type.notNull()
                                    ).build(),
                                    CompiledField.Builder(
                                        name = "stringValue",
                                        type = GraphQLString.type.notNull()
                                    ).build()
                                )
                            ).build(),
                            CompiledFragment.Builder(
                                typeCondition = "VisitorConversationCustomDataEntryFloat",
                                possibleTypes = listOf(
                                    "VisitorConversationCustomDataEntryFloat"
                                )
                            ).selections(
                                selections = listOf(
                                    CompiledField.Builder(
                                        name = "key",
                                        type = GraphQLString.type.notNull()
                                    ).build(),
                                    CompiledField.Builder(
                                        name = "floatValue",
                                        type = GraphQLFloat.type.notNull()
                                    ).build()
                                )
                            ).build(),
                            CompiledFragment.Builder(
                                typeCondition = "VisitorConversationCustomDataEntryBoolean",
                                possibleTypes = listOf(
                                    "VisitorConversationCustomDataEntryBoolean"
                                )
                            ).selections(
                                selections = listOf(
                                    CompiledField.Builder(
                                        name = "key",
                                        type = GraphQLString.type.notNull()
                                    ).build(),
                                    CompiledField.Builder(
                                        name = "booleanValue",
                                        type = GraphQLBoolean.type.notNull()
                                    ).build()
                                )
                            ).build()
                        )
                    ).build()
                )
            ).build()
    )
}
