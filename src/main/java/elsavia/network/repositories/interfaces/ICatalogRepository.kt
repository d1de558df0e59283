/*
 * Declares two suspend catalog lookups: the whole catalog, and a single category fetched by its
 * slug string.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.catalog.BLGCatalog
import elsavia.network.models.catalog.BLGCatalogCategory

interface ICatalogRepository {
    suspend fun getCatalog(): BLGResult<BLGCatalog>

    suspend fun getCatalogBySlug(slug: String): BLGResult<BLGCatalogCategory>
}
