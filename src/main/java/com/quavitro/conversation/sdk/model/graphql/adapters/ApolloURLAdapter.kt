package com.quavitro.conversation.sdk.model.graphql.adapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue

internal class ApolloURLAdapter : CustomTypeAdapter<String> {

    override fun encode(value: String): CustomTypeValue<*> {
        return CustomTypeValue.GraphQLString(value)
    }

    /**
     * A null value decodes to an empty string; non-string values pass through toString.
     */
    override fun decode(value: CustomTypeValue<*>): String {
        return value.value?.toString() ?: ""
    }
}
