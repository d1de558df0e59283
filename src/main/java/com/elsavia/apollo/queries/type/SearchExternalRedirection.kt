/*
 * Describes the GraphQL union SearchExternalRedirection, whose only listed member is the
 * SearchExternalRedirectionWebview object type.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class SearchExternalRedirection {
    companion object {
        val type: UnionType = UnionType(
            "SearchExternalRedirection",
            SearchExternalRedirectionWebview.type
        )
    }
}
