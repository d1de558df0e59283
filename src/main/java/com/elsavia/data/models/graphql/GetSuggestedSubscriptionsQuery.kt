/*
 * Defines a GraphQL query with no parameters. It asks for two lists, suggested and unsuggested
 * subscriptions, and each entry carries its type name plus the SubscriptionInfosFragment fields.
 * The operation's id, name and text come from companion constants. rootField binds the "data"
 * field of the schema's Query type to the generated selections, and adapter() hands response
 * parsing to the generated response adapter, which builds the nested Data classes.
 */
package com.elsavia.data.models.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.elsavia.data.models.graphql.adapter.GetSuggestedSubscriptionsQuery_ResponseAdapter
import com.elsavia.data.models.graphql.fragment.SubscriptionInfosFragment
import com.elsavia.data.models.graphql.selections.GetSuggestedSubscriptionsQuerySelections

class GetSuggestedSubscriptionsQuery : Query<GetSuggestedSubscriptionsQuery.Data> {

    override fun id() = OPERATION_ID

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    /**
     * The query holds no state, so any two instances are equal, and hashing by class keeps equal
     * instances in the same hash bucket.
     */
    override fun equals(other: Any?) = other is GetSuggestedSubscriptionsQuery

    override fun hashCode() = this::class.hashCode()

    override fun adapter(): Adapter<Data> = GetSuggestedSubscriptionsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.elsavia.data.models.graphql.type.Query.type
    ).selections(
        selections = GetSuggestedSubscriptionsQuerySelections.__root
    ).build()

    /**
     * The query declares no variables, so nothing is written to the writer.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = Unit

    /**
     * Every level may be null: the result object, each list, and each element inside a list, so
     * callers have to check each one before use.
     */
    data class Data(val getSuggestedSubscriptions: GetSuggestedSubscriptions?) : Query.Data

    data class GetSuggestedSubscriptions(
        val suggestedSubscriptions: List<SuggestedSubscription?>?,
        val unsuggestedSubscriptions: List<UnsuggestedSubscription?>?
    )

    /**
     * Both entry classes have the same shape: the __typename and the fragment data read from the
     * same response object.
     */
    data class SuggestedSubscription(
        val __typename: String,
        val subscriptionInfosFragment: SubscriptionInfosFragment
    )

    data class UnsuggestedSubscription(
        val __typename: String,
        val subscriptionInfosFragment: SubscriptionInfosFragment
    )

    companion object {
        const val OPERATION_ID: String =
            "5b40a1b19a0f920b47616e64b45871aa3d140e43bacc61e39fbf866412f716dc"
        const val OPERATION_NAME: String = "GetSuggestedSubscriptions"
        /**
         * The getter rebuilds the string on each access. trimIndent removes the surrounding
         * whitespace, leaving a one-line document that holds the query and its fragment, which
         * selects program and subscriptionOfferId.
         */
        val OPERATION_DOCUMENT: String
                get() = """
           query GetSuggestedSubscriptions { getSuggestedSubscriptions { suggestedSubscriptions { __typename ...SubscriptionInfosFragment } unsuggestedSubscriptions { __typename ...SubscriptionInfosFragment } } }  fragment SubscriptionInfosFragment on SubscriptionInfos { program subscriptionOfferId }
            """.trimIndent()
            }
}
