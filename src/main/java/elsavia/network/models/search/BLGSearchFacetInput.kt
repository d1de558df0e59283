/*
 * Lets bracket and choice filters be turned into one union input alike.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.type.SearchFacetUnionInput

interface BLGSearchFacetInput {
    fun toInput(): SearchFacetUnionInput
}
