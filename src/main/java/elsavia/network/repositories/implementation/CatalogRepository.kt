/*
 * Fetches the product catalog through Apollo GraphQL queries and turns the generated response
 * types into the app's BLG catalog models. Each method runs one query inside executeApolloQuery,
 * which yields a BLGResult. It then maps the response data with mapCatching, so callers receive
 * only BLG models.
 */
package elsavia.network.repositories.implementation

import elsavia.network.errors.BLGResult
import elsavia.network.errors.executeApolloQuery
import elsavia.network.models.catalog.BLGCatalog
import elsavia.network.models.catalog.BLGCatalogCategory
import elsavia.network.repositories.interfaces.ICatalogRepository
import com.apollographql.apollo.ApolloClient
import com.elsavia.apollo.queries.SearchCategoryBySlugQuery
import com.elsavia.apollo.queries.SearchCategoryQuery

internal class CatalogRepository(
    private val apolloClient: ApolloClient
) : ICatalogRepository {

    override suspend fun getCatalog(): BLGResult<BLGCatalog> =
        executeApolloQuery { apolloClient.query(SearchCategoryQuery()).execute() }
            .mapCatching { response ->
                BLGCatalog.from(response.getSearchCategories)
            }

    /**
     * The slug is sent as the query variable. Only the searchCategoryFragment of the returned
     * category reaches BLGCatalogCategory.from.
     */
    override suspend fun getCatalogBySlug(slug: String): BLGResult<BLGCatalogCategory> =
        executeApolloQuery { apolloClient.query(SearchCategoryBySlugQuery(slug)).execute() }
            .mapCatching { response ->
                BLGCatalogCategory.from(response.getSearchCategoryBySlug.searchCategoryFragment)
            }
}
