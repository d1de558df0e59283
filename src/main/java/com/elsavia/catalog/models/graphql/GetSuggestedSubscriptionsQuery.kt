/*
 * Defines a GraphQL query with no variables that fetches suggested-subscription info, for an
 * Apollo client to run. The client sends the text from document() or the identifier from id(),
 * writes no variables, then turns the JSON response into Data through the adapter from adapter().
 * rootField() gives the compiled selection tree rooted at the schema's Query type. Data holds a
 * nullable root object that pairs its __typename with the fields read through
 * SuggestedSubscriptionsInfoFragment.
 */
package com.elsavia.catalog.models.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.elsavia.catalog.models.graphql.adapter.GetSuggestedSubscriptionsQuery_ResponseAdapter
import com.elsavia.catalog.models.graphql.fragment.SuggestedSubscriptionsInfoFragment
import com.elsavia.catalog.models.graphql.selections.GetSuggestedSubscriptionsQuerySelections

class GetSuggestedSubscriptionsQuery : Query<GetSuggestedSubscriptionsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The query declares no variables, so nothing is written here and the writer is left as it
     * was.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = GetSuggestedSubscriptionsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField {
        return CompiledField.Builder(name = "data", type = com.elsavia.catalog.models.graphql.type.Query.type)
            .selections(GetSuggestedSubscriptionsQuerySelections.root)
            .build()
    }

    /**
     * getSuggestedSubscriptions is nullable, so callers must handle a response where the root
     * field is null.
     */
    data class Data(
        val getSuggestedSubscriptions: GetSuggestedSubscriptions?
    ) : Query.Data

    /**
     * __typename is selected explicitly in the document, while every other field of this object
     * comes from the fragment spread and is exposed only through
     * suggestedSubscriptionsInfoFragment.
     */
    data class GetSuggestedSubscriptions(
        val __typename: String,
        val suggestedSubscriptionsInfoFragment: SuggestedSubscriptionsInfoFragment
    )

    companion object {
        const val OPERATION_ID: String = "ccf70fbd8a4d2ed218cd2b5377179a5f96f5d1a82e2d961cebf4c8e1edcddabf"
        /**
         * GraphQL requires every spread fragment to be defined in the same document, so both
         * fragment definitions are appended, because SuggestedSubscriptionsInfoFragment spreads
         * SubscriptionInfosFragment inside both the suggested and the unsuggested lists.
         */
        const val OPERATION_DOCUMENT: String = "query getSuggestedSubscriptions { getSuggestedSubscriptions { __typename ...SuggestedSubscriptionsInfoFragment } }  fragment SubscriptionInfosFragment on SubscriptionInfos { program subscriptionOfferId }  fragment SuggestedSubscriptionsInfoFragment on SuggestedSubscriptionsInfo { suggestedSubscriptions { __typename ...SubscriptionInfosFragment } unsuggestedSubscriptions { __typename ...SubscriptionInfosFragment } }"
        const val OPERATION_NAME: String = "getSuggestedSubscriptions"
    }
}
