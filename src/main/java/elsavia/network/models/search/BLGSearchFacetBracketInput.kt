/*
 * Holds a numeric range filter for one facet code and turns it into the GraphQL facet union input
 * with only its bracket member filled.
 */
package elsavia.network.models.search

import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.SearchBracketFacetInput
import com.elsavia.apollo.queries.type.SearchFacetUnionInput

data class BLGSearchFacetBracketInput(
    val code: String,
    val max: Float,
    val min: Float
): BLGSearchFacetInput {
    override fun toInput(): SearchFacetUnionInput {
        // The bracket input goes in the first slot and the other is absent; Float bounds widen to
        // Double, so 0.1f arrives as about 0.10000000149.
        return SearchFacetUnionInput(Optional.presentIfNotNull(SearchBracketFacetInput(
            code = code,
            max = max.toDouble(),
            min = min.toDouble()
        )), Optional.absent())
    }
}
