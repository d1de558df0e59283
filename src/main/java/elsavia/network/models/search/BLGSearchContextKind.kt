/*
 * Maps the query's search context kind onto the app's own enum.
 */
package elsavia.network.models.search

import com.elsavia.apollo.queries.type.SearchContextKind

enum class BLGSearchContextKind {
    CATEGORY,
    OPECO,
    KEYWORD,
    DEFAULT;

    companion object {
        fun from(dto: SearchContextKind): BLGSearchContextKind {
            // Any value other than CATEGORY, OPECO or KEYWORD falls back to DEFAULT.
            return when (dto) {
                SearchContextKind.CATEGORY -> CATEGORY
                SearchContextKind.OPECO -> OPECO
                SearchContextKind.KEYWORD -> KEYWORD
                else -> DEFAULT
            }
        }
    }
}
