/*
 * Holds the selected option strings for one facet code and turns them into the GraphQL facet union
 * input with only the choice member filled.
 */
package elsavia.network.models.search

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.SearchChoiceFacetInput
import com.elsavia.apollo.queries.type.SearchFacetUnionInput

data class BLGSearchFacetChoiceInput(
    val code: String,
    val options: List<String>
) : BLGSearchFacetInput {
    override fun toInput(): SearchFacetUnionInput {
        // The bracket member is marked absent, not null, so Apollo leaves it out of the request.
        return SearchFacetUnionInput(
            bracket = Optional.absent(),
            choice = Optional.presentIfNotNull(SearchChoiceFacetInput(
                code = code,
                options = options
            ))
        )
    }
}
